/*
 * Keeps one realtime WebSocket for the whole process in static fields. connect opens it for a
 * username unless one is already open or opening, and sendTypingStatus sends JSON typing events
 * over it. scheduleReconnect clears the connection state and posts a delayed retry on the main
 * thread, and close drops the username and shuts the socket. All of these share the flags, socket
 * and username.
 */
package unnamed;

import kotlin.random.Random;

import kotlin.ranges.IntRange;

import okhttp3.Request;

import okhttp3.WebSocket;

import kotlin.ranges.RangesKt;

import kotlin.text.StringsKt;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.melroza.gc365.api.ApiClient;
import com.melroza.gc365.ui.activities.GroupCallActivity;

import java.net.URLEncoder;

import org.json.JSONObject;

public final class RealtimeWebSocketManager {
    public static ActivityRef listener;
    public static GroupCallActivity callActivity;
    public static boolean connected;
    public static boolean connecting;
    public static int reconnectAttempts;
    public static final RealtimeWebSocketManager INSTANCE = new RealtimeWebSocketManager();
    public static volatile WebSocket socket;
    public static String username;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final ReconnectRunnable reconnectRunnable = new ReconnectRunnable((byte) 4);

    public static final void scheduleReconnect() {
        // State is cleared first so that a later connect passes its connected-or-connecting check.
        connected = false;
        connecting = false;
        socket = null;
        Handler handler = mainHandler;
        ReconnectRunnable reconnectRunnable2 = reconnectRunnable;
        // Removing any pending post before posting again keeps at most one retry queued.
        handler.removeCallbacks(reconnectRunnable2);
        String str = username;
        // No retry is scheduled once close has set username to null, or while
        // NotificationHelper.chatActive is false.
        if (str != null && !StringsKt.isBlank(str) && NotificationHelper.chatActive) {
            int reconnectAttempts2 = reconnectAttempts;
            reconnectAttempts = reconnectAttempts2 + 1;
            // exponential backoff capped at 30 seconds, plus up to one second of jitter
            long repeatDelay = (1L << RangesKt.coerceIn(reconnectAttempts2, 0, 4)) * 3000L;
            if (repeatDelay > 30000L) {
                repeatDelay = 30000L;
            }
            // IntRange is inclusive, so the added jitter is 0 to 1000 ms.
            IntRange jitterRange = new IntRange(0, 1000);
            Random.Default defaultRandom = Random.Default;
            handler.postDelayed(reconnectRunnable2, repeatDelay + RangesKt.random(jitterRange, defaultRandom));
        }
    }

    public static void sendTypingStatus(String recipient, boolean isTyping) {
        if (connected && socket != null && !StringsKt.isBlank(recipient)) {
            try {
                JSONObject payload = new JSONObject();
                payload.put("action", "typing");
                payload.put("recipient", recipient);
                payload.put("typing", isTyping);
                // socket is re-read into a local because it is volatile and may be set to null by
                // another thread after the check above.
                WebSocket webSocketClient = socket;
                if (webSocketClient != null) {
                    webSocketClient.send(payload.toString());
                }
            } catch (Exception e) {
                Log.e("RealtimeWS", "Failed sending typing event over WS: " + e.getMessage());
            }
        }
    }

    public final synchronized void connect(String str) {
        if (StringsKt.isBlank(str)) {
            return;
        }
        username = str;
        // The username is recorded before this check, so it holds the newest name even when this
        // call opens nothing.
        if (connected || connecting) {
            return;
        }
        connecting = true;
        // connecting is set before the attempt so that concurrent calls return early, and any
        // queued retry is cancelled because a new attempt is starting.
        mainHandler.removeCallbacks(reconnectRunnable);
        try {
            // The username is URL-encoded so that spaces and symbols stay valid in the query.
            // The system property gc365.realtimeUrl (e.g. for tests) replaces the socket's address.
            String url = System.getProperty("gc365.realtimeUrl", "wss://realtime.example/ws/") + "?username=" + URLEncoder.encode(str, "UTF-8");
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(url);
            socket = ApiClient.INSTANCE.getOkHttpClient().newWebSocket(requestBuilder.build(), new WebSocketListenerAdapter(str, (byte) 14));
        } catch (Exception e) {
            Log.e("RealtimeWS", "Failed to initiate WebSocket connection", e);
            // A failure before the socket exists resets the flags and schedules a backoff retry.
            scheduleReconnect();
        }
    }

    /**
     * Closes the socket and lets go of it at once: its closing schedules no reconnect, and a
     * connect right after (the screen that follows) opens a new one.
     */
    public final synchronized void close() {
        // Clearing username makes scheduleReconnect skip its retry.
        username = null;
        mainHandler.removeCallbacks(reconnectRunnable);
        WebSocket webSocket = socket;
        socket = null;
        connected = false;
        connecting = false;
        if (webSocket != null) {
            // 1000 is the WebSocket normal-closure status code.
            webSocket.close(1000, null);
        }
    }
}
