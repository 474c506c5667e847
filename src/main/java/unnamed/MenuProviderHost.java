/*
 * Lets a host register and unregister MenuItemProvider instances.
 */
package unnamed;

public interface MenuProviderHost {
    void addMenuProvider(MenuItemProvider provider);

    void removeMenuProvider(MenuItemProvider provider);
}
