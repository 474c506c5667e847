/*
 * Reads RealtimeWebSocketManager.username when it runs, not when it is posted, so a reconnect uses
 * the latest name. If the name is null by then, no connection is attempted.
 */
package unnamed;

/**
 * Posted by RealtimeWebSocketManager.scheduleReconnect after the backoff delay: connects the
 * realtime socket again for the last username.
 */
public final class ReconnectRunnable implements Runnable {
    public final byte kind;

    public ReconnectRunnable(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        String name = RealtimeWebSocketManager.username;
        if (name != null) {
            RealtimeWebSocketManager.INSTANCE.connect(name);
        }
    }
}
