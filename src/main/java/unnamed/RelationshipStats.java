/*
 * Immutable holder: all six values are set once in the constructor and read as public final
 * fields, with no derived values or checks.
 */
package unnamed;

/**
 * What the relationship timeline dialog shows for one chat partner: days since the first message,
 * the date of that message, message, call and shared-media counts, and the total call time.
 */
public final class RelationshipStats {
    public final int daysConnected;
    public final int messageCount;
    public final String firstDate;
    public final int callCount;
    /**
     * Total call time is kept as seconds in a long; turning it into minutes or hours is left to
     * whatever displays it.
     */
    public final long callSeconds;
    public final int sharedMediaCount;

    public RelationshipStats(int daysConnected, int messageCount, String firstDate, int callCount, long callSeconds,
                             int sharedMediaCount) {
        this.daysConnected = daysConnected;
        this.messageCount = messageCount;
        this.firstDate = firstDate;
        this.callCount = callCount;
        this.callSeconds = callSeconds;
        this.sharedMediaCount = sharedMediaCount;
    }
}
