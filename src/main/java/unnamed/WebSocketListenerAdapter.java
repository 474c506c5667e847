/*
 * OkHttp calls these methods on its own thread, so they only check the socket, set
 * RealtimeWebSocketManager's static flags and parse; all screen work is posted to mainHandler. A
 * socket's life runs onOpen, then onMessage for each text frame, then onClosing and onClosed, or
 * onFailure. Only onClosed and onFailure restart the connection, through scheduleReconnect.
 */
package unnamed;

import android.os.Handler;
import android.util.Log;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.json.JSONObject;

/**
 * Listener of the realtime socket opened by RealtimeWebSocketManager.connect: keeps the manager's
 * connection state, reconnects with its backoff when the socket closes or fails, and posts each
 * incoming event to the main thread as the task that applies it to the open screen. The event
 * name is read from "type", else "action" (the key the app sends its own typing events with).
 * A socket that RealtimeWebSocketManager.close has let go of is ignored, so it leaves the
 * manager's state and newer socket alone.
 */
public final class WebSocketListenerAdapter extends WebSocketListener {
    public final String username;
    public final byte kind;

    public WebSocketListenerAdapter(String username, byte kind) {
        this.username = username;
        this.kind = kind;
    }

    @Override
    public final void onOpen(WebSocket webSocket, Response response) {
        if (webSocket != RealtimeWebSocketManager.socket) {
            return;
        }
        RealtimeWebSocketManager.connected = true;
        RealtimeWebSocketManager.connecting = false;
        // The attempt count goes back to 0 once a socket opens, so earlier failures do not carry
        // over to the backoff after the next drop.
        RealtimeWebSocketManager.reconnectAttempts = 0;
        Log.d("RealtimeWS", "Connected as " + this.username);
    }

    @Override
    public final void onMessage(WebSocket webSocket, String text) {
        if (webSocket != RealtimeWebSocketManager.socket) {
            return;
        }
        try {
            JSONObject event = new JSONObject(text);
            // With no "type", the "action" value is used. With neither, the name is empty and
            // falls to the default branch, which drops the event. For example,
            // {"action":"typing","sender":"a","typing":true} takes the typing branch.
            String type = event.optString("type", event.optString("action"));
            String sender = event.optString("sender");
            String recipient = event.optString("recipient");
            // optInt gives 0 when the event carries no group_id.
            int groupId = event.optInt("group_id");
            Handler handler = RealtimeWebSocketManager.mainHandler;
            switch (type) {
                case "message":
                case "new_message":
                    handler.post(new ChatUpdateTask(sender, recipient, event.optLong("timestamp"), event));
                    break;
                case "read":
                case "mark_read":
                case "message_read":
                case "messages_read":
                    handler.post(new ChatUpdateTask(sender, recipient));
                    break;
                case "typing":
                    handler.post(new DispatchRunnable(sender, event.optBoolean("typing"), (byte) 1));
                    break;
                case "refresh":
                case "chat_refresh":
                    // The room falls back to the sender when the event has no "room".
                    handler.post(new ChatRefreshTask(event.optString("room", sender), (byte) 0));
                    break;
                case "chat_cleared":
                case "clear_chat":
                    handler.post(new ChatRefreshTask(event.optString("room", sender), (byte) 1));
                    break;
                case "squad_call_joined":
                    handler.post(new DeferredTask2(groupId, text, event));
                    break;
                case "squad_call_left":
                    handler.post(new SquadCallEventTask(groupId, event.optString("user_id"), event.optString("username")));
                    break;
                case "squad_call_ended":
                    handler.post(new SquadCallEventTask(groupId, 0, event.optString("user_id"), event.optString("username")));
                    break;
                case "squad_call_signal":
                    // A peer's offer, answer, candidate or media state, as GroupCallSignalingHelper built it.
                    handler.post(new DispatchTask(event.optString("call_id"), sender, new JSONObject(event.optString("signal")), (byte) 16));
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // A malformed frame is logged and dropped; the socket stays open.
            Log.e("RealtimeWS", "Bad realtime event: " + e.getMessage());
        }
    }

    @Override
    public final void onClosing(WebSocket webSocket, int code, String reason) {
        // Answering the peer's close with normal closure code 1000 completes the close handshake,
        // after which OkHttp calls onClosed.
        webSocket.close(1000, null);
    }

    @Override
    public final void onClosed(WebSocket webSocket, int code, String reason) {
        // A socket already replaced by a newer one closes without scheduling a reconnect.
        if (webSocket == RealtimeWebSocketManager.socket) {
            RealtimeWebSocketManager.scheduleReconnect();
        }
    }

    @Override
    public final void onFailure(WebSocket webSocket, Throwable t, Response response) {
        // Failures of stale sockets are still logged, but only the current socket reconnects.
        Log.e("RealtimeWS", "WebSocket failure: " + t.getMessage());
        if (webSocket == RealtimeWebSocketManager.socket) {
            RealtimeWebSocketManager.scheduleReconnect();
        }
    }
}
