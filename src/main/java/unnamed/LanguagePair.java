package unnamed;

/**
 * An icon and its label, e.g. one bottom-navigation tab.
 */
public final class LanguagePair {
    public final Object icon;
    public final Object label;

    public LanguagePair(Object icon, Object label) {
        this.icon = icon;
        this.label = label;
    }
}
