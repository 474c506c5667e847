package unnamed;

/**
 * A pulse quote parsed from a chat message by MessageContentHelper.parsePulseQuote: the quoted
 * pulse's id, media type, thumbnail and caption, the message text after the quote, and whether
 * the message is a one-emoji reaction to the pulse.
 */
public final class ParsedReply {
    public final long id;
    public final String text;
    public final String mediaType;
    public final String thumbnailUrl;
    public final String caption;
    public final boolean isLargeEmoji;

    public ParsedReply(long id, String text, String mediaType, String thumbnailUrl, String caption, boolean isLargeEmoji) {
        this.id = id;
        this.text = text;
        this.mediaType = mediaType;
        this.thumbnailUrl = thumbnailUrl;
        this.caption = caption;
        this.isLargeEmoji = isLargeEmoji;
    }
}
