/*
 * Part of the shop-server stand-in (see ShopServer): goods types, goods, reviews, shops and follows.
 */
package shopserver;

class CatalogueApi {

    static void register(ShopServer server) {
    }
}
