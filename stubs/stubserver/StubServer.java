// Stand-in for the app's PHP server (login.php, register.php, chat.php, community.php, pulses.php,
// upload_chunked.php, ...): the HTTP core, routing and JSON helpers. Start it with
// StubServer.start(port) or `java stubserver.StubServer [port]`; point the app's base URL at
// http://127.0.0.1:PORT/.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** A small working replacement of the app's server, keeping all data in memory. */
public final class StubServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final SecureRandom RANDOM = new SecureRandom();
    /** The PHP server runs on Indian time; the app reads zone-less times as Asia/Kolkata. */
    static final ZoneId ZONE = ZoneId.of("Asia/Kolkata");
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZONE);
    private static final DateTimeFormatter CLOCK = DateTimeFormatter.ofPattern("h:mm a", Locale.US).withZone(ZONE);
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd").withZone(ZONE);

    /** One endpoint handler. */
    interface Handler {
        Reply handle(Request r) throws Exception;
    }

    /** An HTTP reply: status code, content type and body. */
    static final class Reply {
        final int code;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int code, String contentType, byte[] body) {
            this.code = code;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(int code, Object value) {
            return new Reply(code, "application/json; charset=utf-8", GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Thrown by handlers to refuse a request: status "error" with a message and an HTTP code. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        final Map<String, Object> extra;

        ApiError(int code, String message, Map<String, Object> extra) {
            super(message);
            this.code = code;
            this.extra = extra;
        }
    }

    final Store store = new Store();
    final Media media;
    final Accounts accounts;
    final Chats chats;
    final Community community;
    final Pulses pulses;
    final Realtime realtime;
    final Skills skills = new Skills();
    final AiModels aiModels;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Object lock = new Object();
    private final HttpServer http;
    private final ExecutorService pool;

    private StubServer(int port) throws IOException, InterruptedException {
        media = new Media(this);
        accounts = new Accounts(this);
        chats = new Chats(this);
        community = new Community(this);
        pulses = new Pulses(this);
        aiModels = new AiModels(this);
        media.register();
        accounts.register();
        chats.register();
        community.register();
        pulses.register();
        aiModels.register();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
        pool = Executors.newFixedThreadPool(8);
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
        realtime = new Realtime(port == 0 ? 0 : port + 1);
    }

    /** Starts a server on 127.0.0.1; port 0 picks any free port. */
    public static StubServer start(int port) throws IOException, InterruptedException {
        StubServer server = new StubServer(port);
        log("listening on " + server.baseUrl() + " and " + server.realtimeUrl());
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The realtime socket's address (ws://127.0.0.1:PORT/ws/), for the app's gc365.realtimeUrl. */
    public String realtimeUrl() {
        return realtime.url();
    }

    public void stop() {
        http.stop(0);
        try {
            realtime.stop();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        pool.shutdownNow();
        log("stopped");
    }

    /** Marks an account as VIP and/or admin, the way the server's admin console would. */
    public void setRole(String username, boolean vip, boolean admin) {
        synchronized (lock) {
            Store.Account a = store.account(username);
            if (a == null) throw new IllegalArgumentException("No such user: " + username);
            a.vip = vip;
            a.admin = admin;
            log("role of @" + a.username + ": vip=" + vip + " admin=" + admin);
        }
    }

    /** Sets what app_config.php reports, the way the server's admin console would. */
    public void setAppConfig(String minVersion, boolean forceUpdate, String downloadUrl,
                             boolean maintenance, String maintenanceMessage, String whatsappNumber) {
        synchronized (lock) {
            Store.AppConfig c = store.config;
            c.minVersion = minVersion;
            c.forceUpdate = forceUpdate;
            c.downloadUrl = downloadUrl;
            c.maintenance = maintenance;
            c.maintenanceMessage = maintenanceMessage;
            c.whatsappNumber = whatsappNumber;
            log("app config: min_version=" + minVersion + " force_update=" + forceUpdate + " maintenance=" + maintenance);
        }
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer server = start(port);
        System.out.println(server.baseUrl());
    }

    /** Prints one line of the server's log; one-time codes appear only here. */
    static void log(String line) {
        System.out.println("[stubserver] " + line);
    }

    // ---------------------------------------------------------------- routing

    void route(String script, String action, Handler handler) {
        routes.put(script + "?" + action, handler);
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        String path = ex.getRequestURI().getPath();
        path = path.startsWith("/") ? path.substring(1) : path;
        String label = ex.getRequestMethod() + " " + path;
        try {
            if (ex.getRequestMethod().matches("GET|HEAD") && path.startsWith("uploads/")) {
                reply = media.serveFile(path, ex.getRequestHeaders().getFirst("Range"));
            } else {
                byte[] body = ex.getRequestBody().readAllBytes();
                Request r = new Request(ex.getRequestMethod(), path, ex.getRequestURI().getRawQuery(), ex.getRequestHeaders(), body);
                label += r.action().isEmpty() ? "" : "?action=" + r.action();
                Handler h = routes.get(path + "?" + r.action());
                if (h == null) h = routes.get(path + "?");
                if (h == null && path.startsWith("skills/")) h = skills::serve;
                if (h == null) {
                    reply = Reply.json(404, map("status", "error", "message", "Unknown endpoint: " + path + " " + r.action()));
                } else {
                    synchronized (lock) {
                        reply = run(h, r);
                    }
                }
            }
        } catch (Exception e) {
            log("error in " + label + ": " + e);
            reply = Reply.json(500, map("status", "error", "message", "Server error: " + e.getMessage()));
        }
        log(label + " -> " + reply.code);
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        for (Map.Entry<String, String> h : reply.headers.entrySet()) ex.getResponseHeaders().set(h.getKey(), h.getValue());
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(reply.code, head || reply.body.length == 0 ? -1 : reply.body.length);
        if (!head && reply.body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.body);
            }
        }
        ex.close();
    }

    private static Reply run(Handler h, Request r) throws Exception {
        try {
            return h.handle(r);
        } catch (ApiError e) {
            Map<String, Object> body = map("status", "error", "message", e.getMessage());
            if (e.extra != null) body.putAll(e.extra);
            return Reply.json(e.code, body);
        }
    }

    // ---------------------------------------------------------------- helpers for the areas

    /** Builds an ordered map from key/value pairs; null values are left out of the JSON. */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** A 200 reply with status "success" and the given fields. */
    static Reply ok(Object... kv) {
        Map<String, Object> m = map("status", "success");
        m.putAll(map(kv));
        return Reply.json(200, m);
    }

    static Reply ok(Map<String, Object> fields) {
        Map<String, Object> m = map("status", "success");
        m.putAll(fields);
        return Reply.json(200, m);
    }

    /** Refuses with HTTP 200 and status "error", the way most of the app's calls read a rejected request (the photo pulse upload reads only HTTP errors). */
    static ApiError fail(String message, Object... extra) {
        return new ApiError(200, message, extra.length == 0 ? null : map(extra));
    }

    static ApiError httpError(int code, String message) {
        return new ApiError(code, message, null);
    }

    static String dateTime(long millis) {
        return millis <= 0 ? null : DATE_TIME.format(Instant.ofEpochMilli(millis));
    }

    static String clock(long millis) {
        return CLOCK.format(Instant.ofEpochMilli(millis)).toLowerCase(Locale.ROOT);
    }

    static String day(long millis) {
        return DAY.format(Instant.ofEpochMilli(millis));
    }

    /** Reads "yyyy-MM-dd HH:mm:ss" (Indian time) or epoch seconds/millis; 0 when unreadable. */
    static long parseTime(String text) {
        if (text == null || text.isBlank()) return 0;
        String t = text.trim();
        try {
            long n = Long.parseLong(t);
            return n < 10_000_000_000L ? n * 1000 : n;
        } catch (NumberFormatException ignored) {
            // not a number
        }
        try {
            return java.time.LocalDateTime.parse(t.replace(' ', 'T')).atZone(ZONE).toInstant().toEpochMilli();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** "just now", "5 min ago", ... as the app shows last-seen times. */
    static String ago(long millis) {
        long s = Math.max(0, (System.currentTimeMillis() - millis) / 1000);
        if (s < 60) return "just now";
        if (s < 3600) return (s / 60) + " min ago";
        if (s < 86400) return (s / 3600) + " h ago";
        return (s / 86400) + " d ago";
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static int flagValue(boolean b) {
        return b ? 1 : 0;
    }
}
