/*
 * Runs search-suggestion queries in Filter's background step and hands the resulting cursor to the
 * cursor adapter in the publish step. The adapter also turns a picked cursor row into text.
 */
package unnamed;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.Filter;

public final class SuggestionsFilter extends Filter {
    public CursorAdapter adapter;

    @Override // android.widget.Filter
    public final CharSequence convertResultToString(Object resultValue) {
        return this.adapter.convertToString((Cursor) resultValue);
    }

    @Override // android.widget.Filter
    public final Filter.FilterResults performFiltering(CharSequence constraint) {
        // The adapter must be a SuggestionsAdapterHost here, or this cast throws.
        SuggestionsAdapterHost suggestionsAdapterHost = (SuggestionsAdapterHost) this.adapter;
        View button = suggestionsAdapterHost.ownerView;
        // A null constraint is queried as an empty string.
        String query = constraint == null ? "" : constraint.toString();
        Cursor suggestionsCursor;
        // Visibility 0 is VISIBLE: the query runs only while the owner view and its window are
        // both shown, and otherwise the result is empty.
        if (button.getVisibility() == 0 && button.getWindowVisibility() == 0) {
            try {
                suggestionsCursor = suggestionsAdapterHost.query(suggestionsAdapterHost.querySource, query);
                if (suggestionsCursor != null) {
                    // result unused; only the call itself matters here
                    suggestionsCursor.getCount();
                }
            }
            catch (RuntimeException e) {
                // A query that throws a RuntimeException is logged and handled as an empty result.
                Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e);
                suggestionsCursor = null;
            }
        } else {
            suggestionsCursor = null;
        }
        Filter.FilterResults filterResults = new Filter.FilterResults();
        // A null cursor yields count 0 and null values, which publishResults then ignores.
        if (suggestionsCursor != null) {
            filterResults.count = suggestionsCursor.getCount();
            filterResults.values = suggestionsCursor;
        } else {
            filterResults.count = 0;
            filterResults.values = null;
        }
        return filterResults;
    }

    @Override // android.widget.Filter
    public final void publishResults(CharSequence constraint, Filter.FilterResults results) {
        CursorAdapter cursorAdapter = this.adapter;
        Cursor current = cursorAdapter.cursor;
        Object obj = results.values;
        // A null result keeps the current suggestions, and a cursor that is already shown is not
        // changed onto itself.
        if (obj != null && obj != current) {
            cursorAdapter.changeCursor((Cursor) obj);
        }
    }
}
