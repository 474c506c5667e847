/*
 * An immutable holder that pairs the open chat screen with its username. Target is set to the same
 * object as activity, so both fields always hold the same reference.
 */
package unnamed;

/**
 * The chat screen that is open now, as the realtime socket sees it: the activity (read as
 * activity or target) and the username it belongs to. RealtimeWebSocketManager.listener holds it
 * while a chat is open and null otherwise.
 */
public final class ActivityRef {
    public final Object activity;
    public final Object target;
    public final String username;

    public ActivityRef(Object activity, String username) {
        this.activity = activity;
        this.target = activity;
        this.username = username;
    }
}
