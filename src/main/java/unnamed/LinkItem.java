/*
 * An immutable value holder: every field is final and set once by the constructor, so a LinkItem
 * cannot change after it is listed.
 */
package unnamed;

/**
 * One link found in a chat message: its message id, the full URL, the host shown without "www.",
 * the message text around the link (null when the message was only the URL), the formatted date
 * and the sender.
 */
public final class LinkItem {
    public final long id;
    public final String url;
    public final String domain;
    public final String text;
    public final String date;
    public final String sender;

    public LinkItem(long id, String url, String domain, String text, String date, String sender) {
        this.id = id;
        this.url = url;
        this.domain = domain;
        this.text = text;
        this.date = date;
        this.sender = sender;
    }
}
