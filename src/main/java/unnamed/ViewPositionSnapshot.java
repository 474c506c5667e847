/*
 * Captures a view holder's item view left and top offsets within its parent into two fields,
 * overwriting any earlier capture.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewPositionSnapshot {
    public int left;
    public int top;

    /** Снимает смещение [ViewHolder] внутри RecyclerView (координаты вью). */
    public void capture(RecyclerView.ViewHolder holder) {
        View v = holder.itemView;
        left = (int) v.getLeft();
        top = (int) v.getTop();
        v.getRight();
        v.getBottom();
    }
}
