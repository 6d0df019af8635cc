/*
 * Part of the shop-server stand-in (see ShopServer): the cart and the followed goods. Both live in
 * the "cart" table, a row per user and goods with its type: "cart" (with a quantity) or
 * "collection"; del/shopcart removes either kind by its id.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class CartApi {

    static void register(ShopServer server) {
        Store store = server.store;
        server.route("business/list/shopcart", req -> list(store, req, "cart"));
        server.route("business/list/collection", req -> list(store, req, "collection"));
        server.route("business/edit/shopcart", req -> edit(store, req));
        server.route("business/edit/collection", req -> follow(store, req));
        server.route("business/del/shopcart", req -> delete(store, req));
    }

    /** The user's rows of one type, each with its goods, in JData[0].goodsList; [] when none. */
    private static Reply list(Store store, Request req, String type) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.code("105");
        }
        JsonArray lines = new JsonArray();
        for (JsonObject row : rows(store, user, type)) {
            JsonObject goods = store.find("goods", "id", row.get("goodsId").getAsString());
            JsonObject line = new JsonObject();
            line.addProperty("id", row.get("id").getAsString());
            line.addProperty("goodsId", goods.get("id").getAsString());
            line.addProperty("goodsName", goods.get("goodsName").getAsString());
            line.addProperty("price", goods.get("salesPrice").getAsFloat());
            line.addProperty("gnumber", row.get("gnumber").getAsInt());
            line.addProperty("filePath", goods.get("imgUrl").getAsString());
            line.addProperty("shopsId", goods.get("shopsId").getAsString());
            line.addProperty("shopsCode", store.find("shops", "id", goods.get("shopsId").getAsString()).get("shopsCode").getAsString());
            lines.add(line);
        }
        if (lines.size() == 0) {
            return Reply.ok();
        }
        JsonObject data = new JsonObject();
        data.add("goodsList", lines);
        return Reply.ok(data);
    }

    /** With an id, sets that line's quantity; without, adds the goods to the cart or raises its line. */
    private static Reply edit(Store store, Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.code("105");
        }
        if (req.num("gnumber") < 1) {
            return Reply.code("121");
        }
        if (!req.str("id").isEmpty()) {
            JsonObject line = own(store, user, req.str("id"));
            if (line == null) {
                return Reply.code("118");
            }
            line.addProperty("gnumber", req.num("gnumber"));
            return Reply.ok();
        }
        if (store.find("goods", "id", req.str("goodsId")) == null) {
            return Reply.code("119");
        }
        if (req.str("shopsId").isEmpty()) {
            return Reply.code("120");
        }
        for (JsonObject line : rows(store, user, "cart")) {
            if (line.get("goodsId").getAsString().equals(req.str("goodsId"))) {
                line.addProperty("gnumber", line.get("gnumber").getAsInt() + req.num("gnumber"));
                return Reply.ok();
            }
        }
        store.insert("cart", row(user, req, "cart", req.num("gnumber")));
        return Reply.ok();
    }

    /** Follows the goods once; JData[0].orderShopCartId is the follow's id. */
    private static Reply follow(Store store, Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.code("105");
        }
        if (store.find("goods", "id", req.str("goodsId")) == null) {
            return Reply.code("119");
        }
        JsonObject follow = null;
        for (JsonObject row : rows(store, user, "collection")) {
            if (row.get("goodsId").getAsString().equals(req.str("goodsId"))) {
                follow = row;
            }
        }
        if (follow == null) {
            follow = store.insert("cart", row(user, req, "collection", 1));
        }
        JsonObject data = new JsonObject();
        data.addProperty("orderShopCartId", follow.get("id").getAsString());
        return Reply.ok(data);
    }

    /** Removes one of the user's cart lines or follows by id. */
    private static Reply delete(Store store, Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.code("105");
        }
        JsonObject row = own(store, user, req.str("id"));
        if (row == null) {
            return Reply.code("118");
        }
        store.delete("cart", row);
        return Reply.ok();
    }

    private static List<JsonObject> rows(Store store, JsonObject user, String type) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.where("cart", "userId", user.get("id").getAsString())) {
            if (row.get("type").getAsString().equals(type)) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static JsonObject own(Store store, JsonObject user, String id) {
        JsonObject row = store.find("cart", "id", id);
        return row != null && row.get("userId").getAsString().equals(user.get("id").getAsString()) ? row : null;
    }

    private static JsonObject row(JsonObject user, Request req, String type, int gnumber) {
        JsonObject row = new JsonObject();
        row.addProperty("userId", user.get("id").getAsString());
        row.addProperty("goodsId", req.str("goodsId"));
        row.addProperty("shopsId", req.str("shopsId"));
        row.addProperty("gnumber", gnumber);
        row.addProperty("type", type);
        return row;
    }
}
