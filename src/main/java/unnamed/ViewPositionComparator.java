/*
 * Comparator that sorts NodeInfoBuilder items by their bounds in reading order, with
 * reverseHorizontal flipping the horizontal tie-breaks. Both bounds are written into two Rect
 * fields reused on each call instead of new objects, so one instance must not serve two sorts
 * running at the same time, since they would overwrite each other's bounds.
 */
package unnamed;

import android.graphics.Rect;

import java.util.Comparator;

public final class ViewPositionComparator implements Comparator {
    public final AppLockManager parentView;
    public final boolean reverseHorizontal;
    /**
     * Receives the full bounds of the first argument on each compare.
     */
    public final Rect topLeftRect = new Rect();
    /**
     * Receives the full bounds of the second argument on each compare.
     */
    public final Rect bottomRightRect = new Rect();

    public ViewPositionComparator(AppLockManager appLockManager, boolean reverseHorizontal) {
        this.reverseHorizontal = reverseHorizontal;
        this.parentView = appLockManager;
    }

    // Orders by top, then left (mirrored when reversed), then bottom, then right (mirrored when reversed).
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // getClass only forces a NullPointerException if parentView is null; the parent is not
        // otherwise used in the comparison.
        this.parentView.getClass();
        NodeInfoBuilder nodeInfoBuilder = (NodeInfoBuilder) obj;
        Rect rect = this.topLeftRect;
        nodeInfoBuilder.getBounds(rect);
        NodeInfoBuilder nodeInfoBuilder2 = (NodeInfoBuilder) obj2;
        Rect rect2 = this.bottomRightRect;
        nodeInfoBuilder2.getBounds(rect2);
        if (rect.top < rect2.top) {
            return -1;
        }
        if (rect.top > rect2.top) {
            return 1;
        }
        // Example: A at top 10 and left 0, B at top 10 and left 50. Without reversal the result is
        // -1, so A sorts first; with reversal it is 1, so B sorts first.
        if (rect.left < rect2.left) {
            return this.reverseHorizontal ? 1 : -1;
        }
        if (rect.left > rect2.left) {
            return this.reverseHorizontal ? -1 : 1;
        }
        if (rect.bottom < rect2.bottom) {
            return -1;
        }
        if (rect.bottom > rect2.bottom) {
            return 1;
        }
        if (rect.right < rect2.right) {
            return this.reverseHorizontal ? 1 : -1;
        }
        if (rect.right > rect2.right) {
            return this.reverseHorizontal ? -1 : 1;
        }
        // Zero only when all four edges match, so items with identical bounds keep the order the
        // sort algorithm gives them.
        return 0;
    }
}
