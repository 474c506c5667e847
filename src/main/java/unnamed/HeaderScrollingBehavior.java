/*
 * Coordinator layout behavior for a scrolling view placed below an AppBarLayout header. m measures
 * the view to fill the space under the header plus the header's scroll range, and x lays it out
 * from the header's bottom, shifted up by getHeaderOffset. availableRect and childRect are reused
 * buffers filled during each layout pass. childOffset keeps the unshifted child top relative to
 * the header bottom from the latest layout, and maxHeaderOffset bounds the shift, so at zero the
 * child is never moved.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.search.SearchBar;

import java.util.WeakHashMap;

public abstract class HeaderScrollingBehavior extends aw2 {
    public final Rect availableRect = new Rect();
    public final Rect childRect = new Rect();
    public int childOffset = 0;
    public int maxHeaderOffset;

    public HeaderScrollingBehavior() {
    }

    /**
     * The scale is 1 when y is 0 and falls linearly to 0 as y reaches minus the range. For
     * example, with totalScrollRange 200, downNestedPreScrollRange 0 and y -100, i is 200 and f =
     * -100/200 + 1 = 0.5, so a maxHeaderOffset of 40 gives 20, bounded to 0..40.
     */
    public final int getHeaderOffset(View view) {
        float f;
        if (this.maxHeaderOffset == 0) {
            return 0;
        }
        if (view instanceof AppBarLayout) {
            AppBarLayout appBarLayout = (AppBarLayout) view;
            int totalScrollRange = appBarLayout.getTotalScrollRange();
            int downNestedPreScrollRange = appBarLayout.getDownNestedPreScrollRange();
            ViewBehavior viewBehavior = ((s80) appBarLayout.getLayoutParams()).a;
            int y = viewBehavior instanceof AppBarLayout.BaseBehavior ? ((AppBarLayout.BaseBehavior) viewBehavior).y() : 0;
            if (downNestedPreScrollRange == 0 || totalScrollRange + y > downNestedPreScrollRange) {
                int i = totalScrollRange - downNestedPreScrollRange;
                // Equal ranges would divide by zero, so that case falls through to an offset of 0.
                if (i != 0) {
                    f = ((float) y / i) + 1.0f;
                    int i2 = this.maxHeaderOffset;
                    return p41.m((int) (f * i2), 0, i2);
                }
            }
        }
        // Views that are not an AppBarLayout, or states the checks reject, get an offset of 0.
        f = 0.0f;
        int i22 = this.maxHeaderOffset;
        return p41.m((int) (f * i22), 0, i22);
    }

    @Override
    public final boolean m(CoordinatorLayout coordinatorLayout, View view, int i, int i2, int i3) {
        // Only MATCH_PARENT (-1) and WRAP_CONTENT (-2) heights are handled; for any other height,
        // or when no header is found, false is returned.
        int i4 = view.getLayoutParams().height;
        if (i4 == -1 || i4 == -2) {
            AppBarLayout appBarLayout = AppBarLayout.ScrollingViewBehavior.z(coordinatorLayout.o(view));
            if (appBarLayout != null) {
                // A spec size of 0 falls back to the coordinator's current height.
                int size = View.MeasureSpec.getSize(i3);
                if (size > 0) {
                    WeakHashMap weakHashMap = ViewTagMap.tags;
                    // When ViewPostHelper.isRtl holds for the app bar and insets are known, the
                    // top and bottom insets are added to the available size.
                    if (ViewPostHelper.isRtl(appBarLayout)) {
                        InsetsHolder lastWindowInsets = coordinatorLayout.getLastWindowInsets();
                        if (lastWindowInsets != null) {
                            int verticalInset = lastWindowInsets.getTop() + lastWindowInsets.getBottom();
                            size += verticalInset;
                        }
                    }
                } else {
                    size = coordinatorLayout.getHeight();
                }
                // For example, a size of 800 plus a scroll range of 200 gives 1000; the
                // non-SearchBar branch then subtracts a measured header height of 250, leaving
                // 750.
                int totalScrollRange = appBarLayout.getTotalScrollRange() + size;
                int measuredHeight = appBarLayout.getMeasuredHeight();
                // The SearchBar behavior keeps the full height and instead translates the view up
                // by the header height; every other behavior resets the translation.
                if (this instanceof SearchBar.ScrollingViewBehavior) {
                    view.setTranslationY(-measuredHeight);
                } else {
                    view.setTranslationY(0.0f);
                    totalScrollRange -= measuredHeight;
                }
                // MATCH_PARENT gets an EXACTLY spec (1073741824) and WRAP_CONTENT gets an AT_MOST
                // spec (Integer.MIN_VALUE).
                coordinatorLayout.v(i, i2, View.MeasureSpec.makeMeasureSpec(totalScrollRange, i4 == -1 ? 1073741824 : Integer.MIN_VALUE), view);
                return true;
            }
        }
        return false;
    }

    @Override
    public final void x(CoordinatorLayout coordinatorLayout, View view, int i) {
        View header = AppBarLayout.ScrollingViewBehavior.z(coordinatorLayout.o(view));
        // When there is no header, layout falls back to coordinatorLayout.u and childOffset resets
        // to 0.
        if (header == null) {
            coordinatorLayout.u(i, view);
            this.childOffset = 0;
            return;
        }
        s80 layoutParams = (s80) view.getLayoutParams();
        int left = coordinatorLayout.getPaddingLeft() + layoutParams.leftMargin;
        int bottom = header.getBottom() + layoutParams.topMargin;
        int width = (coordinatorLayout.getWidth() - coordinatorLayout.getPaddingRight()) - layoutParams.rightMargin;
        // The available rect starts at the header bottom plus the top margin and extends one
        // coordinator height below the header, inside the padding and margins.
        int bottom2 = (header.getBottom() + coordinatorLayout.getHeight()) - coordinatorLayout.getPaddingBottom();
        int i2 = layoutParams.bottomMargin;
        Rect rect = this.availableRect;
        rect.set(left, bottom, width, bottom2 - i2);
        InsetsHolder lastWindowInsets = coordinatorLayout.getLastWindowInsets();
        if (lastWindowInsets != null) {
            WeakHashMap weakHashMap = ViewTagMap.tags;
            // Horizontal insets are applied only when the coordinator passes isRtl and the child
            // does not.
            if (ViewPostHelper.isRtl(coordinatorLayout) && !ViewPostHelper.isRtl(view)) {
                rect.left += lastWindowInsets.getLeft();
                rect.right -= lastWindowInsets.getRight();
            }
        }
        int i3 = layoutParams.c;
        // A gravity of 0 defaults to 8388659, which is Gravity.TOP | Gravity.START.
        if (i3 == 0) {
            i3 = 8388659;
        }
        Rect rect2 = this.childRect;
        nw0.b(i3, view.getMeasuredWidth(), view.getMeasuredHeight(), rect, rect2, i);
        int headerOffset = getHeaderOffset(header);
        // The child is moved up by the header offset; childOffset below records the top before
        // this shift.
        view.layout(rect2.left, rect2.top - headerOffset, rect2.right, rect2.bottom - headerOffset);
        this.childOffset = rect2.top - header.getBottom();
    }

    /**
     * The int argument is ignored and super always receives 0.
     */
    public HeaderScrollingBehavior(int i) {
        super(0);
    }
}
