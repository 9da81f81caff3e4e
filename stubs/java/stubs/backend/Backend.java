/*
 * STAND-IN, not the real thing: a small local replacement for the education platform's servers
 * (init JSON, session token, auth, courses, parent, LMS forum, Moodle web service, quiz and board
 * services, packages, payments, pre-login), which can't be had here. It runs in-process on a free
 * localhost port (okhttp's MockWebServer with its own dispatcher), answers from a JSON data file
 * (default: stubs/backend-data.json), issues session ids, checks sign-in credentials, binds the
 * user to the "session-id" header and signs out. Payment answers unpaid.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class Backend {

    /** The settings that point the SDK's fixed hosts at this machine (read by CaldeVioSDK and RestAdapter). */
    public static final String INIT_URL_PROPERTY = "caldevio.init.url";
    public static final String QUIZ_URL_PROPERTY = "caldevio.quiz.url";
    public static final File DEFAULT_DATA = new File("stubs/backend-data.json");

    /** A route's answer to one request. */
    public interface Handler {
        MockResponse handle(Request request);
    }

    private final MockWebServer server = new MockWebServer();
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    /** Session id to signed-in user id; a guest session maps to JsonNull. */
    private final Map<String, JsonElement> sessions = new ConcurrentHashMap<>();
    private final AtomicInteger counter = new AtomicInteger();
    final JsonObject data;
    /** The account routes, whose OTP references the parent routes check. */
    AccountRoutes accounts;
    private final String baseUrl;

    private Backend(File dataFile) throws IOException {
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest recorded) {
                Request request = new Request(recorded);
                synchronized (Backend.this) {
                    for (Map.Entry<String, Handler> route : routes.entrySet()) {
                        if (request.matches(route.getKey())) {
                            return route.getValue().handle(request);
                        }
                    }
                }
                return new MockResponse().setResponseCode(404).setBody("No route for " + recorded.getPath());
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        baseUrl = "http://127.0.0.1:" + server.getPort();
        String text = new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8);
        data = JsonParser.parseString(text.replace("{{server}}", baseUrl)).getAsJsonObject();
        AccountRoutes.register(this);
        CourseRoutes.register(this);
        ParentRoutes.register(this);
        CatalogRoutes.register(this);
        LmsRoutes.register(this);
    }

    /** Starts on a free localhost port with the default data file. */
    public static Backend start() throws IOException {
        return start(DEFAULT_DATA);
    }

    /** Starts on a free localhost port with the caller's data file. */
    public static Backend start(File dataFile) throws IOException {
        return new Backend(dataFile);
    }

    /** Points the init URL and the quiz host, which the SDK fixes in code, at this stand-in. */
    public Backend applySettings() {
        System.setProperty(INIT_URL_PROPERTY, baseUrl + "/clients/init/edu-client.json");
        System.setProperty(QUIZ_URL_PROPERTY, baseUrl);
        return this;
    }

    public String url() {
        return baseUrl;
    }

    public int requestCount() {
        return server.getRequestCount();
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    /** Registers a route; path segments in braces ({id}) match any value, "*" at the end any rest. */
    public synchronized void on(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    // ---- sessions ----

    String newSession() {
        String id = "sess-" + counter.incrementAndGet() + "-" + Long.toHexString(System.nanoTime());
        sessions.put(id, JsonNull.INSTANCE);
        return id;
    }

    boolean knownSession(Request request) {
        return sessions.containsKey(request.sessionId());
    }

    /** The user record bound to the request's session, or null. */
    JsonObject sessionUser(Request request) {
        JsonElement userId = sessions.get(request.sessionId());
        return userId == null || userId.isJsonNull() ? null : find(data.getAsJsonArray("users"), "userId", userId.getAsString());
    }

    void bind(Request request, JsonObject user) {
        sessions.put(request.sessionId(), user == null ? JsonNull.INSTANCE : user.get("userId"));
    }

    int nextId() {
        return 1000 + counter.incrementAndGet();
    }

    // ---- answers ----

    static MockResponse ok(JsonElement response) {
        JsonObject body = new JsonObject();
        body.addProperty("status", true);
        body.add("response", response);
        return raw(body);
    }

    static MockResponse message(String text) {
        JsonObject response = new JsonObject();
        response.addProperty("message", text);
        return ok(response);
    }

    static MockResponse error(int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonObject body = new JsonObject();
        body.addProperty("status", false);
        body.add("error", error);
        return raw(body);
    }

    static MockResponse raw(JsonElement body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString());
    }

    /** A route that needs a known session: 401 otherwise, as the SDK expects for an expired one. */
    Handler session(Handler handler) {
        return request -> knownSession(request) ? handler.handle(request) : error(401, "Session expired");
    }

    /** A route that needs a signed-in user on a known session. */
    Handler signedIn(Handler handler) {
        return session(request -> sessionUser(request) != null ? handler.handle(request) : error(-1000, "User not signed in"));
    }

    // ---- data helpers ----

    /** The first object of array whose field, as text, equals value. */
    static JsonObject find(JsonArray array, String field, String value) {
        if (array == null || value == null) {
            return null;
        }
        for (JsonElement element : array) {
            JsonObject object = element.getAsJsonObject();
            if (object.has(field) && !object.get(field).isJsonNull() && value.equals(object.get(field).getAsString())) {
                return object;
            }
        }
        return null;
    }

    /** The objects of array whose field, as text, equals value. */
    static JsonArray filter(JsonArray array, String field, String value) {
        JsonArray result = new JsonArray();
        if (array != null) {
            for (JsonElement element : array) {
                JsonObject object = element.getAsJsonObject();
                if (object.has(field) && !object.get(field).isJsonNull() && object.get(field).getAsString().equals(value)) {
                    result.add(object);
                }
            }
        }
        return result;
    }

    /** Page pageNo (1-based) of pageSize items. */
    static JsonArray page(JsonArray array, int pageNo, int pageSize) {
        JsonArray result = new JsonArray();
        for (int i = Math.max(0, (pageNo - 1) * pageSize); i < array.size() && i < pageNo * pageSize; i++) {
            result.add(array.get(i));
        }
        return result;
    }

    /** One request as the routes read it: path, query, path and body parameters, session. */
    public static class Request {
        final RecordedRequest recorded;
        final HttpUrl url;
        final Map<String, String> pathParams = new HashMap<>();
        private JsonObject body;

        Request(RecordedRequest recorded) {
            this.recorded = recorded;
            this.url = recorded.getRequestUrl();
        }

        boolean matches(String route) {
            int space = route.indexOf(' ');
            if (!route.substring(0, space).equals(recorded.getMethod())) {
                return false;
            }
            List<String> want = segments(route.substring(space + 1));
            List<String> have = url.pathSegments();
            pathParams.clear();
            for (int i = 0; i < want.size(); i++) {
                String segment = want.get(i);
                if (segment.equals("*")) {
                    return true;
                }
                if (i >= have.size()) {
                    return false;
                }
                if (segment.startsWith("{") && segment.endsWith("}")) {
                    pathParams.put(segment.substring(1, segment.length() - 1), have.get(i));
                } else if (!segment.equals(have.get(i))) {
                    return false;
                }
            }
            return want.size() == have.size();
        }

        private static List<String> segments(String path) {
            List<String> result = new ArrayList<>();
            for (String segment : path.split("/")) {
                if (!segment.isEmpty()) {
                    result.add(segment);
                }
            }
            return result;
        }

        public String path() {
            return url.encodedPath();
        }

        public String query(String name) {
            return url.queryParameter(name);
        }

        public String pathParam(String name) {
            return pathParams.get(name);
        }

        public String header(String name) {
            return recorded.getHeader(name);
        }

        public String sessionId() {
            String id = recorded.getHeader("session-id");
            return id == null ? "" : id;
        }

        /** The JSON body, or the form fields as an object. */
        public JsonObject body() {
            if (body == null) {
                String text = recorded.getBody().readUtf8();
                String type = recorded.getHeader("Content-Type");
                if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                    body = new JsonObject();
                    for (String pair : text.split("&")) {
                        String[] parts = pair.split("=", 2);
                        if (parts[0].isEmpty()) {
                            continue;
                        }
                        try {
                            body.add(URLDecoder.decode(parts[0], "UTF-8"),
                                    new JsonPrimitive(parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : ""));
                        } catch (java.io.UnsupportedEncodingException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                } else {
                    JsonElement parsed = text.isEmpty() ? null : JsonParser.parseString(text);
                    body = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
                }
            }
            return body;
        }

        /** A body field as text, or null. */
        public String field(String name) {
            JsonElement value = body().get(name);
            return value == null || value.isJsonNull() ? null : value.getAsString();
        }
    }
}
