/*
 * Part of the shop-server stand-in (see ShopServer): goods types, goods, reviews, shops and follows.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class CatalogueApi {

    static void register(ShopServer server) {
        Store store = server.store;
        server.route("business/list/goods/type", req -> types(store, req));
        server.route("business/list/goods", req -> goods(store, req));
        server.route("business/view/goods", req -> view(store, req));
        server.route("business/view/goodsevaluation", req -> reviews(store, req));
        server.route("business/view/shops", req -> shop(store, req));
    }

    /** The types below parentId; "1" is the root. */
    private static Reply types(Store store, Request req) {
        List<JsonObject> types = new ArrayList<>();
        for (JsonObject type : store.where("goodsTypes", "parentId", req.str("parentId"))) {
            JsonObject item = new JsonObject();
            item.addProperty("id", type.get("id").getAsString());
            item.addProperty("typeName", type.get("typeName").getAsString());
            types.add(item);
        }
        return Reply.list(types);
    }

    /** The goods of a type whose name holds findField, in JData[0].goodsList; 123 when none. */
    private static Reply goods(Store store, Request req) {
        JsonArray list = new JsonArray();
        for (JsonObject goods : store.where("goods", "goodsTypeId", req.str("goodsTypeId"))) {
            if (goods.get("goodsName").getAsString().contains(req.str("findField"))) {
                JsonObject item = new JsonObject();
                item.addProperty("id", goods.get("id").getAsString());
                item.addProperty("goodsName", goods.get("goodsName").getAsString());
                item.addProperty("salesPrice", goods.get("salesPrice").getAsFloat());
                item.addProperty("imgUrl", goods.get("imgUrl").getAsString());
                list.add(item);
            }
        }
        if (list.size() == 0) {
            return Reply.code("123");
        }
        JsonObject data = new JsonObject();
        data.add("goodsList", list);
        return Reply.ok(data);
    }

    /** One goods with its images and parameters; orderShopCartId is the caller's follow of it, or "". */
    private static Reply view(Store store, Request req) {
        JsonObject goods = store.find("goods", "id", req.str("goodsId"));
        if (goods == null) {
            return Reply.code("118");
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", goods.get("id").getAsString());
        data.addProperty("goodsName", goods.get("goodsName").getAsString());
        data.addProperty("salesPrice", goods.get("salesPrice").getAsFloat());
        data.addProperty("shopsId", goods.get("shopsId").getAsString());
        JsonArray images = new JsonArray();
        for (JsonElement path : goods.getAsJsonArray("images")) {
            JsonObject image = new JsonObject();
            image.add("filePath", path);
            images.add(image);
        }
        data.add("goodsImagesList", images);
        data.add("goodsParamList", goods.get("params"));
        String follow = "";
        JsonObject user = req.user();
        for (JsonObject row : store.where("cart", "goodsId", goods.get("id").getAsString())) {
            if (user != null && row.get("userId").equals(user.get("id")) && row.get("type").getAsString().equals("collection")) {
                follow = row.get("id").getAsString();
            }
        }
        data.addProperty("orderShopCartId", follow);
        return Reply.ok(data);
    }

    /** The reviews naming the goods, ten a page, in JData[0].orderItemEvaluationList. */
    private static Reply reviews(Store store, Request req) {
        JsonArray list = new JsonArray();
        List<JsonObject> reviews = new ArrayList<>();
        for (JsonObject review : store.table("evaluations")) {
            for (JsonElement goodsId : review.getAsJsonArray("goodsIds")) {
                if (goodsId.getAsString().equals(req.str("goodsId"))) {
                    reviews.add(review);
                    break;
                }
            }
        }
        int first = (Math.max(req.num("pindex"), 1) - 1) * 10;
        for (JsonObject review : reviews.subList(Math.min(first, reviews.size()), Math.min(first + 10, reviews.size()))) {
            float sum = 0;
            JsonArray items = review.getAsJsonArray("items");
            for (JsonElement item : items) {
                sum += Float.parseFloat(item.getAsJsonObject().get("evaluationValue").getAsString());
            }
            JsonObject item = new JsonObject();
            item.addProperty("account", store.find("users", "id", review.get("userId").getAsString()).get("mobile").getAsString());
            item.add("createDate", Store.date(review.get("createDate").getAsLong()));
            item.addProperty("evaluationAvgValue", String.format("%.1f", sum / Math.max(items.size(), 1)));
            item.addProperty("content", review.get("content").getAsString());
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("orderItemEvaluationList", list);
        return Reply.ok(data);
    }

    /** A shop with its goods, those whose name holds findField; 123 when none do. */
    private static Reply shop(Store store, Request req) {
        JsonObject shop = store.find("shops", "id", req.str("shopsId"));
        if (shop == null) {
            return Reply.code("118");
        }
        JsonArray list = new JsonArray();
        for (JsonObject goods : store.where("goods", "shopsId", req.str("shopsId"))) {
            if (goods.get("goodsName").getAsString().contains(req.str("findField"))) {
                JsonObject item = new JsonObject();
                item.addProperty("id", goods.get("id").getAsString());
                item.addProperty("goodsName", goods.get("goodsName").getAsString());
                item.addProperty("salesPrice", goods.get("salesPrice").getAsFloat());
                item.addProperty("filePath", goods.get("imgUrl").getAsString());
                list.add(item);
            }
        }
        if (list.size() == 0) {
            return Reply.code("123");
        }
        JsonObject data = shop.deepCopy();
        data.add("goodsList", list);
        return Reply.ok(data);
    }
}
