/*
 * Immutable value of six totals, filled once by the constructor. The call duration is a long count
 * of seconds, the other counts are ints, and the start date is text.
 */
package unnamed;

/**
 * Totals of one chat for the profile timeline, as LocalChatDatabase.getRoomStats counts them.
 */
public final class ChatStats {
    public final String startedDate;
    public final int days;
    public final int messages;
    public final int calls;
    public final long callDurationSeconds;
    public final int media;

    public ChatStats(String startedDate, int days, int messages, int calls, long callDurationSeconds, int media) {
        this.startedDate = startedDate;
        this.days = days;
        this.messages = messages;
        this.calls = calls;
        this.callDurationSeconds = callDurationSeconds;
        this.media = media;
    }
}
