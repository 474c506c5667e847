/*
 * Holds shared settings for a semaphore: two integer tunables obtained through
 * ByteArrays.getIntProperty with kotlinx.coroutines property keys, and four named marker objects
 * for permit slot states.
 */
package unnamed;

public abstract class SemaphoreConstants {
    public static final int maxSpinCycles = ByteArrays.getIntProperty(100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles");
    /**
     * Each marker is its own instance labeled by its string, and all are created with the same
     * mode byte 15.
     */
    public static final WebSocketListenerAdapter permitState = new WebSocketListenerAdapter("PERMIT", (byte) 15);
    public static final WebSocketListenerAdapter takenState = new WebSocketListenerAdapter("TAKEN", (byte) 15);
    public static final WebSocketListenerAdapter brokenState = new WebSocketListenerAdapter("BROKEN", (byte) 15);
    public static final WebSocketListenerAdapter cancelledState = new WebSocketListenerAdapter("CANCELLED", (byte) 15);
    public static final int segmentSize = ByteArrays.getIntProperty(16, 12, "kotlinx.coroutines.semaphore.segmentSize");
}
