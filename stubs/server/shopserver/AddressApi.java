/*
 * Part of the shop-server stand-in (see ShopServer): addresses, cities and invoice titles.
 */
package shopserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class AddressApi {

    static void register(ShopServer server) {
        Store store = server.store;
        server.route("user/list/ars", req -> mine(store, req, "addresses"));
        server.route("user/list/invoice", req -> mine(store, req, "invoices"));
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
}
