package unnamed;

/**
 * One row of the notifications list: a section header (HeaderItem) or a notification
 * (NotificationItem).
 */
public abstract class ListItem {
}
