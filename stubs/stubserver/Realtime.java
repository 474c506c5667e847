// Stand-in for the app's realtime socket (wss://realtime.example/ws/?username=...): a WebSocket
// server, through the served Java-WebSocket library, that relays the events the app reads
// (typing, new message, a squad call's joins, leaves, end and signals) from one account to the
// other account's open sockets.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static stubserver.StubServer.log;
import static stubserver.StubServer.map;

/** The socket of each signed-in username, and the relay between them. */
final class Realtime extends WebSocketServer {

    private final Map<WebSocket, String> users = new ConcurrentHashMap<>();
    /** Squad call events for a call member with no open socket, by lower-case username. */
    private final Map<String, List<String>> waiting = new ConcurrentHashMap<>();
    private final CountDownLatch started = new CountDownLatch(1);

    Realtime(int port) throws InterruptedException {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        setReuseAddr(true);
        start();
        started.await(10, TimeUnit.SECONDS);
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket socket, ClientHandshake handshake) {
        String query = URI.create(handshake.getResourceDescriptor()).getRawQuery();
        String username = "";
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("username=")) username = URLDecoder.decode(pair.substring(9), StandardCharsets.UTF_8);
        }
        if (username.isBlank()) {
            socket.close(1008, "username is required");
            return;
        }
        synchronized (this) {
            users.put(socket, username.toLowerCase(Locale.ROOT));
            List<String> kept = waiting.remove(username.toLowerCase(Locale.ROOT));
            if (kept != null) kept.forEach(socket::send);
        }
        log("socket open for @" + username);
    }

    @Override
    public void onClose(WebSocket socket, int code, String reason, boolean remote) {
        String username = users.remove(socket);
        if (username != null) log("socket closed for @" + username);
    }

    /** The app sends {"action":"typing","recipient":...,"typing":...}; the recipient gets it with its sender. */
    @Override
    public void onMessage(WebSocket socket, String text) {
        String sender = users.get(socket);
        JsonObject event = JsonParser.parseString(text).getAsJsonObject();
        if (sender == null || !event.has("action") || !event.has("recipient")) return;
        if (event.get("action").getAsString().equals("typing")) {
            typing(sender, event.get("recipient").getAsString(), event.has("typing") && event.get("typing").getAsBoolean());
        }
    }

    @Override
    public void onError(WebSocket socket, Exception e) {
        log("socket error: " + e);
    }

    /** Tells the recipient's sockets that the sender started or stopped typing to them. */
    void typing(String sender, String recipient, boolean typing) {
        send(recipient, map("type", "typing", "sender", sender, "recipient", recipient, "typing", typing));
    }

    /** Tells the recipient's sockets of a new message from the sender. */
    void newMessage(String sender, String recipient, long id, long timestamp) {
        send(recipient, map("type", "new_message", "sender", sender, "recipient", recipient, "id", id, "timestamp", timestamp));
    }

    /** Tells the group's member of a squad call's end (by whom), so an open chat drops its banner. */
    void squadCallEnded(String member, long groupId, Store.Account by) {
        send(member, map("type", "squad_call_ended", "group_id", groupId, "user_id", by.id, "username", by.username));
    }

    /**
     * Tells a call member that another joined, left or signals them (type squad_call_joined,
     * squad_call_left, squad_call_signal). A member whose phone has no socket open just now gets
     * it on their next socket, so no join, leave or signal of the call is lost to them.
     */
    synchronized void squadCall(String member, Map<String, Object> event) {
        if (!send(member, event)) {
            waiting.computeIfAbsent(member.toLowerCase(Locale.ROOT), k -> new CopyOnWriteArrayList<>()).add(StubServer.GSON.toJson(event));
        }
    }

    /** Sends to the account's open sockets; false when it has none. */
    private boolean send(String username, Map<String, Object> event) {
        String text = StubServer.GSON.toJson(event);
        String key = username.toLowerCase(Locale.ROOT);
        boolean sent = false;
        for (Map.Entry<WebSocket, String> e : users.entrySet()) {
            if (e.getValue().equals(key) && e.getKey().isOpen()) {
                e.getKey().send(text);
                sent = true;
            }
        }
        return sent;
    }

    String url() {
        return "ws://127.0.0.1:" + getPort() + "/ws/";
    }
}
