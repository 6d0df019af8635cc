/*
 * Stand-in for the shop's server, the /Led/mobile/... API the app calls (it does not exist). A small
 * HTTP server on the JDK's com.sun.net.httpserver with its data in memory, filled at start from
 * seed.json beside this file. It starts in-process on 127.0.0.1, port 0, and points the JVM's HTTP
 * proxy at itself, so the app's requests to its fixed addresses arrive here. It answers in the app's
 * envelope {"JInfo":{"infoCode":..},"JData":[..],"JPaging":{..}} and serves the images whose URLs it
 * hands out. Each area of the API registers its endpoints from its own class.
 */
package shopserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class ShopServer {

    /** One endpoint: answers a request on the store. */
    public interface Api {
        Reply handle(Request req) throws Exception;
    }

    public static final String API = "/Led/mobile/";
    public static final String IMG = "/Led/img/";
    /** The address the app's URLs name; the proxy setting brings them here. */
    public static final String HOST = "http://203.0.113.10:8080";

    public final Store store;
    private final Map<String, Api> routes = new HashMap<>();
    private HttpServer http;

    private ShopServer(Store store) {
        this.store = store;
        AccountApi.register(this);
        HomeApi.register(this);
        CatalogueApi.register(this);
        CartApi.register(this);
        OrderApi.register(this);
        AddressApi.register(this);
        ProjectApi.register(this);
        MemberApi.register(this);
    }

    /** Starts a server with a fresh store from the seed file and points the JVM's HTTP proxy at it. */
    public static ShopServer start() throws IOException {
        ShopServer server = new ShopServer(Store.fromSeed());
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.http.createContext("/", server::exchange);
        server.http.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.http.getAddress().getPort()));
        return server;
    }

    public void stop() {
        http.stop(0);
        System.setProperty("http.proxyPort", "9");
    }

    void route(String path, Api api) {
        routes.put(path, api);
    }

    /** The last SMS verification code sent to this mobile, or null. */
    public String smsCode(String mobile) {
        synchronized (store) {
            return store.smsCodes.get(mobile);
        }
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = read(ex.getRequestBody());
            boolean apk;
            synchronized (store) {
                apk = store.find("versions", "fpath", ex.getRequestURI().toString()) != null;
            }
            if (apk) {
                // The new version's package file: a stand-in, not a package signed like the app.
                send(ex, 200, "application/vnd.android.package-archive", "stand-in APK".getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith(IMG)) {
                byte[] png;
                synchronized (store) {
                    png = store.image(path.substring(IMG.length()));
                }
                send(ex, 200, "image/png", png);
            } else if (path.startsWith(API) && routes.containsKey(path.substring(API.length()))) {
                Request req = new Request(store, new String(body, StandardCharsets.UTF_8));
                Reply reply;
                synchronized (store) {
                    reply = routes.get(path.substring(API.length())).handle(req);
                }
                send(ex, 200, "application/json;charset=UTF-8", reply.toJson().getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", path.getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            ex.close();
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }
}
