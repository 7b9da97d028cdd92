/*
 * Stand-in for the app's server (com.valsavia.mta.util.Urls.URL_TEST), which is the maker's and cannot be had.
 * A small HTTP server on the JDK's com.sun.net.httpserver, bound to 127.0.0.1 on a free port; start() sets the
 * system property "xmb.url" that Urls reads, so it must run before app code touches Urls (the test run starts it
 * first through StubServerListener; the start command calls it first). Routes:
 * /mta/online_config serves online_config.json (a JSON array of {config_key, config_value}) from this package's
 * resources, with this server's address in place of BASE_URL; FeedbackRoutes and PayRoutes add the other routes.
 */
package com.valsavia.stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StubServer {

    private static HttpServer server;

    /**
     * Starts the server once per JVM (kept in the system properties, so a copy of this class in another
     * class loader, e.g. Robolectric's, serves on the same one), registers this copy's routes and returns the port.
     */
    public static int start() {
        synchronized (System.class) {
            if (server != null) {
                return port();
            }
            server = (HttpServer) System.getProperties().get("xmb.server");
            if (server == null) {
                try {
                    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
                server.setExecutor(Executors.newCachedThreadPool());
                server.start();
                System.getProperties().put("xmb.server", server);
                System.setProperty("xmb.url", "http://127.0.0.1:" + port());
            }
            registerRoutes();
            return port();
        }
    }

    /** (Re)registers every route: the online config, then the areas' (e.g. after a test replaced one). */
    public static void registerRoutes() {
        route("/mta/online_config", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                reply(ex, 200, onlineConfig());
            }
        });
        FeedbackRoutes.register();
        PayRoutes.register();
    }

    /** online_config.json with this server's address in place of BASE_URL. */
    public static String onlineConfig() throws IOException {
        return resource("online_config.json").replace("BASE_URL", "http://127.0.0.1:" + port());
    }

    public static int port() {
        return server.getAddress().getPort();
    }

    /** Adds or replaces the handler of a path. */
    public static void route(String path, HttpHandler handler) {
        try {
            server.removeContext(path);
        } catch (IllegalArgumentException none) {
            // first handler for this path
        }
        server.createContext(path, handler);
    }

    /** Query and form parameters of a request. */
    public static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> map = new HashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        for (String part : ((query == null ? "" : query) + "&" + body).split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(part.substring(0, eq), "UTF-8"), URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
            }
        }
        return map;
    }

    public static void reply(HttpExchange ex, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A data file shipped beside this class. */
    public static String resource(String name) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream(name)) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
