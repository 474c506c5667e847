/*
 * Pairs an icon with its label; both are untyped and stored as given.
 */
package unnamed;

/**
 * An icon and its label, e.g. one bottom-navigation tab.
 */
public final class IconLabelPair {
    public final Object icon;
    public final Object label;

    public IconLabelPair(Object icon, Object label) {
        this.icon = icon;
        this.label = label;
    }
}
