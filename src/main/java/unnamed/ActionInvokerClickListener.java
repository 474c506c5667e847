/*
 * Routes a click on a picker cell to one of two callbacks held by CommunityPickerAdapter. The byte
 * fixed at construction picks the route, together with the adapter's multiSelect flag as it stands
 * at click time.
 */
package unnamed;

import android.view.View;

public final class ActionInvokerClickListener implements View.OnClickListener {
    public final byte action;
    public final CommunityPickerAdapter holder;
    public final PickerMediaItem item;

    public ActionInvokerClickListener(CommunityPickerAdapter communityPickerAdapter, PickerMediaItem pickerMediaItem, byte b) {
        this.action = b;
        this.holder = communityPickerAdapter;
        this.item = pickerMediaItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        byte b = this.action;
        PickerMediaItem pickerMediaItem = this.item;
        CommunityPickerAdapter communityPickerAdapter = this.holder;
        // Action 0 normally opens the item, but while multi-select is on it acts as a badge toggle
        // instead. Every other action value goes to the badge callback.
        switch (b) {
            case 0:
                if (communityPickerAdapter.multiSelect) {
                    communityPickerAdapter.onBadgeClick.invoke(pickerMediaItem);
                    return;
                } else {
                    communityPickerAdapter.onItemClick.invoke(pickerMediaItem);
                    return;
                }
            default:
                communityPickerAdapter.onBadgeClick.invoke(pickerMediaItem);
                return;
        }
    }
}
