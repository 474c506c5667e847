/*
 * Supplies list rows for an ActivityChooserView. getView reuses or inflates a row layout in the
 * chooser's context and looks up the row's icon view. Item ids are taken straight from positions.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.appcompat.widget.ActivityChooserView;

import com.melroza.gc365.R;

public final class ActivityChooserAdapter extends BaseAdapter {
    public final ActivityChooserView chooserView;

    public ActivityChooserAdapter(ActivityChooserView activityChooserView) {
        this.chooserView = activityChooserView;
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        throw null;
    }

    @Override // android.widget.Adapter
    public final Object getItem(int i) {
        throw null;
    }

    @Override // android.widget.Adapter
    public final long getItemId(int i) {
        // Positions double as ids, so row 3 reports id 3.
        return i;
    }

    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public final int getItemViewType(int i) {
        return 0;
    }

    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        View chooser = this.chooserView;
        // A recycled view is reused only if its id is R.id.list_item; null or any other view gets
        // a fresh inflation with attachToRoot false, so the parent adds the row itself.
        View itemView = view == null || view.getId() != R.id.list_item
                ? LayoutInflater.from(chooser.getContext())
                .inflate(R.layout.abc_activity_chooser_view_list_item, viewGroup, false) : view;
        chooser.getContext().getPackageManager();
        ImageView iconView = (ImageView) itemView.findViewById(R.id.icon);
        throw null;
    }

    @Override // android.widget.Adapter
    public final int getViewTypeCount() {
        // Three view types are declared, but getItemViewType returns 0 for every position, so all
        // rows share one recycle pool.
        return 3;
    }
}
