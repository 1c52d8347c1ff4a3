// Stand-in for the club's backend server, which can't be had: a small HTTP server on 127.0.0.1 that answers the
// app's form-encoded POSTs (RetrofitClient, base URL AppApplication.baseUrl) with the app's envelope
// {message, status_code, status, data, extra_param}. It keeps its state in memory, starting from its seed
// (every *.json in stubs/backend/seed/, merged: the club, its offer, its members, and each area's data), and checks
// the `authorization` header against the keys of the club's centers (handed to the routes as the form's
// "authorization"). Each area of the app registers its endpoints from its own
// *Routes class in this folder.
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
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public class ClubServer {
    public static final String API_PATH = "/api/v1/";

    /** One endpoint: the answer envelope for the posted form fields (runs with the server's lock held). */
    public interface Route {
        JsonObject answer(Map<String, String> form);
    }

    private final Gson gson = new Gson();
    private final JsonObject state = new JsonObject();
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private HttpServer server;

    /** Loads and merges every *.json of the seed folder (top-level keys), then registers each area's endpoints. */
    public ClubServer(Path seedDir) throws IOException {
        try (Stream<Path> files = Files.list(seedDir)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".json")).sorted()::iterator) {
                try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                    new JsonParser().parse(reader).getAsJsonObject().entrySet()
                            .forEach(e -> state.add(e.getKey(), e.getValue()));
                }
            }
        }
        route("fitness-center-info/", form -> ok("Fitness center info", state.get("club")));
        route("fitness-center-offer/", form -> ok("Fitness center offer", state.get("offer")));
        ProfileRoutes.register(this);
        DietRoutes.register(this);
        HomeRoutes.register(this);
        SignInRoutes.register(this);
        ClubRoutes.register(this);
        WorkoutRoutes.register(this);
        CommunityRoutes.register(this);
        MoreRoutes.register(this);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** The live state that the routes read and change. */
    JsonObject data() {
        return state;
    }

    /** The member whose CustomerUserId the form names, or null (routes answer unknownMember() then). */
    JsonObject member(Map<String, String> form) {
        String id = form.get("CustomerUserId");
        for (JsonElement m : state.getAsJsonArray("members")) {
            if (id != null && id.equals(m.getAsJsonObject().get("CustomerUserId").getAsString())) {
                return m.getAsJsonObject();
            }
        }
        return null;
    }

    /** The center (fitness-center-list/) whose key (Payload) this is, or null. */
    JsonObject center(String key) {
        for (JsonElement c : state.getAsJsonArray("centers")) {
            if (c.getAsJsonObject().get("Payload").getAsString().equals(key)) return c.getAsJsonObject();
        }
        return null;
    }

    /** The club of a key: the seed's club, under the name and locality of the center the key belongs to. */
    JsonObject club(String key) {
        JsonObject club = state.getAsJsonObject("club").deepCopy();
        JsonObject center = center(key);
        if (center != null) {
            club.add("FitnessCenterName", center.get("FitnessCenterName"));
            club.addProperty("FitnessCenterSubLocality1", center.get("FitnessLocality").getAsString().split(",")[0]);
        }
        return club;
    }

    static JsonObject unknownMember() {
        return error("Unknown member", "404");
    }

    /** Starts listening on 127.0.0.1; port 0 takes a free port. Returns the base URL that the app is pointed at. */
    public synchronized String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(API_PATH, this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + API_PATH;
    }

    /** Stops outside the lock: the server waits for its dispatcher, which may be waiting for the lock in handle. */
    public void stop() {
        HttpServer running;
        synchronized (this) {
            running = server;
            server = null;
        }
        if (running != null) {
            running.stop(0);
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
            Route route = routes.get(path);
            String key = exchange.getRequestHeaders().getFirst("authorization");
            if (!"POST".equals(exchange.getRequestMethod())) {
                code = 405;
                answer = error("Only POST is served", "405");
            } else if (route == null) {
                code = 404;
                answer = error("Unknown endpoint " + path, "404");
            } else if (key == null || !key.equals(state.get("apiKey").getAsString()) && center(key) == null) {
                answer = error("Invalid API key", "401");
            } else {
                byte[] request = readAll(exchange.getRequestBody());
                String type = exchange.getRequestHeaders().getFirst("content-type");
                Map<String, String> form = type != null && type.startsWith("multipart/form-data")
                        ? parseMultipart(request, type) : parseForm(new String(request, StandardCharsets.UTF_8));
                form.put("authorization", key);
                synchronized (this) {
                    answer = route.answer(form);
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

    /** A multipart/form-data body: each text part as its text; a file part's bytes in Base64 under its name, and its
     *  file name under NAME.filename. */
    static Map<String, String> parseMultipart(byte[] body, String type) {
        Map<String, String> form = new LinkedHashMap<>();
        String boundary = type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "");
        // ISO-8859-1 maps each byte to one char and back, so a file part's bytes survive the split.
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + boundary))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(split < 0 ? "" : part.substring(0, split));
            if (!name.find()) continue;
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, split));
            byte[] content = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            if (file.find()) {
                form.put(name.group(1), Base64.getEncoder().encodeToString(content));
                form.put(name.group(1) + ".filename", file.group(1));
            } else {
                form.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    /** Runs the stand-in alone: ClubServer [seed folder] [port]. */
    public static void main(String[] args) throws Exception {
        ClubServer server = new ClubServer(Paths.get(args.length > 0 ? args[0] : "stubs/backend/seed"));
        System.out.println(server.start(args.length > 1 ? Integer.parseInt(args[1]) : 0));
    }
}
