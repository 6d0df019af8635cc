/*
 * Part of the shop-server stand-in (see ShopServer): the home page, news and customer service.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

class HomeApi {

    static void register(ShopServer server) {
        Store store = server.store;
        server.route("business/list/home", req -> home(store));
        server.route("business/list/info", req -> info(store, req));
    }

    /** The new goods and, per top category, its goods, each with its id and image. */
    private static Reply home(Store store) {
        JsonObject home = new JsonObject();
        home.add("isNewList", new JsonArray());
        home.add("isHomeDisplayList", new JsonArray());
        home.add("isHomeLightList", new JsonArray());
        home.add("isHomeBrightenList", new JsonArray());
        home.add("isHomeOtherList", new JsonArray());
        String[] lists = {"isHomeDisplayList", "isHomeLightList", "isHomeBrightenList", "isHomeOtherList"};
        for (JsonObject goods : store.table("goods")) {
            JsonObject tile = new JsonObject();
            tile.addProperty("id", goods.get("id").getAsString());
            tile.addProperty("goodsName", goods.get("goodsName").getAsString());
            tile.addProperty("imgUrl", goods.get("imgUrl").getAsString());
            if (goods.get("isNew").getAsBoolean()) {
                home.getAsJsonArray("isNewList").add(tile);
            }
            String top = store.find("goodsTypes", "id", goods.get("goodsTypeId").getAsString()).get("parentId").getAsString();
            home.getAsJsonArray(lists[Integer.parseInt(top) - 2]).add(tile);
        }
        return Reply.ok(home);
    }

    /** News by infotype: 1 the carousel (content is the image), 2 the LED college articles. */
    private static Reply info(Store store, Request req) {
        String infotype = req.str("infotype");
        if (infotype.isEmpty()) {
            return Reply.code("201");
        }
        JsonArray items = new JsonArray();
        for (JsonObject news : store.where("news", "infotype", infotype)) {
            JsonObject item = new JsonObject();
            item.addProperty("id", news.get("id").getAsString());
            item.addProperty("title", news.get("title").getAsString());
            item.addProperty("content", news.get("content").getAsString());
            items.add(item);
        }
        if (items.size() == 0) {
            return Reply.code("202");
        }
        JsonObject info = new JsonObject();
        info.add(infotype.equals("1") ? "indexImage" : "tbInfoReleaseList", items);
        return Reply.ok(info);
    }
}
