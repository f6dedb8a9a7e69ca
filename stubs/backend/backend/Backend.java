// Stand-in for the app's servers (game API, chat backend, IFSC lookup), which can't be reached here:
// one small HTTP server on 127.0.0.1 that keeps its state in memory and computes each answer from it.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The backend replacement. {@link #start()} binds the port named by the system property
 * {@code mira777.backend.port} (a free one if unset) and sets {@code mira777.server}, the one setting
 * that points the app's server URLs here. Endpoints live in the area classes ({@link Auth}, ...).
 */
public class Backend {
    /** One request: its path, headers and parameters (JSON body, form body or query, merged). */
    public static class Req {
        public final String path;
        public final Map<String, String> headers;
        public final JsonObject params;
        public final Map<String, byte[]> files;

        Req(String path, Map<String, String> headers, JsonObject params, Map<String, byte[]> files) {
            this.path = path;
            this.headers = headers;
            this.params = params;
            this.files = files;
        }

        public String str(String name) {
            JsonElement e = params.get(name);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        public double num(String name) {
            try {
                return Double.parseDouble(str(name));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        public String header(String name) {
            String v = headers.get(name.toLowerCase());
            return v == null ? "" : v;
        }
    }

    /** An answer with an HTTP status other than 200. */
    public static class Status {
        final int code;
        final Object body;

        public Status(int code, Object body) {
            this.code = code;
            this.body = body;
        }
    }

    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** A signed-up user of the game API. */
    public static class User {
        public final String mobile;
        public final int id;
        public String name = "";
        public String username = "";
        public String email = "";
        public String mpin;
        public String deviceId = "";
        public double wallet;
        public boolean blocked;

        User(String mobile, int id) {
            this.mobile = mobile;
            this.id = id;
        }
    }

    // ── History: the wallet ledger and declared results, shared by every area ──

    /** One wallet movement, as the passbook lists it. */
    public static class Entry {
        public final String mobile;
        public final double amount;
        public final double before;
        public final double after;
        public final String description;
        public final java.time.LocalDateTime when = java.time.LocalDateTime.now();

        Entry(String mobile, double amount, double before, double after, String description) {
            this.mobile = mobile;
            this.amount = amount;
            this.before = before;
            this.after = after;
            this.description = description;
        }
    }

    /**
     * A bet placed through api/place-bet, one per number of a request. History reads and settles
     * these; the Bets area's place-bet adds to this same list.
     */
    public static class Bet {
        public final int id;
        public final String mobile;
        public final String market;
        public final String timing;
        public final String number;
        public final String session;
        public final double amount;
        public final java.time.LocalDateTime when = java.time.LocalDateTime.now();
        /** "pending" until the market's result for the bet's day decides it, then "won" or "lost". */
        public String status = "pending";
        public double won;

        public Bet(int id, String mobile, String market, String timing, String number, String session, double amount) {
            this.id = id;
            this.mobile = mobile;
            this.market = market;
            this.timing = timing;
            this.number = number;
            this.session = session;
            this.amount = amount;
        }
    }

    public final List<Entry> ledger = Collections.synchronizedList(new ArrayList<>());
    public final List<Bet> bets = Collections.synchronizedList(new ArrayList<>());
    /** Results by day ("yyyy-MM-dd"), then market (or starline/jackpot slot) name, e.g. "123-68-458". */
    public final Map<String, Map<String, String>> results = new ConcurrentHashMap<>();

    /** Every wallet movement goes through here: moves the user's wallet by amount and records it. */
    public synchronized void ledger(User u, double amount, String description) {
        double before = u.wallet;
        u.wallet += amount;
        ledger.add(new Entry(u.mobile, amount, before, u.wallet, description));
    }

    // ── end of History ──

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static final SecureRandom RANDOM = new SecureRandom();

    public final JsonObject data;
    public final Map<String, User> users = new ConcurrentHashMap<>();
    public final Map<String, String> sessions = new ConcurrentHashMap<>();
    public final Map<String, String> otps = new ConcurrentHashMap<>();
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private HttpServer server;

    public Backend() {
        data = JsonParser.parseReader(new InputStreamReader(
                Backend.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        Auth.register(this);
        Home.register(this);
        Bets.register(this);
        History.register(this);
        Funds.register(this);
        Chat.register(this);
        Content.register(this);
    }

    public static Backend start() throws IOException {
        Backend b = new Backend();
        int port = Integer.getInteger("mira777.backend.port", 0);
        b.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        b.server.createContext("/", b::serve);
        b.server.start();
        System.setProperty("mira777.backend.port", String.valueOf(b.server.getAddress().getPort()));
        System.setProperty("mira777.server", b.url());
        return b;
    }

    public void stop() {
        server.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Answers the path with the handler; returns the one it replaces. */
    public Handler route(String path, Handler handler) {
        return routes.put(path, handler);
    }

    /** The signed-in user of a request's {@code session} header, or null. */
    public User user(Req req) {
        String mobile = sessions.get(req.header("session"));
        return mobile == null ? null : users.get(mobile);
    }

    public User signUp(String mobile) {
        return users.computeIfAbsent(mobile, m -> new User(m, users.size() + 1));
    }

    public String newSession(User user) {
        String token = Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong());
        sessions.put(token, user.mobile);
        return token;
    }

    /** A map in key, value order, for JSON answers. */
    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    public static Map<String, Object> fail(String message) {
        return map("success", false, "message", message, "error", message);
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        Object answer;
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Map<String, String> headers = new LinkedHashMap<>();
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
            byte[] body = ex.getRequestBody().readAllBytes();
            Map<String, byte[]> files = new LinkedHashMap<>();
            JsonObject params = parse(ex.getRequestURI().getRawQuery(), headers.getOrDefault("content-type", ""), body, files);
            requests.add(path);
            Handler h = routes.get(path);
            if (h == null) h = routes.get(path.replaceFirst("/[^/]*$", "/*"));
            if (h == null) {
                status = 404;
                answer = fail("Not found: " + path);
            } else {
                answer = h.handle(new Req(path, headers, params, files));
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            answer = fail(String.valueOf(e));
        }
        if (answer instanceof Status) {
            status = ((Status) answer).code;
            answer = ((Status) answer).body;
        }
        byte[] out;
        String type = "application/json; charset=utf-8";
        if (answer instanceof byte[]) {
            out = (byte[]) answer;
            type = "application/octet-stream";
        } else if (answer instanceof String) {
            out = ((String) answer).getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else {
            out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Query, JSON, form and multipart parameters in one object; multipart files go to files. */
    static JsonObject parse(String query, String contentType, byte[] body, Map<String, byte[]> files) {
        JsonObject params = new JsonObject();
        form(query, params);
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (contentType.startsWith("multipart/")) {
            multipart(contentType, body, params, files);
        } else if (text.startsWith("{")) {
            JsonParser.parseString(text).getAsJsonObject().entrySet().forEach(e -> params.add(e.getKey(), e.getValue()));
        } else {
            form(text, params);
        }
        return params;
    }

    private static void form(String encoded, JsonObject params) {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            params.addProperty(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void multipart(String contentType, byte[] body, JsonObject params, Map<String, byte[]> files) {
        String boundary = "--" + contentType.replaceFirst(".*boundary=", "").replace("\"", "");
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String value = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            if (head.contains("filename=")) {
                files.put(name.group(1), value.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                params.addProperty(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }
}
