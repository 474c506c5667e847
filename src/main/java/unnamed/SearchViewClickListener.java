/*
 * Click listener for a SearchView whose action is fixed by mode. Mode 0 empties the text of l and
 * then calls i, mode 1 calls k, and any other mode calls q.i().
 */
package unnamed;

import android.view.View;

import com.google.android.material.search.SearchView;

public final class SearchViewClickListener implements View.OnClickListener {

    public final byte mode;
    public final SearchView searchView;

    public SearchViewClickListener(SearchView searchView, byte mode) {
        this.mode = mode;
        this.searchView = searchView;
    }

    @Override
    public final void onClick(View view) {
        byte currentMode = mode;
        SearchView searchViewRef = searchView;

        switch (currentMode) {
            case 0:
                int i0 = SearchView.F;
                searchViewRef.l.setText("");
                searchViewRef.i();
                break;

            case 1:
                int i1 = SearchView.F;
                searchViewRef.k();
                break;

            default:
                int i2 = SearchView.F;
                // This call is skipped while D is HIDDEN or HIDING, so the click then does
                // nothing.
                if (!searchViewRef.D.equals(SearchViewState.HIDDEN) && !searchViewRef.D.equals(SearchViewState.HIDING)) {
                    searchViewRef.q.i();
                }
                break;
        }
    }
}
