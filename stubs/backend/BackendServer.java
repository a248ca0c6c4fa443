/*
 * Stand-in for the app's backend (the real one cannot be had): a small REST server on the JDK's
 * com.sun.net.httpserver that answers exactly the calls of the app's CustomerApiService and
 * InfoService, in the JSON shapes its Api* classes read, plus the location-tracking socket.io server
 * (TrackingServer) and an operator hook that plays the valets' side of a request. State is in memory
 * (Store); cities, areas, grids, services, promo codes, templates and valets come from seed.json.
 *
 * Run alone (from the project root):
 *   mvn -q -o dependency:build-classpath -Dmdep.outputFile=/tmp/cp.txt
 *   javac -d /tmp/backend-classes -cp "$(cat /tmp/cp.txt)" stubs/backend/*.java
 *   java -cp "/tmp/backend-classes:$(cat /tmp/cp.txt)" backend.BackendServer [port=8080] [seed=stubs/backend/seed.json] [trackingPort=8050]
 * In tests: new BackendServer().start(0, "stubs/backend/seed.json"); getPort(); startTracking(8050); stop().
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The backend stand-in: start(port, seedPath) / startTracking(port) / stop(), and the operator calls.
 */
public class BackendServer {

    /** Host and port of the app's fixed tracking URL (http://tracking.backend.example:8050). */
    public static final String TRACKING_HOST = "tracking.backend.example";
    public static final int TRACKING_PORT = 8050;
    public static final String DEFAULT_SEED = "stubs/backend/seed.json";

    private final Gson gson = new Gson();
    private final List<Route> routes = new ArrayList<>();
    private Store store;
    private HttpServer http;
    private ExecutorService executor;
    private TrackingServer tracking;

    /** Starts the REST server on 127.0.0.1:port (0 = a free port) with the seed file (null = DEFAULT_SEED). */
    public synchronized BackendServer start(int port, String seedPath) throws IOException {
        store = new Store(seedPath != null ? seedPath : DEFAULT_SEED);
        routes.clear();
        routes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
        Store.log("REST on " + getBaseUrl());
        return this;
    }

    /** Starts the tracking socket on 127.0.0.1:port (the app's URL implies TRACKING_PORT). */
    public synchronized BackendServer startTracking(int port) {
        tracking = new TrackingServer("127.0.0.1", port, (token, requestId) -> {
            synchronized (this) {
                return store.mayTrack(token, requestId);
            }
        });
        tracking.start();
        Store.log("tracking socket on 127.0.0.1:" + port);
        return this;
    }

    public synchronized void stop() {
        if (tracking != null) tracking.stop();
        tracking = null;
        if (http != null) http.stop(0);
        http = null;
        if (executor != null) executor.shutdownNow();
        executor = null;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The base URL to give the app (pref "endpoint_key"). */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    // ------------------------------------------------------------------ operator calls (also under /operator/)

    /**
     * Plays the valets' side: moves a request to "assigned", "parked", "return_requested",
     * "returning", "delivered", "finished", "cancelled" or a state number 0-6. Returns the request
     * as the app will read it.
     */
    public synchronized JsonObject advance(String requestId, String state) {
        try {
            return store.advance(requestId, state);
        } catch (Store.ApiError e) {
            throw new IllegalArgumentException(requestId + " -> " + state + ": " + e.status);
        }
    }

    /**
     * Plays the clock for a booking: moves its pickup to that many minutes from now (its return
     * keeps the stay), as when the booking's time comes near. Returns the booking as the app reads it.
     */
    public synchronized JsonObject bookingDueIn(String bookingId, int minutes) {
        return store.bookingDueIn(bookingId, minutes);
    }

    /** The pending password-recovery code of the user with that phone or email (also in the log). */
    public synchronized String recoveryCode(String phoneOrEmail) {
        return store.recoveryCode(phoneOrEmail);
    }

    /** Every request, with "user" and "cancelled" added, and the customer's "feedback" once sent. */
    public synchronized JsonArray requests() {
        return store.allRequests();
    }

    /** One request as the app reads it, or null. */
    public synchronized JsonObject request(String requestId) {
        return store.request(requestId);
    }

    /** The track payloads the app sent for a request ({lat, lng, acc, bat, t}), oldest first. */
    public List<Map<String, Object>> tracks(String requestId) {
        TrackingServer t = tracking;
        return t == null ? new ArrayList<>() : t.tracks(requestId);
    }

    // ------------------------------------------------------------------ routes

    private interface Handler {
        JsonElement handle(Call c) throws IOException;
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.path = Pattern.compile(path.replace("{}", "([^/]+)"));
            this.handler = handler;
        }
    }

    /** One incoming call: caller, path parameters, query, body. */
    private final class Call {
        String user;
        List<String> params = new ArrayList<>();
        Map<String, String> query = new HashMap<>();
        byte[] raw;
        String contentType;
        String baseUrl;

        String p(int i) {
            return params.get(i);
        }

