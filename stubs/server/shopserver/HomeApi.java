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
        server.route("business/view/info", req -> view(store, req));
        server.route("user/view/getCustomAccount", req -> customAccount(store, req));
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

    /**
     * News by infotype: 1 the carousel (content is the image), 2 the LED college articles. Either
     * with no news answers its empty list; any other infotype is 202.
     */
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
        if (items.size() == 0 && !infotype.equals("1") && !infotype.equals("2")) {
            return Reply.code("202");
        }
        JsonObject info = new JsonObject();
        info.add(infotype.equals("1") ? "indexImage" : "tbInfoReleaseList", items);
        return Reply.ok(info);
    }

    /** One news record: its article (the text, or for the carousel the text behind its image) or its page. */
    private static Reply view(Store store, Request req) {
        JsonObject news = store.find("news", "id", req.str("id"));
        if (news == null) {
            return Reply.code("118");
        }
        JsonObject record = new JsonObject();
        record.addProperty("id", news.get("id").getAsString());
        record.addProperty("title", news.get("title").getAsString());
        record.addProperty("content", (news.has("text") ? news.get("text") : news.get("content")).getAsString());
        record.addProperty("htmlurl", news.get("htmlurl").getAsString());
        return Reply.ok(record);
    }

    /** The chat account of a customer-service agent on duty, for a logged-in user; 203 when none is. */
    private static Reply customAccount(Store store, Request req) {
        if (req.user() == null) {
            return Reply.code("401");
        }
        for (JsonObject agent : store.where("customAccounts", "online", "true")) {
            JsonObject account = new JsonObject();
            account.addProperty("account", agent.get("account").getAsString());
            return Reply.ok(account);
        }
        return Reply.code("203");
    }
}
