// Stand-in for the app's realtime socket (wss://realtime.example/ws/?username=...): a WebSocket
// server, through the served Java-WebSocket library, that relays the events the app reads
// (typing, new message) from one account to the other account's open sockets.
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
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static stubserver.StubServer.log;
import static stubserver.StubServer.map;

/** The socket of each signed-in username, and the relay between them. */
final class Realtime extends WebSocketServer {

    private final Map<WebSocket, String> users = new ConcurrentHashMap<>();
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
        users.put(socket, username.toLowerCase(Locale.ROOT));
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

    private void send(String username, Map<String, Object> event) {
        String text = StubServer.GSON.toJson(event);
        String key = username.toLowerCase(Locale.ROOT);
        for (Map.Entry<WebSocket, String> e : users.entrySet()) {
            if (e.getValue().equals(key) && e.getKey().isOpen()) e.getKey().send(text);
        }
    }

    String url() {
        return "ws://127.0.0.1:" + getPort() + "/ws/";
    }
}
