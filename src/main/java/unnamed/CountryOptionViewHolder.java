/*
 * ViewHolder for a row whose views are created in code and passed in, so binding needs no view
 * lookup.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A country row built in code (no binding): keeps the clickable row and its flag, name and code
 * views.
 */
public final class CountryOptionViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout row;
    public final TextView flagView;
    public final TextView nameView;
    public final TextView codeView;

    public CountryOptionViewHolder(View container, LinearLayout row, TextView flagView, TextView nameView, TextView codeView) {
        // container becomes the holder's itemView, which may be the row itself or a parent of it.
        super(container);
        this.row = row;
        this.flagView = flagView;
        this.nameView = nameView;
        this.codeView = codeView;
    }
}