        JsonObject body() {
            try {
                JsonObject o = raw.length == 0 ? null : gson.fromJson(new String(raw, StandardCharsets.UTF_8), JsonObject.class);
                return o != null ? o : new JsonObject();
            } catch (JsonSyntaxException e) {
                throw Store.fail("expected_field_not_found");
            }
        }
    }

    private void on(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    private void routes() {
        // users and auth
        on("POST", "/api/users/register", c -> store.register(c.body()));
        on("POST", "/auth/local", c -> store.login(c.body()));
        on("POST", "/auth/local/password_reset/sms", c -> store.requestRecovery(c.body()));
        on("POST", "/auth/local/password_recovery/sms", c -> store.recoverPassword(c.body()));
        on("GET", "/api/users/me", c -> store.me(c.user));
        on("PUT", "/api/v2/users/{}", c -> store.updateUser(c.user, c.p(0), c.body()));
        on("POST", "/api/users/me/avatar", c -> store.setAvatar(c.user, multipartPart(c.raw, c.contentType, "avatar"), c.baseUrl));
        on("PUT", "/api/users/{}/password", c -> store.changePassword(c.user, c.p(0), c.body()));
        on("PUT", "/api/users/me/push_token", c -> store.pushToken(c.user, c.body()));
        // vehicles (by licence plate)
        on("GET", "/api/users/me/vehicles", c -> store.vehicles(c.user));
        on("POST", "/api/v2/users/me/vehicles", c -> store.addVehicle(c.user, c.body()));
        on("PUT", "/api/v2/users/me/vehicles/{}", c -> store.updateVehicle(c.user, c.p(0), c.body()));
        on("DELETE", "/api/users/me/vehicles/{}", c -> store.deleteVehicle(c.user, c.p(0)));
        on("PUT", "/api/users/me/vehicles/{}/select", c -> store.selectVehicle(c.user, c.p(0)));
        // payment methods and tax data
        on("GET", "/api/v2/users/{}/payment_methods", c -> store.paymentMethods(c.user, c.p(0)));
        on("POST", "/api/v2/users/{}/payment_methods_from_token", c -> store.addPaymentMethod(c.user, c.p(0), c.body()));
        on("PUT", "/api/v2/users/{}/payment_methods/{}", c -> store.updatePaymentMethod(c.user, c.p(0), c.p(1), c.body()));
        on("PUT", "/api/users/{}/payment_methods/{}/select", c -> store.selectPaymentMethod(c.user, c.p(0), c.p(1)));
        on("DELETE", "/api/users/{}/payment_methods/{}", c -> store.deletePaymentMethod(c.user, c.p(0), c.p(1)));
        on("POST", "/api/taxdata", c -> store.createTaxData(c.user, c.body()));
        on("GET", "/api/taxdata/own", c -> store.ownTaxData(c.user));
        // cities, areas, services, rates, templates
        on("GET", "/api/cities", c -> store.cities());
        on("GET", "/api/areagrids/{}", c -> store.areaGrid(c.p(0)));
        on("GET", "/api/c/areas", c -> store.areas());
        on("GET", "/api/c/areas/{}", c -> store.area(c.p(0)));
        on("GET", "/api/c/areas/{}/services", c -> store.areaServices(c.p(0)));
        on("GET", "/api/ratecalculator", c -> store.rateCalculator(c.query));
        on("GET", "/api/contenttemplates/search", c -> store.infoTemplate(c.query.get("key"), c.query.get("language"), c.query.get("filter")));
        // promo codes
        on("GET", "/api/c/promocodes", c -> store.promoCodes(c.user));
        on("POST", "/api/c/promocodes/{}/apply", c -> store.applyPromo(c.user, c.p(0)));
        // bookings
        on("GET", "/api/c/bookings", c -> store.bookings(c.user));
        on("POST", "/api/c/bookings", c -> store.createBooking(c.user, c.body()));
        on("PUT", "/api/c/bookings/{}", c -> store.updateBooking(c.user, c.p(0), c.body()));
        on("PUT", "/api/c/bookings/{}/cancel", c -> store.cancelBooking(c.user, c.p(0)));
        on("POST", "/api/c/bookings/{}/converttorequest", c -> store.convertBooking(c.user, c.p(0)));
        // requests
        on("GET", "/api/c/requests", c -> store.currentRequest(c.user));
        on("POST", "/api/c/requests", c -> store.createRequest(c.user, c.body()));
        on("GET", "/api/c/requests/history", c -> store.history(c.user));
        on("PUT", "/api/c/requests/me/services/{}", c -> store.changeExtraService(c.user, c.p(0), true));
        on("DELETE", "/api/c/requests/me/services/{}", c -> store.changeExtraService(c.user, c.p(0), false));
        on("POST", "/api/c/requests/{}/return", c -> store.requestReturn(c.user, c.p(0), c.body()));
        on("PUT", "/api/c/requests/{}/cancel", c -> store.cancelRequest(c.user, c.p(0)));
        on("PUT", "/api/c/requests/{}/cancel_return", c -> store.cancelReturn(c.user, c.p(0)));
        on("POST", "/api/c/requests/{}/feedback", c -> store.feedback(c.user, c.p(0), c.body()));
        // operator (no token)
        on("POST", "/operator/requests/{}/state/{}", c -> store.advance(c.p(0), c.p(1)));
        on("GET", "/operator/requests", c -> store.allRequests());
        on("GET", "/operator/requests/{}", c -> {
            JsonObject r = store.request(c.p(0));
            if (r == null) throw Store.notFound();
            return r;
        });
        on("GET", "/operator/recovery_code", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("recovery_code", store.recoveryCode(c.query.get("user")));
            return o;
        });
        on("GET", "/operator/tracks/{}", c -> gson.toJsonTree(tracks(c.p(0))));
    }

