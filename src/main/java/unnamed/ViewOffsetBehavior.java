/*
 * CoordinatorLayout behavior that lays a child out and then reapplies its offsets through a lazily
 * created ViewOffsetHelper. onMeasureChild performs the layout through layoutChild, records the
 * view's laid-out top and left in the helper, and reapplies the helper's offsets. It then applies
 * any nonzero pendingOffset once before clearing it, and always returns true.
 */
package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class ViewOffsetBehavior extends ViewBehavior {

    public ViewOffsetHelper offsetHelper;
    public int pendingOffset = 0;

    public ViewOffsetBehavior() {
    }

    public ViewOffsetBehavior(int i) {
    }

    /**
     * Returns 0 until the first onMeasureChild creates the helper.
     */
    public final int getOffset() {
        ViewOffsetHelper viewOffsetHelper = this.offsetHelper;
        if (viewOffsetHelper != null) {
            return viewOffsetHelper.offsetTop;
        }
        return 0;
    }

    public void layoutChild(CoordinatorLayout coordinatorLayout, View view, int i) {
        coordinatorLayout.u(i, view);
    }

    @Override 
    public boolean onMeasureChild(CoordinatorLayout coordinatorLayout, View view, int i) {
        layoutChild(coordinatorLayout, view, i);
        ViewOffsetHelper viewOffsetHelper = this.offsetHelper;
        if (viewOffsetHelper == null) {
            viewOffsetHelper = new ViewOffsetHelper(view);
            this.offsetHelper = viewOffsetHelper;
        }
        viewOffsetHelper.layoutTop = viewOffsetHelper.view.getTop();
        viewOffsetHelper.layoutLeft = viewOffsetHelper.view.getLeft();
        this.offsetHelper.applyOffsets();
        int i2 = this.pendingOffset;
        if (i2 == 0) {
            return true;
        }
        this.offsetHelper.setOffset(i2);
        this.pendingOffset = 0;
        return true;
    }
}
