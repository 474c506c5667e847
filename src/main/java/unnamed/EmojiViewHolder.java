/*
 * Adds nothing to RecyclerView.ViewHolder; it only hands the cell's item view to the superclass.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One cell of the emoji grid; bind code finds R.id.tvEmoji inside the item view.
 */
public final class EmojiViewHolder extends RecyclerView.ViewHolder {
    public EmojiViewHolder(View itemView) {
        super(itemView);
    }
}
