package unnamed;

/**
 * One thumbnail of a contact's shared media (MultiTypeAdapter3 mode 3): the media path, and
 * whether the thumbnail shows the play overlay (videos).
 */
public final class ContactMediaItem {
    public final String mediaUrl;
    public final boolean hasOverlay;

    public ContactMediaItem(String mediaUrl, boolean hasOverlay) {
        this.mediaUrl = mediaUrl;
        this.hasOverlay = hasOverlay;
    }
}
