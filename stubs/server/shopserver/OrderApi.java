/*
 * Part of the shop-server stand-in (see ShopServer): orders, reviews and refunds. An order row keeps
 * its goods lines in "items" and its date as millis; the app reads them as "itemList" and
 * {"time": millis}. Statuses (dataStat): 1 unpaid, 2 paid, 3 preparing, 4 shipped, 5/6 awaiting
 * review, 7 reviewed, 8 cancelled, 9 refund asked, 10 refunded.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class OrderApi {

    /** Orders per page of business/list/order. */
    private static final int PAGE = 10;
    /** The flat logistics fee of an order. */
    private static final float LOGISTICS = 10f;

    static void register(ShopServer server) {
        Store store = server.store;
        server.route("business/edit/order", req -> place(store, req));
        server.route("business/list/order", req -> list(store, req));
        server.route("business/find/order", req -> find(store, req));
        server.route("business/cancel/order", req -> cancel(store, req));
        server.route("business/del/order", req -> delete(store, req));
        server.route("business/evaluate/order", req -> evaluate(store, req));
        server.route("business/find/order/evaluation", req -> evaluation(store, req));
        server.route("business/refund/order", req -> refund(store, req));
        server.route("business/view/refund/order", req -> viewRefund(store, req));
    }

    /**
     * Makes one unpaid order per shop from the orderItem lines, with the consignee, a copy of the
     * address, the invoice title when one is wanted and the pay-on-arrival choice; the ordered
     * lines leave the cart. JData[0].orderNumber is how many orders were made.
     */
    private static Reply place(Store store, Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.code("401");
        }
        String userId = user.get("id").getAsString();
        JsonObject address = store.find("addresses", "id", req.str("addressId"));
        if (address == null || !address.get("userId").getAsString().equals(userId)) {
            return Reply.code("114");
        }
        JsonObject invoice = store.find("invoices", "id", req.str("invoiceId"));
        String titleName = req.num("isInvoice") == 1 && invoice != null ? invoice.get("titleName").getAsString() : "";
        Map<String, JsonObject> orders = new LinkedHashMap<>();
        for (JsonElement e : req.d.getAsJsonArray("orderItem")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject goods = store.find("goods", "id", line.get("goodsId").getAsString());
            if (goods == null) {
                return Reply.code("119");
            }
            String shopsId = goods.get("shopsId").getAsString();
            if (!orders.containsKey(shopsId)) {
                JsonObject order = new JsonObject();
                order.addProperty("userId", userId);
                order.addProperty("shopsId", shopsId);
                order.addProperty("shopsCode", store.find("shops", "id", shopsId).get("shopsCode").getAsString());
                order.addProperty("dataStat", "1");
                order.addProperty("createDate", System.currentTimeMillis());
                order.addProperty("consignee", req.str("consignee"));
                order.addProperty("contactInfo", req.str("contactInfo"));
                for (String field : new String[]{"cityName", "regionName", "address"}) {
                    order.addProperty(field, address.get(field).getAsString());
                }
                order.addProperty("isInvoice", String.valueOf(req.num("isInvoice")));
                order.addProperty("titleName", titleName);
                order.addProperty("isArrivePay", String.valueOf(req.num("isArrivePay")));
                order.addProperty("logisticsCost", LOGISTICS);
                order.addProperty("orderTotalAmount", 0f);
                order.addProperty("orderRefundFlag", "0");
                order.add("items", new JsonArray());
                orders.put(shopsId, order);
            }
            JsonObject order = orders.get(shopsId);
            int gnumber = line.get("gnumber").getAsInt();
            JsonObject item = new JsonObject();
            item.addProperty("goodsId", goods.get("id").getAsString());
            item.addProperty("goodsName", goods.get("goodsName").getAsString());
            item.addProperty("salesPrice", goods.get("salesPrice").getAsFloat());
            item.addProperty("gnumber", gnumber);
            item.addProperty("filePath", goods.get("imgUrl").getAsString());
            order.getAsJsonArray("items").add(item);
            order.addProperty("orderTotalAmount",
                    order.get("orderTotalAmount").getAsFloat() + goods.get("salesPrice").getAsFloat() * gnumber);
        }
        for (JsonObject order : orders.values()) {
            store.insert("orders", order);
            order.addProperty("orderCode", String.format("DD%06d", Integer.parseInt(order.get("id").getAsString())));
        }
        for (JsonElement e : req.d.getAsJsonArray("orderItem")) {
            JsonObject cartLine = store.find("cart", "id", e.getAsJsonObject().get("shopCartId").getAsString());
            if (cartLine != null && cartLine.get("userId").getAsString().equals(userId)) {
                store.delete("cart", cartLine);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("orderNumber", String.valueOf(orders.size()));
        return Reply.ok(data);
    }

    /**
     * One page (pindex, from 1) of the user's orders, newest first: dataStat 11 all but the
     * cancelled ones, any other value the orders in that status. Each row carries its page.
     */
    private static Reply list(Store store, Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.code("401");
        }
        String dataStat = req.str("dataStat");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject order : store.where("orders", "userId", user.get("id").getAsString())) {
            String stat = order.get("dataStat").getAsString();
            if (dataStat.equals("11") ? !stat.equals("8") : stat.equals(dataStat)) {
                mine.add(order);
            }
        }
        mine.sort((a, b) -> Long.compare(b.get("createDate").getAsLong(), a.get("createDate").getAsLong()));
        int pindex = Math.max(req.num("pindex"), 1);
        List<JsonObject> page = new ArrayList<>();
        for (int i = (pindex - 1) * PAGE; i < Math.min(pindex * PAGE, mine.size()); i++) {
            JsonObject row = view(mine.get(i));
            row.addProperty("pindex", String.valueOf(pindex));
            page.add(row);
        }
        return Reply.list(page);
    }

    /** One of the user's orders with its goods lines. */
    private static Reply find(Store store, Request req) {
        JsonObject order = own(store, req, req.str("id"));
        return order == null ? Reply.code("118") : Reply.ok(view(order));
    }

    /** cancelReceipt 0 cancels an unpaid order (8); 1 confirms the receipt (5, awaiting review). */
    private static Reply cancel(Store store, Request req) {
        JsonObject order = own(store, req, req.str("id"));
        if (order == null) {
            return Reply.code("118");
        }
        order.addProperty("dataStat", req.num("cancelReceipt") == 0 ? "8" : "5");
        return Reply.ok();
    }

    private static Reply delete(Store store, Request req) {
        JsonObject order = own(store, req, req.str("id"));
        if (order == null) {
            return Reply.code("118");
        }
        store.delete("orders", order);
        return Reply.ok();
    }

    /**
     * Keeps the review (text and ratings) of an order, also shown among its goods' reviews, and
     * marks the order reviewed. 420 without a text, 421 without a rating.
     */
    private static Reply evaluate(Store store, Request req) {
        if (req.user() == null) {
            return Reply.code("407");
        }
        JsonObject order = own(store, req, req.str("orderId"));
        if (order == null) {
            return Reply.code("417");
        }
        if (req.str("content").isEmpty()) {
            return Reply.code("420");
        }
        JsonArray ratings = req.d.getAsJsonArray("itemEvaluations");
        if (ratings == null || ratings.size() == 0) {
            return Reply.code("421");
        }
        JsonObject review = new JsonObject();
        review.addProperty("orderId", order.get("id").getAsString());
        review.addProperty("shopsId", order.get("shopsId").getAsString());
        review.addProperty("userId", order.get("userId").getAsString());
        review.addProperty("content", req.str("content"));
        review.add("items", ratings.deepCopy());
        JsonArray goodsIds = new JsonArray();
        for (JsonElement item : order.getAsJsonArray("items")) {
            goodsIds.add(item.getAsJsonObject().get("goodsId").getAsString());
        }
        review.add("goodsIds", goodsIds);
        review.addProperty("createDate", System.currentTimeMillis());
        store.insert("evaluations", review);
        order.addProperty("dataStat", "7");
        return Reply.ok();
    }

    /** The review of an order: its text and ratings. */
    private static Reply evaluation(Store store, Request req) {
        JsonObject order = own(store, req, req.str("orderId"));
        JsonObject review = store.find("evaluations", "orderId", req.str("orderId"));
        if (order == null || review == null) {
            return Reply.ok();
        }
        JsonArray ratings = new JsonArray();
        for (JsonElement e : review.getAsJsonArray("items")) {
            JsonObject rating = new JsonObject();
            rating.addProperty("evaluationType", e.getAsJsonObject().get("evaluationType").getAsString());
            rating.addProperty("evaluationValue", e.getAsJsonObject().get("evaluationValue").getAsString());
            ratings.add(rating);
        }
        JsonObject data = new JsonObject();
        data.addProperty("evaluationContent", review.get("content").getAsString());
        data.add("orderEvaluationList", ratings);
        return Reply.ok(data);
    }

    /** Keeps the refund request for the shop to audit (aduitFlag 0); the order is then "9". */
    private static Reply refund(Store store, Request req) {
        if (req.user() == null) {
            return Reply.code("407");
        }
        JsonObject order = own(store, req, req.str("orderId"));
        if (order == null) {
            return Reply.code("416");
        }
        if (req.str("content").isEmpty()) {
            return Reply.code("423");
        }
        JsonObject refund = new JsonObject();
        refund.addProperty("orderId", order.get("id").getAsString());
        refund.addProperty("content", req.str("content"));
        refund.addProperty("refundType", req.str("refundType"));
        refund.addProperty("aduitFlag", "0");
        refund.addProperty("reply", "");
        store.insert("refunds", refund);
        order.addProperty("dataStat", "9");
        order.addProperty("orderRefundFlag", "1");
        return Reply.ok();
    }

    /** The refund request of an order with its audit state and reply; JData is [] when none. */
    private static Reply viewRefund(Store store, Request req) {
        JsonObject refund = store.find("refunds", "orderId", req.str("orderId"));
        if (own(store, req, req.str("orderId")) == null || refund == null) {
            return Reply.ok();
        }
        return Reply.ok(refund.deepCopy());
    }

    /** The user's order with this id, or null. */
    private static JsonObject own(Store store, Request req, String id) {
        JsonObject user = req.user();
        JsonObject order = store.find("orders", "id", id);
        return user != null && order != null
                && order.get("userId").getAsString().equals(user.get("id").getAsString()) ? order : null;
    }

    /** An order as the app reads it. */
    private static JsonObject view(JsonObject order) {
        JsonObject row = order.deepCopy();
        row.remove("userId");
        row.add("itemList", row.remove("items"));
        row.add("createDate", Store.date(order.get("createDate").getAsLong()));
        return row;
    }
}
