/*
 * Stand-in for the shop's server, the /Led/mobile/... API the app calls (it does not exist). A small
 * HTTPS server on the JDK's com.sun.net.httpserver with its data in memory, filled at start from
 * seed.json beside this file. It starts in-process on 127.0.0.1, port 0, with the key the build made
 * (the keystore the test JVM trusts, pom.xml), and points the JVM's HTTPS proxy at a tunnel of its own,
 * so the app's requests to its fixed addresses arrive here. It answers in the app's
 * envelope {"JInfo":{"infoCode":..},"JData":[..],"JPaging":{..}} and serves the images whose URLs it
 * hands out. Each area of the API registers its endpoints from its own class.
 */
package shopserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ShopServer {

    /** One endpoint: answers a request on the store. */
    public interface Api {
        Reply handle(Request req) throws Exception;
    }

    public static final String API = "/Led/mobile/";
    public static final String IMG = "/Led/img/";
    /** The address the app's URLs name; the proxy setting brings them here. */
    public static final String HOST = "https://203.0.113.10:8080";

    public final Store store;
    private final Map<String, Api> routes = new HashMap<>();
    private HttpsServer https;
    private ServerSocket tunnel;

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

    /** Starts a server with a fresh store from the seed file and points the JVM's HTTPS proxy at it. */
    public static ShopServer start() throws IOException, GeneralSecurityException {
        ShopServer server = new ShopServer(Store.fromSeed());
        server.https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.https.setHttpsConfigurator(new HttpsConfigurator(tls()));
        server.https.createContext("/", server::exchange);
        server.https.start();
        server.tunnel = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        daemon(server::tunnel);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(server.tunnel.getLocalPort()));
        return server;
    }

    public void stop() {
        https.stop(0);
        try {
            tunnel.close();
        } catch (IOException e) {
            // already closed
        }
        System.setProperty("https.proxyPort", "9");
    }

    /** The key in the keystore that the test JVM trusts. */
    private static SSLContext tls() throws IOException, GeneralSecurityException {
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keys.load(in, password);
        }
        KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        managers.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(managers.getKeyManagers(), null, null);
        return tls;
    }

    /** The proxy's side: each CONNECT the app sends becomes a byte tunnel to the HTTPS server. */
    private void tunnel() {
        while (true) {
            try {
                Socket app = tunnel.accept();
                daemon(() -> relay(app));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void relay(Socket app) {
        try {
            InputStream in = app.getInputStream();
            // the CONNECT request's head ends with an empty line
            for (int last = 0, c; (c = in.read()) != -1 && !(c == '\n' && last == '\n'); ) {
                if (c != '\r') {
                    last = c;
                }
            }
            app.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            Socket server = new Socket(InetAddress.getLoopbackAddress(), https.getAddress().getPort());
            daemon(() -> pipe(in, server));
            pipe(server.getInputStream(), app);
        } catch (IOException e) {
            pipe(null, app);
        }
    }

    /** Copies until either end closes, then closes the receiving end. */
    private static void pipe(InputStream from, Socket to) {
        try (Socket out = to) {
            byte[] buffer = new byte[8192];
            for (int n; from != null && (n = from.read(buffer)) != -1; ) {
                out.getOutputStream().write(buffer, 0, n);
            }
        } catch (IOException e) {
            // the tunnel is closed
        }
    }

    private static void daemon(Runnable run) {
        Thread thread = new Thread(run);
        thread.setDaemon(true);
        thread.start();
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
                apk = store.find("versions", "fpath", HOST + ex.getRequestURI()) != null;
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
