/*
 * Lists a menu's items in a BaseAdapter while leaving out the currently checked item. checkedIndex
 * holds that item's position in the host's item list, or -1 when there is none. getCount and
 * getItem use it to shrink the count by one and shift later positions past the gap.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.melroza.gc365.R;

import java.util.ArrayList;

public final class MenuItemAdapter extends BaseAdapter {
    public final tb1 host;
    public int checkedIndex = -1;

    public MenuItemAdapter(tb1 presenter) {
        this.host = presenter;
        updateCheckedIndex();
    }

    /**
     * The checked item is matched by identity, not equals. If it is no longer in the list, the
     * index falls back to -1.
     */
    public final void updateCheckedIndex() {
        ActionMenu menuBuilder = this.host.menuBuilder;
        MenuItemData menuItemImpl = menuBuilder.checkedItem;
        if (menuItemImpl != null) {
            menuBuilder.ensureItemsUpToDate();
            ArrayList menuImpls = menuBuilder.items;
            int size = menuImpls.size();
            for (int i = 0; i < size; i++) {
                MenuItemData menuItemImpl2 = (MenuItemData) menuImpls.get(i);
                if (menuItemImpl2 == menuItemImpl) {
                    this.checkedIndex = i;
                    return;
                }
            }
        }
        this.checkedIndex = -1;
    }

    @Override
    public final MenuItemData getItem(int listPosition) {
        ActionMenu menuBuilder = this.host.menuBuilder;
        menuBuilder.ensureItemsUpToDate();
        ArrayList menuImpls = menuBuilder.items;
        int i = this.checkedIndex;
        // Example: items A, B, C, D with B checked give checkedIndex 1 and a count of 3, and
        // positions 0, 1, 2 map to A, C, D.
        if (i >= 0 && listPosition >= i) {
            listPosition++;
        }
        return (MenuItemData) menuImpls.get(listPosition);
    }

    @Override
    public final int getCount() {
        ActionMenu menuBuilder = this.host.menuBuilder;
        menuBuilder.ensureItemsUpToDate();
        int size = menuBuilder.items.size();
        return this.checkedIndex < 0 ? size : size - 1;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = this.host.inflater.inflate(R.layout.abc_list_menu_item_layout, parent, false);
        }
        ((MenuItemHolder) convertView).setItemData(getItem(position));
        return convertView;
    }

    @Override
    public final void notifyDataSetChanged() {
        updateCheckedIndex();
        super.notifyDataSetChanged();
    }
}
