/*
 * Part of the shop-server stand-in (see ShopServer): accounts, sessions and the app version.
 */
package shopserver;

import com.google.gson.JsonObject;

class AccountApi {

    static void register(ShopServer server) {
        Store store = server.store;
        server.route("nversion/edit/download", req -> version(store, req));
        server.route("user/vlogin", req -> login(store, req));
    }

    /** 888 with the user's profile when the mobile and MD5 password match, 106 unknown mobile, 107 wrong password. */
    private static Reply login(Store store, Request req) {
        if (!req.u.has("mobile") || !req.u.has("passwd")) {
            return Reply.code("105");
        }
        if (store.find("users", "mobile", req.u.get("mobile").getAsString()) == null) {
            return Reply.code("106");
        }
        JsonObject user = req.user();
        if (user == null) {
            return Reply.code("107");
        }
        JsonObject profile = new JsonObject();
        for (String field : new String[]{"userName", "userLevel", "userimage", "androidCode", "iosCode"}) {
            profile.addProperty(field, user.get(field).getAsString());
        }
        return Reply.ok(profile);
    }

    /** The latest version record of the app for this platform (ftype 1 is Android). */
    private static Reply version(Store store, Request req) {
        JsonObject version = store.find("versions", "ftype", req.str("ftype"));
        if (version == null) {
            return Reply.code("543");
        }
        JsonObject record = new JsonObject();
        record.addProperty("upNumber", version.get("upNumber").getAsString());
        record.addProperty("fpath", version.get("fpath").getAsString());
        record.addProperty("upContent", version.get("upContent").getAsString());
        return Reply.ok(record);
    }
}
