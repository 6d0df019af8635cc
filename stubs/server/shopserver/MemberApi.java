/*
 * Part of the shop-server stand-in (see ShopServer): members developed and earnings.
 */
package shopserver;

class MemberApi {

    static void register(ShopServer server) {
    }
}
