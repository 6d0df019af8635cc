/*
 * Part of the shop-server stand-in (see ShopServer): orders, reviews and refunds.
 */
package shopserver;

class OrderApi {

    static void register(ShopServer server) {
    }
}
