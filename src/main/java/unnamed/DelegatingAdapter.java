/*
 * Puts two optional adapters behind one ListAdapter and SpinnerAdapter. Item data, counts, ids,
 * views and observer registration all come from spinnerAdapter, and only the enabled-state queries
 * consult listAdapter. Either field may be null. A missing spinner adapter reads as an empty list
 * with no views, and a missing list adapter treats every item as enabled. Both fields are public
 * and can be swapped at any time, but observers registered on an earlier spinner adapter stay with
 * that adapter.
 */
package unnamed;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;

public final class DelegatingAdapter implements ListAdapter, SpinnerAdapter {

    public ListAdapter listAdapter;
    public SpinnerAdapter spinnerAdapter;

    /**
     * With no list adapter, every item counts as enabled, which matches isEnabled.
     */
    public final boolean areAllItemsEnabled() {
        ListAdapter listAdapter = this.listAdapter;
        return listAdapter == null || listAdapter.areAllItemsEnabled();
    }

    @Override
    public final int getCount() {
        SpinnerAdapter spinnerAdapter = this.spinnerAdapter;
        if (spinnerAdapter == null) {
            return 0;
        }
        return spinnerAdapter.getCount();
    }

    public final View getDropDownView(int i, View view, ViewGroup viewGroup) {
        SpinnerAdapter spinnerAdapter = this.spinnerAdapter;
        if (spinnerAdapter == null) {
            return null;
        }
        return spinnerAdapter.getDropDownView(i, view, viewGroup);
    }

    @Override
    public final Object getItem(int i) {
        SpinnerAdapter spinnerAdapter = this.spinnerAdapter;
        if (spinnerAdapter == null) {
            return null;
        }
        return spinnerAdapter.getItem(i);
    }

    @Override
    public final long getItemId(int i) {
        SpinnerAdapter spinnerAdapter = this.spinnerAdapter;
        // -1 is the value Android uses for an invalid row id, so an absent adapter reports no
        // usable id.
        if (spinnerAdapter == null) {
            return -1L;
        }
        return spinnerAdapter.getItemId(i);
    }

    /**
     * One view type, 0, is reported, consistent with getViewTypeCount returning 1, so a recycled
     * view may come from any position.
     */
    public final int getItemViewType(int i) {
        return 0;
    }

    /**
     * Both the closed view and the dropdown rows come from the spinner adapter's getDropDownView,
     * so they look the same and its getView is never called.
     */
    public final View getView(int i, View view, ViewGroup viewGroup) {
        return getDropDownView(i, view, viewGroup);
    }

    public final int getViewTypeCount() {
        return 1;
    }

    @Override
    public final boolean hasStableIds() {
        SpinnerAdapter spinnerAdapter = this.spinnerAdapter;
        // Without a spinner adapter, ids are reported as unstable.
        return spinnerAdapter != null && spinnerAdapter.hasStableIds();
    }

    @Override
    public final boolean isEmpty() {
        // Derived from getCount, so this is true whenever the spinner adapter is null or has no
        // items.
        return getCount() == 0;
    }

    public final boolean isEnabled(int i) {
        ListAdapter listAdapter = this.listAdapter;
        return listAdapter == null || listAdapter.isEnabled(i);
    }

    public final void registerDataSetObserver(DataSetObserver dataSetObserver) {
        // Registration is dropped when there is no spinner adapter. Setting an adapter later does
        // not pick up observers that were passed in earlier.
        SpinnerAdapter spinnerAdapter = this.spinnerAdapter;
        if (spinnerAdapter != null) {
            spinnerAdapter.registerDataSetObserver(dataSetObserver);
        }
    }

    public final void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
        SpinnerAdapter spinnerAdapter = this.spinnerAdapter;
        if (spinnerAdapter != null) {
            spinnerAdapter.unregisterDataSetObserver(dataSetObserver);
        }
    }
}
