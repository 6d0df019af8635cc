/*
 * Part of the shop-server stand-in (see ShopServer): members developed and earnings. A member is a
 * user whose introducer is the caller; an earnings row is the caller's commission on one purchase
 * of a member.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

class MemberApi {

    static void register(ShopServer server) {
        Store store = server.store;
        server.route("business/list/mymember", req -> members(store, req));
        server.route("business/list/myearnings", req -> earnings(store, req));
    }

    /** The caller's members, with their count, narrowed by numberOruserName when given; no members, no list. */
    private static Reply members(Store store, Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.code("401");
        }
        JsonArray members = new JsonArray();
        for (JsonObject member : store.where("users", "introducer", user.get("mobile").getAsString())) {
            if (matches(member, req.str("numberOruserName"))) {
                JsonObject row = new JsonObject();
                row.addProperty("id", member.get("id").getAsString());
                row.addProperty("account", member.get("mobile").getAsString());
                row.addProperty("userName", member.get("userName").getAsString());
                row.add("createDate", Store.date(member.get("createDate").getAsLong()));
                row.add("consumeDate", Store.date(member.get("consumeDate").getAsLong()));
                members.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", String.valueOf(members.size()));
        if (members.size() > 0) {
            data.add("isList", members);
        }
        return Reply.ok(data);
    }

    /** The caller's earnings rows and their total, narrowed by numberOruserName when given; no rows, no list. */
    private static Reply earnings(Store store, Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.code("401");
        }
        JsonArray rows = new JsonArray();
        float total = 0;
        for (JsonObject earning : store.where("earnings", "userId", user.get("id").getAsString())) {
            JsonObject member = store.find("users", "id", earning.get("memberId").getAsString());
            if (matches(member, req.str("numberOruserName"))) {
                JsonObject row = new JsonObject();
                row.addProperty("userName", member.get("userName").getAsString());
                row.add("consumeDate", Store.date(earning.get("consumeDate").getAsLong()));
                row.addProperty("consumeMoney", earning.get("consumeMoney").getAsFloat());
                row.addProperty("orderEarnings", earning.get("orderEarnings").getAsFloat());
                rows.add(row);
                total += earning.get("orderEarnings").getAsFloat();
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("consumeTotal", total);
        if (rows.size() > 0) {
            data.add("orderEarningsList", rows);
        }
        return Reply.ok(data);
    }

    /** Whether the member's mobile or name contains the search text ("" matches all). */
    private static boolean matches(JsonObject member, String text) {
        return member.get("mobile").getAsString().contains(text) || member.get("userName").getAsString().contains(text);
    }
}
