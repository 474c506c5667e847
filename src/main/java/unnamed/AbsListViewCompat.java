/*
 * Static helpers that read and set an AbsListView's selected-child-enabled flag by forwarding each
 * call straight to the view.
 */
package unnamed;

import android.widget.AbsListView;

public abstract class AbsListViewCompat {
    public static boolean isSelectedChildViewEnabled(AbsListView absListView) {
        return absListView.isSelectedChildViewEnabled();
    }

    public static void setSelectedChildViewEnabled(AbsListView absListView, boolean isSelectedChildViewEnabled) {
        absListView.setSelectedChildViewEnabled(isSelectedChildViewEnabled);
    }
}
