/*
 * Part of the shop-server stand-in (see ShopServer): addresses, cities and invoice titles.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class AddressApi {

    static void register(ShopServer server) {
        Store store = server.store;
        server.route("user/list/ars", req -> mine(store, req, "addresses"));
        server.route("user/list/invoice", req -> mine(store, req, "invoices"));
        server.route("user/edit/ars", req -> editAddress(store, req));
        server.route("user/del/ars", req -> delete(store, req, "addresses"));
        server.route("user/defset/ars", req -> setDefault(store, req, "addresses"));
        server.route("business/list/city", req -> Reply.list(cities(store, req.str("parent_id"))));
        server.route("user/edit/invoice", req -> editInvoice(store, req));
        server.route("user/del/invoice", req -> delete(store, req, "invoices"));
        server.route("user/defset/invoice", req -> setDefault(store, req, "invoices"));
    }

    /** The user's rows of a table, each without its owner; JData is [] when there are none. */
    private static Reply mine(Store store, Request req, String table) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.code("401");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.where(table, "userId", user.get("id").getAsString())) {
            JsonObject copy = row.deepCopy();
            copy.remove("userId");
            rows.add(copy);
        }
        return Reply.list(rows);
    }

    /** Adds an address, or changes the one with id; the names come from the city table. */
    private static Reply editAddress(Store store, Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.code("401");
        }
        if (req.str("address").isEmpty()) {
            return Reply.code("114");
        }
        for (JsonObject other : store.where("addresses", "userId", user.get("id").getAsString())) {
            if (!other.get("id").getAsString().equals(req.str("id"))
                    && other.get("cityCode").getAsString().equals(req.str("cityCode"))
                    && other.get("regionCode").getAsString().equals(req.str("regionCode"))
                    && other.get("address").getAsString().equals(req.str("address"))) {
                return Reply.code("115");
            }
        }
        JsonObject row = edit(store, user, req, "addresses");
        if (row == null) {
            return Reply.code("118");
        }
        row.addProperty("cityCode", req.str("cityCode"));
        row.addProperty("regionCode", req.str("regionCode"));
        row.addProperty("streetId", req.str("streetId"));
        row.addProperty("cityName", name(store, req.str("cityCode")));
        row.addProperty("regionName", name(store, req.str("regionCode")));
        row.addProperty("address", req.str("address"));
        return Reply.ok();
    }

    private static Reply editInvoice(Store store, Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.code("401");
        }
        JsonObject row = edit(store, user, req, "invoices");
        if (row == null) {
            return Reply.code("118");
        }
        row.addProperty("titleName", req.str("titleName"));
        return Reply.ok();
    }

    /** The user's row with the request's id, or a new one (the default if it is the first); null if not theirs. */
    private static JsonObject edit(Store store, JsonObject user, Request req, String table) {
        String userId = user.get("id").getAsString();
        if (!req.str("id").isEmpty()) {
            return own(store, user, table, req.str("id"));
        }
        JsonObject row = new JsonObject();
        row.addProperty("userId", userId);
        row.addProperty("isUse", store.where(table, "userId", userId).isEmpty() ? "1" : "0");
        return store.insert(table, row);
    }

    /** Removes one of the user's rows; if it was the default, the first left becomes it. */
    private static Reply delete(Store store, Request req, String table) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.code("401");
        }
        JsonObject row = own(store, user, table, req.str("id"));
        if (row == null) {
            return Reply.code("118");
        }
        store.delete(table, row);
        List<JsonObject> left = store.where(table, "userId", user.get("id").getAsString());
        if (row.get("isUse").getAsString().equals("1") && !left.isEmpty()) {
            left.get(0).addProperty("isUse", "1");
        }
        return Reply.ok();
    }

    /** Makes one of the user's rows the only default. */
    private static Reply setDefault(Store store, Request req, String table) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.code("401");
        }
        if (own(store, user, table, req.str("id")) == null) {
            return Reply.code("118");
        }
        for (JsonObject row : store.where(table, "userId", user.get("id").getAsString())) {
            row.addProperty("isUse", row.get("id").getAsString().equals(req.str("id")) ? "1" : "0");
        }
        return Reply.ok();
    }

    /** The cities below a code ("-1" the top), each with its own below it as dataList. */
    private static List<JsonObject> cities(Store store, String parent) {
        List<JsonObject> cities = new ArrayList<>();
        for (JsonObject city : store.where("cities", "parentCode", parent)) {
            JsonObject item = new JsonObject();
            item.addProperty("nam", city.get("nam").getAsString());
            item.addProperty("code", city.get("code").getAsString());
            JsonArray below = new JsonArray();
            for (JsonObject child : cities(store, city.get("code").getAsString())) {
                below.add(child);
            }
            item.add("dataList", below);
            cities.add(item);
        }
        return cities;
    }

    private static String name(Store store, String code) {
        JsonObject city = store.find("cities", "code", code);
        return city == null ? "" : city.get("nam").getAsString();
    }

    private static JsonObject own(Store store, JsonObject user, String table, String id) {
        JsonObject row = store.find(table, "id", id);
        return row != null && row.get("userId").getAsString().equals(user.get("id").getAsString()) ? row : null;
    }
}
