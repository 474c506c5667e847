/*
 * Immutable value handed to the category bar adapter. The fields are set once and not checked, so
 * id, icon and name stay exactly as given.
 */
package unnamed;

/**
 * One pill of the sticker panel's category bar (MultiTypeAdapter2 mode 2): the category id, its
 * icon (an emoji; a blank one shows a sparkle) and its name.
 */
public final class StickerCategoryItem {
    public final String id;
    public final String icon;
    public final String name;

    public StickerCategoryItem(String id, String icon, String name) {
        this.id = id;
        this.icon = icon;
        this.name = name;
    }
}
