// Stand-in for the app's backend (http://www.api-server.example:27016/), which is not reachable
// here: a small HTTP server on localhost answering psImage/getConfig, ad/advIdConfig, ad/getConfig,
// ad/eventReport, adv/resTimeReport and adv/errorUpload from a JSON data file that it reads again
// on every request, so the answers change with the file. It also serves the house-ad images
// under /image/. The app is pointed at it with -Dlanress.baseUrl=<baseUrl()>.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * Data file: one JSON object whose keys are the endpoint paths without the leading slash (e.g.
 * "psImage/getConfig") and whose values are the reply bodies, usually {code, msg, data}. A path
 * missing from the file answers HTTP 404. A reply object holding "httpStatus" is sent with that
 * status instead of 200 (the key itself is left out). The text {base} in a reply is replaced by
 * this server's base URL, so image links can point back here. Images: /image/NAME serves
 * images/NAME next to the data file.
 */
public final class BackendServer {

    private final HttpServer server;
    private final File dataFile;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    private BackendServer(HttpServer server, File dataFile) {
        this.server = server;
        this.dataFile = dataFile;
    }

    /** Starts on localhost; port 0 takes any free port. */
    public static BackendServer start(int port, File dataFile) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendServer backend = new BackendServer(http, dataFile);
        http.createContext("/", backend::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The URL to give the app as its base URL, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The requests received so far, as "METHOD path?query" plus " body" for POSTs. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            while (path.startsWith("/")) {
                path = path.substring(1);
            }
            String query = exchange.getRequestURI().getRawQuery();
            String body = readAll(exchange.getRequestBody());
            requests.add(exchange.getRequestMethod() + " " + path + (query == null ? "" : "?" + query)
                    + (body.isEmpty() ? "" : " " + body));
            if (path.startsWith("image/")) {
                serveImage(exchange, path.substring("image/".length()));
                return;
            }
            JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonElement reply = data.get(path);
            if (reply == null) {
                send(exchange, 404, "application/json", "{\"code\":404,\"msg\":\"not found\"}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            int status = 200;
            if (reply.isJsonObject() && reply.getAsJsonObject().has("httpStatus")) {
                JsonObject copy = reply.getAsJsonObject().deepCopy();
                status = copy.remove("httpStatus").getAsInt();
                reply = copy;
            }
            String text = reply.toString().replace("{base}", baseUrl());
            send(exchange, status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private void serveImage(HttpExchange exchange, String name) throws IOException {
        File dir = new File(dataFile.getAbsoluteFile().getParentFile(), "images");
        File file = new File(dir, name);
        if (name.contains("..") || !file.isFile()) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
        send(exchange, 200, type, Files.readAllBytes(file.toPath()));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }

    /** java ... backend.BackendServer [port] [data file]: runs until killed. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        File file = new File(args.length > 1 ? args[1] : "stubs/backend/data.json");
        BackendServer backend = start(port, file);
        System.out.println(backend.baseUrl());
        Thread.currentThread().join();
    }
}
