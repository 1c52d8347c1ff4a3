// Stand-in for the club's backend server, which can't be had: a small HTTP server on 127.0.0.1 that answers the
// app's form-encoded POSTs (RetrofitClient, base URL AppApplication.baseUrl) with the app's envelope
// {message, status_code, status, data, extra_param}. It keeps its state in memory, starting from a seed file
// (stubs/backend/seed.json: the club, its offer, its members), and checks the `authorization` header against the
// club's key. Endpoints are added as the app's jobs need them.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

public class ClubServer {
    public static final String API_PATH = "/api/v1/";

    private final Gson gson = new Gson();
    private final JsonObject state;
    private final Map<String, Function<Map<String, String>, JsonObject>> routes = new LinkedHashMap<>();
    private HttpServer server;

    public ClubServer(Path seedFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(seedFile, StandardCharsets.UTF_8)) {
            state = new JsonParser().parse(reader).getAsJsonObject();
        }
        routes.put("fitness-center-info/", form -> ok("Fitness center info", state.get("club")));
        routes.put("fitness-center-offer/", form -> ok("Fitness center offer", state.get("offer")));
    }

    /** Starts listening on 127.0.0.1; port 0 takes a free port. Returns the base URL that the app is pointed at. */
    public synchronized String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(API_PATH, this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + API_PATH;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The current in-memory state, as JSON (what has been recorded so far). */
    public synchronized JsonObject state() {
        return state.deepCopy();
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject answer;
        int code = 200;
        try {
            String path = exchange.getRequestURI().getPath().substring(API_PATH.length());
            Function<Map<String, String>, JsonObject> route = routes.get(path);
            String key = exchange.getRequestHeaders().getFirst("authorization");
            if (!"POST".equals(exchange.getRequestMethod())) {
                code = 405;
                answer = error("Only POST is served", "405");
            } else if (route == null) {
                code = 404;
                answer = error("Unknown endpoint " + path, "404");
            } else if (key == null || !key.equals(state.get("apiKey").getAsString())) {
                answer = error("Invalid API key", "401");
            } else {
                Map<String, String> form = parseForm(readAll(exchange.getRequestBody()));
                synchronized (this) {
                    answer = route.apply(form);
                }
            }
        } catch (RuntimeException e) {
            code = 500;
            answer = error("Server error: " + e, "500");
        }
        byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static JsonObject ok(String message, JsonElement data) {
        return envelope(message, "200", "success", data);
    }

    static JsonObject error(String message, String statusCode) {
        return envelope(message, statusCode, "error", JsonNull.INSTANCE);
    }

    static JsonObject envelope(String message, String statusCode, String status, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        o.addProperty("status_code", statusCode);
        o.addProperty("status", status);
        o.add("data", data == null ? JsonNull.INSTANCE : data.deepCopy());
        o.addProperty("extra_param", "");
        return o;
    }

    static Map<String, String> parseForm(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            form.put(name, value);
        }
        return form;
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    /** Runs the stand-in alone: ClubServer [seed.json] [port]. */
    public static void main(String[] args) throws Exception {
        ClubServer server = new ClubServer(Paths.get(args.length > 0 ? args[0] : "stubs/backend/seed.json"));
        System.out.println(server.start(args.length > 1 ? Integer.parseInt(args[1]) : 0));
    }
}
