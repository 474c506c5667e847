/*
 * An accessibility delegate that reports a list row's collection position. It skips earlier rows
 * whose adapter view type is 2 or 3, so the index counts only the other rows.
 */
package unnamed;

import android.view.View;

public final class CollectionItemDelegate extends AccessibilityDelegateBase {
    public final int position;
    public final ListItemHost host;
    public final boolean hierarchical;

    public CollectionItemDelegate(ListItemHost listItemHost, int i, boolean z) {
        this.host = listItemHost;
        this.position = i;
        this.hierarchical = z;
    }

    @Override
    public final void initializeNodeInfo(View view, NodeInfoWrapper nodeInfo) {
        // The platform defaults are filled in first, so the collection info set below replaces
        // whatever default the platform put there.
        this.platformDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
        ListController controller = this.host.controller;
        int i = this.position;
        int i2 = i;
        // Earlier items of view type 2 or 3 are not counted in the index
        for (int i3 = 0; i3 < i; i3++) {
            if (controller.adapter.getItemViewType(i3) == 2 || controller.adapter.getItemViewType(i3) == 3) {
                i2--;
            }
        }
        nodeInfo.setCollectionItemInfo(CollectionItemInfoWrapper.obtain(i2, 1, 1, this.hierarchical, view.isSelected(), 1));
    }
}
