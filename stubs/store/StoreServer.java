// Stand-in for the online store feeds (Shopify / WooCommerce), written here from the callers of ProductRepository.
package store;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves the JSON documents of a catalogue file on the loopback address. A request for
 * http://localhost:PORT/&lt;host&gt;/&lt;path&gt; answers the catalogue value under the key
 * "&lt;host&gt;/&lt;path&gt;"; the query string and the Authorization header are ignored.
 */
public final class StoreServer {

    private final HttpServer server;
    private final ExecutorService executor;
    private final Map<String, byte[]> documents;

    private StoreServer(HttpServer server, ExecutorService executor, Map<String, byte[]> documents) {
        this.server = server;
        this.executor = executor;
        this.documents = documents;
    }

    /** Starts a server on the given port (0 = any free port), serving the given catalogue file. */
    public static StoreServer start(int port, Path catalogue) throws IOException {
        JsonObject root = JsonParser.parseString(Files.readString(catalogue, StandardCharsets.UTF_8))
                .getAsJsonObject();
        Map<String, byte[]> documents = new HashMap<>();
        for (Map.Entry<String, JsonElement> entry : root.entrySet()) {
            documents.put(entry.getKey(), entry.getValue().toString().getBytes(StandardCharsets.UTF_8));
        }

        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService executor = Executors.newFixedThreadPool(4);
        StoreServer store = new StoreServer(http, executor, documents);
        http.createContext("/", store::handle);
        http.setExecutor(executor);
        http.start();
        return store;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** Returns a new map with each address rewritten to http://localhost:PORT/&lt;address without scheme&gt;. */
    public Map<String, String> feeds(Map<String, String> addresses) {
        Map<String, String> rewritten = new LinkedHashMap<>();
        String base = "http://localhost:" + getPort() + "/";
        for (Map.Entry<String, String> entry : addresses.entrySet()) {
            rewritten.put(entry.getKey(), base + entry.getValue().replaceFirst("^https://", ""));
        }
        return rewritten;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        // The request method is never checked, so any method on a known path gets the stored
        // document with status 200, and an unknown path gets a plain-text 404 body instead of the
        // JSON error bodies that the Shopify and WooCommerce APIs return.
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            String key = path.startsWith("/") ? path.substring(1) : path;
            byte[] body = documents.get(key);
            if (body == null) {
                send(exchange, 404, "text/plain; charset=utf-8", ("Not found: " + path + "\n").getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "application/json", body);
            }
        }
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Args: [port (default 8080)] [catalogue path (default stubs/store/catalogue.json)]. Runs until killed. */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path catalogue = Paths.get(args.length > 1 ? args[1] : "stubs/store/catalogue.json");
        try {
            StoreServer store = start(port, catalogue);
            System.out.println("http://localhost:" + store.getPort() + "/");
        } catch (IOException e) {
            System.err.println("Cannot start the store stand-in: " + e);
            System.exit(1);
        }
    }
}
