/*
 * Snaps a ViewPager2's RecyclerView so that the child whose center is nearest the center of the
 * laid-out space lands there. findSnapView picks that child along the vertical axis when it
 * scrolls, else along the horizontal one, and calculateDistanceToFinalSnap turns its offset into a
 * per-axis scroll amount. snapToTargetExistingView chains the two once a recycler view reference
 * is set. One OrientationHelper2 per axis is cached and rebuilt whenever the layout manager
 * changes.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class PageSnapHelper extends SnapHelperBase {
    public final ViewPager2 viewPager;
    public final PageScrollListener scrollListener = new PageScrollListener(this);
    /**
     * Stays null until assigned elsewhere; snapToTargetExistingView does nothing while it is
     * unset.
     */
    public RecyclerViewRef recyclerView;
    public OrientationHelper2 verticalHelper;
    public OrientationHelper2 horizontalHelper;

    public PageSnapHelper(ViewPager2 viewPager2) {
        this.viewPager = viewPager2;
    }

    /**
     * Signed distance from the child's center, its start plus half its decorated size, to the
     * reference point endPadding plus half the space. Example: start 100, size 400, space 1080 and
     * endPadding 0 give 300 - 540 = -240.
     */
    public static int distanceToCenter(View view, OrientationHelper2 orientationHelper2) {
        return (orientationHelper2.getDecoratedMeasurementWithMargins(view) / 2) + orientationHelper2.getDecoratedStartWithMargins(view) - (orientationHelper2.getEndPadding() + (orientationHelper2.getSpaceWithoutPadding() / 2));
    }

    // Picks the child whose center lies closest to the center of the helper's space.
    public static View findCenterView(RecyclerView.LayoutManager layoutManager, OrientationHelper2 orientationHelper2) {
        int childCount = layoutManager.getChildCount();
        View view = null;
        if (childCount == 0) {
            return null;
        }
        int endPadding = orientationHelper2.getEndPadding() + (orientationHelper2.getSpaceWithoutPadding() / 2);
        // A strict comparison keeps the first of equally close children.
        int inner = Integer.MAX_VALUE;
        for (int i = 0; i < childCount; i++) {
            View childAt = layoutManager.getChildAt(i);
            int abs = Math.abs((orientationHelper2.getDecoratedMeasurementWithMargins(childAt) / 2) + orientationHelper2.getDecoratedStartWithMargins(childAt) - endPadding);
            if (abs < inner) {
                view = childAt;
                inner = abs;
            }
        }
        return view;
    }

    public final int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View view) {
        int[] iArr = new int[2];
        // An axis the layout manager cannot scroll gets a zero offset, so only scrollable axes
        // move.
        if (layoutManager.canScrollHorizontally()) {
            iArr[0] = distanceToCenter(view, getHorizontalHelper(layoutManager));
        } else {
            iArr[0] = 0;
        }
        if (layoutManager.canScrollVertically()) {
            iArr[1] = distanceToCenter(view, getVerticalHelper(layoutManager));
            return iArr;
        }
        iArr[1] = 0;
        return iArr;
    }

    public final View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // Vertical wins when both axes scroll; with neither axis scrollable there is nothing to
        // snap to.
        if (layoutManager.canScrollVertically()) {
            return findCenterView(layoutManager, getVerticalHelper(layoutManager));
        }
        if (layoutManager.canScrollHorizontally()) {
            return findCenterView(layoutManager, getHorizontalHelper(layoutManager));
        }
        return null;
    }

    public final OrientationHelper2 getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        OrientationHelper2 orientationHelper2 = this.horizontalHelper;
        // Reused only while it wraps this same layout manager instance; otherwise a new helper
        // replaces the cached one.
        if (orientationHelper2 != null && orientationHelper2.layoutManager == layoutManager) {
            return orientationHelper2;
        }
        OrientationHelper2 orientationHelper22 = new OrientationHelper2(layoutManager, (byte) 0);
        this.horizontalHelper = orientationHelper22;
        return orientationHelper22;
    }

    public final OrientationHelper2 getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        OrientationHelper2 orientationHelper2 = this.verticalHelper;
        if (orientationHelper2 != null && orientationHelper2.layoutManager == layoutManager) {
            return orientationHelper2;
        }
        OrientationHelper2 orientationHelper22 = new OrientationHelper2(layoutManager, (byte) 1);
        this.verticalHelper = orientationHelper22;
        return orientationHelper22;
    }

    public final void snapToTargetExistingView() {
        View findSnapView;
        RecyclerViewRef recyclerViewRef = this.recyclerView;
        if (recyclerViewRef == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerViewRef.getLayoutManager();
        if (layoutManager != null && (findSnapView = findSnapView(layoutManager)) != null) {
            int[] calculateDistanceToFinalSnap = calculateDistanceToFinalSnap(layoutManager, findSnapView);
            int i = calculateDistanceToFinalSnap[0];
            // Zero offsets on both axes mean the view is already centered, so no call is made.
            if (i != 0 || calculateDistanceToFinalSnap[1] != 0) {
                this.recyclerView.j0(i, calculateDistanceToFinalSnap[1], false);
            }
        }
    }
}
