/*
 * TextWatcher that filters a snapshot of the adapter's rows on every edit and swaps the adapter's
 * items for the result.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Filters a dial-code picker's rows (MultiTypeAdapter3 kind 4) as the search text changes: the
 * rows whose name or code contains the text, ignoring case; blank shows all. Kind 0 is the
 * sign-up picker and kind 1 the profile editor's; both filter the same way.
 */
public final class CountrySearchWatcher implements TextWatcher {
    public final MultiTypeAdapter3 adapter;
    public final byte kind;
    /** Every row the picker offers, as the adapter was given them. */
    public final List allItems;

    public CountrySearchWatcher(MultiTypeAdapter3 adapter, byte kind) {
        this.adapter = adapter;
        this.kind = kind;
        // The snapshot is copied at construction, so the watcher must be created while the adapter
        // still holds the full list. Later swaps of adapter.items do not shrink it.
        this.allItems = new ArrayList((List) adapter.items);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        String q = s == null ? "" : s.toString().trim().toLowerCase(Locale.ROOT);
        ArrayList shown = new ArrayList();
        for (Object element : allItems) {
            // Every row must be a CountryItem, or the cast throws.
            CountryItem country = (CountryItem) element;
            // Example: "ind" keeps India and Indonesia, and "+9" keeps every code containing it,
            // such as +91 and +971. A row with a null code matches on its name only.
            if (q.isEmpty() || country.name.toLowerCase(Locale.ROOT).contains(q)
                    || (country.code != null && country.code.toLowerCase(Locale.ROOT).contains(q))) {
                shown.add(country);
            }
        }
        adapter.items = shown;
        // A new list is built each time, so the whole list is redrawn.
        adapter.notifyDataSetChanged();
    }
}
