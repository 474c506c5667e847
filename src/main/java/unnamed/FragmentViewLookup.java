/*
 * View source that prefers the parent provider while it is attached and otherwise falls back to
 * the dialog fragment's own view.
 */
package unnamed;

import android.view.View;

public final class FragmentViewLookup extends ViewProvider {
    public final androidx.fragment.app.DialogFragment host;
    public final ViewProvider parent;

    public FragmentViewLookup(androidx.fragment.app.DialogFragment fragment, ViewProvider callbackAdapter) {
        this.host = fragment;
        this.parent = callbackAdapter;
    }

    @Override
    public final boolean isAttached() {
        return this.parent.isAttached() || this.host.onHasView();
    }

    @Override
    public final View getItemView(int i) {
        // The parent is checked again on every lookup, so successive calls can switch between the
        // two sources.
        return this.parent.isAttached() ? this.parent.getItemView(i) : this.host.onFindViewById(i);
    }
}
