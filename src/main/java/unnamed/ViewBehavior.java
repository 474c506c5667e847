/*
 * A base class of overridable hooks for a child view inside a CoordinatorLayout. Every method is a
 * no-op or returns false by default, so subclasses override only the events they handle. The two
 * defaults that do real work are onNestedScrollConsume and onSaveState.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class ViewBehavior {
    public boolean onRequestRectOnScreen(View child, Rect rect) {
        return false;
    }

    public boolean onDependentViewAttached(View child, View view) {
        return false;
    }

    public void setWindowInsets(InsetsHolder insets) {
    }

    public boolean isLayoutDependent(CoordinatorLayout coordinatorLayout, View child, View view) {
        return false;
    }

    public void onChildLayout(CoordinatorLayout coordinatorLayout, View child) {
    }

    public void resetState() {
    }

    public boolean onTouchIntercept(CoordinatorLayout coordinatorLayout, View child, MotionEvent motionEvent) {
        return false;
    }

    public boolean onMeasureChild(CoordinatorLayout coordinatorLayout, View child, int i) {
        return false;
    }

    public boolean onMeasureChildWithSpec(CoordinatorLayout coordinatorLayout, View child, int i, int i2, int i3) {
        return false;
    }

    public boolean isNestedScrollable(View child) {
        return false;
    }

    public void onNestedScrollAccept(CoordinatorLayout coordinatorLayout, View child, View view, int i, int i2, int[] iArr, int i3) {
    }

    public void onNestedScrollConsume(CoordinatorLayout coordinatorLayout, View child, int i, int i2, int i3, int[] iArr) {
        // Adds i2 and i3 into the first two slots of iArr instead of overwriting them, so iArr
        // needs at least two elements. For example, iArr {5, 0} with i2=10 and i3=3 ends as {15,
        // 3}.
        iArr[0] = iArr[0] + i2;
        iArr[1] = iArr[1] + i3;
    }

    public boolean onRequestRectOnScreenScroll(CoordinatorLayout coordinatorLayout, View child, Rect rect, boolean z) {
        return false;
    }

    public void onRestoreState(View child, Parcelable parcelable) {
    }

    public Parcelable onSaveState(View child) {
        // Returns the shared empty saved state rather than null, so the default never hands back
        // null.
        return View.BaseSavedState.EMPTY_STATE;
    }

    /**
     * Returning false by default means the behaviour declines nested scroll unless a subclass
     * overrides this.
     */
    public boolean onStartNestedScrollAxes(CoordinatorLayout coordinatorLayout, View child, View view, View view2, int i, int i2) {
        return false;
    }

    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, View child, View view, int i) {
    }

    public boolean onHoverEvent(CoordinatorLayout layout, View child, MotionEvent ev) {
        return false;
    }
}
