/*
 * Part of the shop-server stand-in (see ShopServer): project support requests.
 */
package shopserver;

class ProjectApi {

    static void register(ShopServer server) {
    }
}
