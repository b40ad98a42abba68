package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/*
 * Stand-in for the app's back-end, which can't be had here: the web host www.cardapp.example, the node API
 * api.cardapp.example, pay.cardapp.example, the country hosts (no/uk/pl/fr and api-no/uk/pl/fr).intlcard.example,
 * the education API susanavet2.skolverket.se and the image URLs of the data. One HTTPS server on 127.0.0.1 keeps
 * members, tokens, favourites, coupon use... in memory (State), seeds its catalogue from the data directory and
 * computes every answer from that state and the request. Each area registers its routes from its own class
 * (SessionRoutes, DiscountRoutes, Images, ...) by host group ("node", "web", "pay", "susa" or "*"), method and path
 * (a path ending in "*" matches by prefix).
 */
public class Server {
    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    public static final String WEB = "https://www.cardapp.example";

    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    record Route(String group, String method, String path, boolean prefix, Handler handler) {
    }

    static final List<Route> routes = new ArrayList<>();

    public static void route(String group, String method, String path, Handler handler) {
        boolean prefix = path.endsWith("*");
        routes.add(new Route(group, method, prefix ? path.substring(0, path.length() - 1) : trim(path), prefix, handler));
    }

    public static void main(String[] args) throws Exception {
        String keystore = null, storepass = "changeit";
        int port = 443;
        List<Path> data = new ArrayList<>();
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--keystore" -> keystore = args[i + 1];
                case "--storepass" -> storepass = args[i + 1];
                case "--data" -> data.add(Path.of(args[i + 1]));
                case "--port" -> port = Integer.parseInt(args[i + 1]);
                default -> throw new IllegalArgumentException("unknown option " + args[i]);
            }
        }
        if (keystore == null || data.isEmpty()) {
            System.err.println("usage: stubserver.Server --keystore <p12> [--storepass <pw>] --data <dir> [--data <overlay dir>] [--port 443]");
            System.exit(2);
        }
        State.load(data);
        SessionRoutes.register();
        DiscountRoutes.register();
        MemberRoutes.register();
        EventRoutes.register();
        CardRoutes.register();
        ContentRoutes.register();
        EducationRoutes.register();
        Images.register();

        KeyStore store = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(keystore)) {
            store.load(in, storepass.toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(store, storepass.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 64);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", Server::serve);
        server.setExecutor(Executors.newFixedThreadPool(8));
        server.start();
        System.out.println("stub server listening on https://127.0.0.1:" + port);
    }

    static void serve(HttpExchange exchange) {
        Resp resp;
        Req req = null;
        try {
            req = new Req(exchange);
            Route route = find(req);
            if (route == null) {
                throw new ApiException(404, "ERR_NOT_FOUND", "No route for " + req.method + " " + req.path);
            }
            req.rest = route.prefix ? req.path.substring(route.path.length()) : "";
            Object result;
            synchronized (State.class) {
                result = route.handler.handle(req);
            }
            resp = result instanceof Resp r ? r : new Resp(200, toJson(result));
        } catch (ApiException e) {
            resp = new Resp(e.status, e.body());
        } catch (Exception e) {
            e.printStackTrace();
            resp = new Resp(500, new ApiException(500, "ERR_INTERNAL", String.valueOf(e)).body());
        }
        try (exchange) {
            exchange.getResponseHeaders().set("Content-Type", resp.contentType);
            exchange.sendResponseHeaders(resp.status, resp.body.length == 0 ? -1 : resp.body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(resp.body);
        } catch (Exception e) {
            System.err.println("response failed: " + e);
        }
        System.out.println(exchange.getRequestMethod() + " " + (req == null ? "?" : req.host) + exchange.getRequestURI() + " -> " + resp.status);
    }

    static Route find(Req req) {
        Route best = null;
        for (Route route : routes) {
            if (!route.method.equals(req.method) || !(route.group.equals("*") || route.group.equals(req.group))) {
                continue;
            }
            if (!route.prefix && route.path.equals(trim(req.path))) {
                return route;
            }
            if (route.prefix && req.path.startsWith(route.path) && req.path.length() > route.path.length()
                    && (best == null || route.path.length() > best.path.length())) {
                best = route;
            }
        }
        return best;
    }

    static String trim(String path) {
        return path.length() > 1 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
    }

    public static String group(String host) {
        if (host.equals("api.cardapp.example") || host.startsWith("api-")) return "node";
        if (host.equals("pay.cardapp.example")) return "pay";
        if (host.equals("susanavet2.skolverket.se")) return "susa";
        return "web";
    }

    /** Country of a country host (api-no / no.intlcard.example → "NO"), "SE" for the Swedish hosts. */
    public static String country(String host) {
        if (!host.endsWith(".intlcard.example")) return "SE";
        String first = host.substring(0, host.indexOf('.'));
        return first.substring(first.indexOf('-') + 1).toUpperCase();
    }

    // ---- JSON helpers ----

    public static JsonElement toJson(Object value) {
        return value instanceof JsonElement element ? element : GSON.toJsonTree(value);
    }

    /** obj("a", 1, "b", "x") → {"a":1,"b":"x"}; null values stay as JSON null. */
    public static JsonObject obj(Object... keyValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            object.add((String) keyValues[i], toJson(keyValues[i + 1]));
        }
        return object;
    }

    public static JsonArray arr(Iterable<?> values) {
        JsonArray array = new JsonArray();
        for (Object value : values) array.add(toJson(value));
        return array;
    }

    public static String str(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    public static int integer(JsonObject object, String key, int fallback) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? fallback : value.getAsInt();
    }

    public static boolean bool(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value != null && !value.isJsonNull() && value.getAsBoolean();
    }

    public static List<JsonObject> list(JsonElement array) {
        List<JsonObject> objects = new ArrayList<>();
        if (array != null && array.isJsonArray()) array.getAsJsonArray().forEach(e -> objects.add(e.getAsJsonObject()));
        return objects;
    }

    /** A text that is a plain string or an object keyed by language with "default" as fallback. */
    public static String localized(JsonElement text, String language) {
        if (text == null || text.isJsonNull()) return null;
        if (!text.isJsonObject()) return text.getAsString();
        JsonObject byLanguage = text.getAsJsonObject();
        return str(byLanguage, byLanguage.has(language) ? language : "default");
    }

    static Map<String, String> parseForm(String text) {
        Map<String, String> values = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) return values;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            values.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return values;
    }

    // ---- request, response, errors ----

    public static class Req {
        public final String method, host, group, country, path, token;
        public final Map<String, String> query, body;
        public final HttpExchange exchange;
        public final byte[] raw;
        public String rest = "";

        Req(HttpExchange exchange) throws Exception {
            this.exchange = exchange;
            method = exchange.getRequestMethod();
            String hostHeader = exchange.getRequestHeaders().getFirst("Host");
            host = hostHeader == null ? "api.cardapp.example" : hostHeader.replaceFirst(":\\d+$", "").toLowerCase();
            group = group(host);
            country = country(host);
            path = exchange.getRequestURI().getRawPath();
            query = parseForm(exchange.getRequestURI().getRawQuery());
            raw = exchange.getRequestBody().readAllBytes();
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            body = new LinkedHashMap<>();
            if (type.contains("json") || text.startsWith("{")) {
                try {
                    if (!text.isEmpty()) JsonParser.parseString(text).getAsJsonObject().entrySet().forEach(e -> body.put(e.getKey(),
                            e.getValue().isJsonNull() ? null : e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
                } catch (RuntimeException e) {
                    throw new ApiException(400, "ERR_INVALID_BODY", "The body is not a JSON object");
                }
            } else if (!type.startsWith("multipart/")) {
                body.putAll(parseForm(text));
            }
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            token = authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7).trim() : null;
        }

        /** A body value, else a query value, else null. */
        public String param(String name) {
            return body.get(name) != null ? body.get(name) : query.get(name);
        }

        public String required(String name) {
            String value = param(name);
            if (value == null || value.isBlank()) throw new ApiException(400, "ERR_MISSING_PARAMETER", "Missing parameter: " + name);
            return value.trim();
        }

        public int requiredInt(String name) {
            try {
                return Integer.parseInt(required(name));
            } catch (NumberFormatException e) {
                throw new ApiException(400, "ERR_INVALID_PARAMETER", "Not a number: " + name);
            }
        }

        /** The member of a valid access token, or null without one. */
        public JsonObject member() {
            return State.memberForAccessToken(token);
        }

        public JsonObject requireMember() {
            JsonObject member = member();
            if (member == null) throw new ApiException(401, "ERR_UNAUTHORIZED", "Not logged in or the session has expired");
            return member;
        }
    }

    public static class Resp {
        final int status;
        final byte[] body;
        final String contentType;

        public Resp(int status, byte[] body, String contentType) {
            this.status = status;
            this.body = body;
            this.contentType = contentType;
        }

        Resp(int status, JsonElement json) {
            this(status, GSON.toJson(json).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        }
    }

    /** An error answered in the shape networking/ApiError reads: statusCode, code, error, message. */
    public static class ApiException extends RuntimeException {
        final int status;
        final String code;

        public ApiException(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }

        JsonObject body() {
            String error = switch (status) {
                case 400 -> "Bad Request";
                case 401 -> "Unauthorized";
                case 403 -> "Forbidden";
                case 404 -> "Not Found";
                case 409 -> "Conflict";
                case 410 -> "Gone";
                default -> "Internal Server Error";
            };
            return obj("statusCode", status, "code", code, "error", error, "message", getMessage());
        }
    }
}
