package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters a country picker's rows as the search text changes. Kind 0 is the sign-up picker and
 * kind 1 the profile editor's; both filter the same way.
 */
public final class CountrySearchWatcher implements TextWatcher {
    public final ItemListAdapter adapter;
    public final byte kind;

    public CountrySearchWatcher(ItemListAdapter adapter, byte kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        adapter.filter(s != null ? s.toString() : "");
    }
}