    // ------------------------------------------------------------------ HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            String path = ex.getRequestURI().getRawPath();
            byte[] raw = readAll(ex.getRequestBody());
            if (path.startsWith("/avatars/") && method.equals("GET")) {
                serveAvatar(ex, decode(path.substring("/avatars/".length())));
                return;
            }
            Call call = new Call();
            call.raw = raw;
            call.contentType = ex.getRequestHeaders().getFirst("Content-Type");
            String host = ex.getRequestHeaders().getFirst("Host");
            call.baseUrl = "http://" + (host != null ? host : "127.0.0.1:" + getPort());
            parseQuery(ex.getRequestURI().getRawQuery(), call.query);
            Route route = null;
            for (Route r : routes) {
                Matcher m = r.path.matcher(path);
                if (r.method.equals(method) && m.matches()) {
                    route = r;
                    for (int i = 1; i <= m.groupCount(); i++) call.params.add(decode(m.group(i)));
                    break;
                }
            }
            JsonElement reply;
            synchronized (this) {
                if (route == null) throw Store.notFound();
                // As the app does: paths naming auth or register go without a token.
                if (!path.startsWith("/operator/") && !path.contains("auth") && !path.contains("register")) {
                    String header = ex.getRequestHeaders().getFirst("Authorization");
                    String token = header != null && header.startsWith("Bearer ") ? header.substring(7).trim() : null;
                    call.user = store.userForToken(token);
                    if (call.user == null) throw new Store.ApiError(401, "UNAUTHORIZED");
                }
                reply = route.handler.handle(call);
            }
            send(ex, 200, reply);
        } catch (Store.ApiError e) {
            send(ex, e.code, errorBody(e.status));
        } catch (RuntimeException e) {
            Store.log("error on " + ex.getRequestMethod() + " " + ex.getRequestURI() + ": " + e);
            send(ex, 500, errorBody("SERVER_ERROR"));
        }
    }

    private void send(HttpExchange ex, int code, JsonElement body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private void serveAvatar(HttpExchange ex, String name) throws IOException {
        byte[] picture;
        synchronized (this) {
            picture = store.avatar(name);
        }
        if (picture == null) {
            send(ex, 404, errorBody("NOT_FOUND"));
            return;
        }
        ex.getResponseHeaders().set("Content-Type", "image/jpeg");
        ex.sendResponseHeaders(200, picture.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(picture);
        }
    }

    private static JsonObject errorBody(String code) {
        JsonObject err = new JsonObject();
        err.addProperty("status", code);
        err.addProperty("msg_id", code);
        return err;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseQuery(String rawQuery, Map<String, String> into) {
        if (rawQuery == null) return;
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Percent-decoding of one path segment ('+' stays a plus). */
    private static String decode(String segment) {
        try {
            return URLDecoder.decode(segment.replace("+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The bytes of the named part of a multipart/form-data body, or null. */
    static byte[] multipartPart(byte[] body, String contentType, String name) {
        if (contentType == null || !contentType.toLowerCase(Locale.ROOT).startsWith("multipart/")) return null;
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!bm.find()) return null;
        byte[] delimiter = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int headersStart = at + delimiter.length + 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(body, delimiter, headersStart);
            if (headersEnd < 0 || next < 0) return null;
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.ISO_8859_1);
            if (headers.matches("(?is).*content-disposition:[^\r\n]*name=\"" + Pattern.quote(name) + "\".*")) {
                int start = headersEnd + 4, end = next - 2;
                byte[] part = new byte[Math.max(0, end - start)];
                System.arraycopy(body, start, part, 0, part.length);
                return part;
            }
            at = next;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** Args: [port (default 8080)] [seed file (default stubs/backend/seed.json)] [tracking port (default 8050)]. */
    public static void main(String[] args) throws IOException, InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String seed = args.length > 1 ? args[1] : DEFAULT_SEED;
        int trackingPort = args.length > 2 ? Integer.parseInt(args[2]) : TRACKING_PORT;
        BackendServer server = new BackendServer().start(port, seed);
        server.startTracking(trackingPort);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        Store.log("operator: POST " + server.getBaseUrl() + "/operator/requests/<id>/state/<assigned|parked|returning|delivered|...>");
        Thread.currentThread().join();
    }
}
