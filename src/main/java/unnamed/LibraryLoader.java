/*
 * The static initializer forces ExtensionRegistry.getInstance() to run when this class loads.
 */
package unnamed;

public final class LibraryLoader implements Loader {
    static {
        ExtensionRegistry.getInstance();
    }
}
