/*
 * Describes one launcher icon option, with alias and label copying key and displayName at
 * construction.
 */
package unnamed;

/**
 * One launcher icon choice: the alias key, the name shown in settings and a short description.
 */
public final class IconTheme {
    public final String key;
    public final String displayName;
    public final String description;
    /** The same key and name under the names other callers use. */
    public final String alias;
    public final String label;

    public IconTheme(String key, String displayName, String description) {
        this.key = key;
        this.displayName = displayName;
        this.description = description;
        // Both copies are set once from the constructor arguments and are final, so they always
        // match key and displayName.
        this.alias = key;
        this.label = displayName;
    }
}
