/*
 * Holds one MenuItemData value, with a setter and a matching getter.
 */
package unnamed;

public interface MenuItemHolder {
    void setItemData(MenuItemData itemData);

    MenuItemData getItemData();
}
