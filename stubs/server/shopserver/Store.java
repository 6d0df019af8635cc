/*
 * Part of the shop-server stand-in (see ShopServer): the data, in memory. Each table is a list of
 * JSON records, filled from seed.json; images are the placeholders the seed's URLs name and what the
 * app uploaded.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class Store {

    private final JsonObject tables;
    private final Map<String, Integer> lastIds = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    /** The SMS verification code last sent to each mobile. */
    final Map<String, String> smsCodes = new HashMap<>();

    private Store(JsonObject tables) {
        this.tables = tables;
    }

    static Store fromSeed() throws IOException {
        try (InputStreamReader in = new InputStreamReader(
                Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            return new Store(new JsonParser().parse(in).getAsJsonObject());
        }
    }

    /** The records of a table, in order; change them with insert and delete. */
    public List<JsonObject> table(String name) {
        if (!tables.has(name)) {
            tables.add(name, new JsonArray());
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : tables.getAsJsonArray(name)) {
            rows.add(e.getAsJsonObject());
        }
        return rows;
    }

    /** The first record whose field equals the value, or null. */
    public JsonObject find(String table, String field, String value) {
        for (JsonObject row : table(table)) {
            if (row.has(field) && row.get(field).getAsString().equals(value)) {
                return row;
            }
        }
        return null;
    }

    /** All records whose field equals the value. */
    public List<JsonObject> where(String table, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (row.has(field) && row.get(field).getAsString().equals(value)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** Adds a record with a new id, unique in its table, and returns it. */
    public JsonObject insert(String table, JsonObject row) {
        int last = lastIds.containsKey(table) ? lastIds.get(table) : 0;
        for (JsonObject r : table(table)) {
            last = Math.max(last, Integer.parseInt(r.get("id").getAsString()));
        }
        lastIds.put(table, last + 1);
        row.addProperty("id", String.valueOf(last + 1));
        tables.getAsJsonArray(table).add(row);
        return row;
    }

    public void delete(String table, JsonObject row) {
        tables.getAsJsonArray(table).remove(row);
    }

    /** A date the way the app reads it: {"time": millis}. */
    public static JsonObject date(long millis) {
        JsonObject date = new JsonObject();
        date.addProperty("time", millis);
        return date;
    }

    /** Keeps an uploaded Base64 image and returns the URL it is served at. */
    public String saveImage(String base64) {
        String name = "up" + (images.size() + 1) + ".png";
        images.put(name, Base64.getMimeDecoder().decode(base64));
        return ShopServer.HOST + ShopServer.IMG + name;
    }

    /** An uploaded image, or a plain placeholder of one colour for any other name. */
    byte[] image(String name) throws IOException {
        if (images.containsKey(name)) {
            return images.get(name);
        }
        BufferedImage img = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor(((name.hashCode() * 0x9E3779B9) >>> 24) / 255f, 0.5f, 0.9f);
        for (int x = 0; x < img.getWidth(); x++) {
            for (int y = 0; y < img.getHeight(); y++) {
                img.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
