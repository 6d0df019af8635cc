/*
 * Part of the shop-server stand-in (see ShopServer): an answer in the app's envelope, JData always an
 * array.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class Reply {

    private final String infoCode;
    private final JsonArray data = new JsonArray();

    private Reply(String infoCode) {
        this.infoCode = infoCode;
    }

    /** Success (888) with these records as JData. */
    public static Reply ok(JsonElement... records) {
        Reply reply = new Reply("888");
        for (JsonElement record : records) {
            reply.data.add(record);
        }
        return reply;
    }

    /** Success (888) with a list of records as JData. */
    public static Reply list(Iterable<? extends JsonElement> records) {
        Reply reply = new Reply("888");
        for (JsonElement record : records) {
            reply.data.add(record);
        }
        return reply;
    }

    /** Any other outcome, with an empty JData. */
    public static Reply code(String infoCode) {
        return new Reply(infoCode);
    }

    String toJson() {
        JsonObject info = new JsonObject();
        info.addProperty("infoCode", infoCode);
        JsonObject paging = new JsonObject();
        paging.addProperty("showRow", 10);
        paging.addProperty("allRows", data.size());
        paging.addProperty("indexPage", 1);
        paging.addProperty("allPage", 1);
        JsonObject envelope = new JsonObject();
        envelope.add("JInfo", info);
        envelope.add("JData", data);
        envelope.add("JPaging", paging);
        return envelope.toString();
    }
}
