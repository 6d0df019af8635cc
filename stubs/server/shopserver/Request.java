/*
 * Part of the shop-server stand-in (see ShopServer): one request in the app's wire format
 * {"u_params":{mobile, passwd}, "d_params":{...}}, with the logged-in user it names.
 */
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class Request {

    private final Store store;
    /** The common part: the caller's mobile and MD5 password. */
    public final JsonObject u;
    /** The call's own parameters. */
    public final JsonObject d;

    Request(Store store, String body) {
        this.store = store;
        JsonObject json = body.isEmpty() ? new JsonObject() : new JsonParser().parse(body).getAsJsonObject();
        u = json.has("u_params") ? json.getAsJsonObject("u_params") : new JsonObject();
        d = json.has("d_params") ? json.getAsJsonObject("d_params") : new JsonObject();
    }

    /** A d_params value as text, or "" when absent. */
    public String str(String key) {
        JsonElement e = d.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A d_params value as a number, or 0 when absent. */
    public int num(String key) {
        String s = str(key);
        return s.isEmpty() ? 0 : (int) Double.parseDouble(s);
    }

    /** The user whose mobile and MD5 password u_params carries, or null. */
    public JsonObject user() {
        JsonElement mobile = u.get("mobile");
        JsonElement passwd = u.get("passwd");
        if (mobile == null || passwd == null) {
            return null;
        }
        JsonObject user = store.find("users", "mobile", mobile.getAsString());
        return user != null && user.get("passwd").getAsString().equalsIgnoreCase(passwd.getAsString()) ? user : null;
    }
}
