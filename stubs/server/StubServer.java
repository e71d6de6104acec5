// Stand-in for the app's backend (https://api.example/ and its dev and test twins in
// network/ApiConfig.kt), which can't be had here. An HTTP server on the loopback interface (the
// JDK's com.sun.net.httpserver) that answers the endpoints of the app's Retrofit interfaces in the
// app's wrapper {code, message, data}, computed by StubBackend from the plain files beside it
// (data/*.json, covers/*.png). The app reaches it through the JVM proxy settings
// (http.proxyHost/http.proxyPort), so a request line may carry an absolute URI: only its path and
// query are read.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public final class StubServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String COOKIE = "sid";

    /** One request as the backend reads it. uid is null without a valid session cookie. */
    static final class Request {
        String method;
        String path;
        Map<String, String> query = new HashMap<>();
        JsonObject body = new JsonObject();
        byte[] raw;
        String session;
        Long uid;
        String base;
    }

    /** One answer: the wrapper's code, message and data, and a session to set as a cookie. */
    static final class Reply {
        final int code;
        final String message;
        final JsonElement data;
        String setSession;

        Reply(int code, String message, JsonElement data) {
            this.code = code;
            this.message = message;
            this.data = data;
        }
    }

    private final HttpServer http;
    private final StubBackend backend;
    private final File dir;

    private StubServer(int port, File dir) throws IOException {
        this.dir = dir;
        this.backend = new StubBackend(dir);
        this.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.http.createContext("/", this::exchange);
    }

    /** Starts on the loopback interface; port 0 takes a free one. dir holds data/ and covers/. */
    public static StubServer start(int port, File dir) throws IOException {
        StubServer server = new StubServer(port, dir);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File dir = new File(args.length > 1 ? args[1] : "stubs/server");
        StubServer server = start(port, dir);
        System.out.println("Stub server on loopback port " + server.port() + ", data from " + dir.getPath());
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            Request r = read(ex);
            if (r.path.startsWith("/covers/")) {
                File f = new File(new File(dir, "covers"), new File(r.path).getName());
                send(ex, f.isFile() ? 200 : 404, "image/png", f.isFile() ? Files.readAllBytes(f.toPath()) : new byte[0]);
            } else if (r.path.equals("/policy") || r.path.equals("/eula")) {
                // The web pages the app opens (About's privacy and terms rows), from pages/.
                File f = new File(new File(dir, "pages"), r.path.substring(1) + ".html");
                send(ex, 200, "text/html; charset=utf-8", Files.readAllBytes(f.toPath()));
            } else if (r.path.startsWith("/upload/") || r.path.startsWith("/avatar/")) {
                byte[] bytes = backend.file(r);
                send(ex, bytes != null ? 200 : 404, "image/jpeg", bytes != null ? bytes : new byte[0]);
            } else {
                Reply reply = backend.handle(r);
                if (reply.setSession != null) {
                    ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + reply.setSession + "; Path=/; Max-Age=2592000; HttpOnly");
                }
                JsonObject wrapper = new JsonObject();
                wrapper.addProperty("code", reply.code);
                wrapper.addProperty("message", reply.message);
                wrapper.add("data", reply.data);
                send(ex, reply.code == 404 ? 404 : 200, "application/json; charset=utf-8",
                        GSON.toJson(wrapper).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Request read(HttpExchange ex) throws IOException {
        Request r = new Request();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getRawPath();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                r.query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        r.raw = ex.getRequestBody().readAllBytes();
        String text = new String(r.raw, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{") && !r.path.startsWith("/upload/")) {
            r.body = JsonParser.parseString(text).getAsJsonObject();
        }
        String cookies = ex.getRequestHeaders().getFirst("Cookie");
        if (cookies != null) {
            for (String c : cookies.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(COOKIE)) {
                    r.session = kv[1];
                }
            }
        }
        String host = ex.getRequestHeaders().getFirst("Host");
        r.base = "http://" + (host != null ? host : InetAddress.getLoopbackAddress().getHostAddress() + ":" + port());
        return r;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
