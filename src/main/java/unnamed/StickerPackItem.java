/*
 * Immutable data for one pack tab. iconRes is a boxed Integer so that null can choose the emoji
 * text instead of a resource.
 */
package unnamed;

/**
 * One tab of the sticker panel's pack bar (MultiTypeAdapter2 mode 0): the pack id, and either an
 * icon resource or, when iconRes is null, an emoji shown as text.
 */
public final class StickerPackItem {
    public final String id;
    public final Integer iconRes;
    public final String emoji;

    public StickerPackItem(String id, Integer iconRes, String emoji) {
        this.id = id;
        this.iconRes = iconRes;
        this.emoji = emoji;
    }
}
