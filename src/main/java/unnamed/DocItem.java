/*
 * Immutable record of one document row: every field is final and set once by the constructor,
 * which stores its seven arguments as given, with no checks or formatting.
 */
package unnamed;

/**
 * One document of a chat in the media, links and docs screen: its message id, the path or URL it
 * is fetched from, the display name, the size text, the upper-case extension, the formatted date
 * and the sender.
 */
public final class DocItem {
    public final long id;
    public final String url;
    public final String fileName;
    public final String fileSize;
    public final String extension;
    public final String date;
    public final String sender;

    /**
     * Argument order matches field order, and several arguments are Strings, so swapping two of
     * them still compiles.
     */
    public DocItem(long id, String url, String fileName, String fileSize, String extension, String date, String sender) {
        this.id = id;
        this.url = url;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.extension = extension;
        this.date = date;
        this.sender = sender;
    }
}
