/*
 * Stand-in for the payment service the checkout screen (CheckstandAct) pays through. No payment
 * provider can be reached here and no money moves: every payment is answered unpaid. Only test
 * code, in this package, may set it to paid.
 */
package pay;

public class PayService {

    static boolean paid;

    /**
     * @return true when the order was paid
     */
    public static boolean pay(String orderId, String amount) {
        return paid;
    }
}
