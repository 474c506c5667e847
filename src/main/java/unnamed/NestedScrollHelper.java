/*
 * Static forwarders to the ViewParent nested-scrolling callbacks. Each takes the parent first and
 * passes the remaining arguments unchanged. Results from the fling, pre-fling and start calls are
 * returned as given, and the parent fills the pre-scroll consumed array in place.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

public abstract class NestedScrollHelper {
    public static boolean nestedFling(ViewParent viewParent, View view, float f, float f2, boolean z) {
        return viewParent.onNestedFling(view, f, f2, z);
    }

    public static boolean nestedPreFling(ViewParent viewParent, View view, float f, float f2) {
        return viewParent.onNestedPreFling(view, f, f2);
    }

    public static void nestedPreScroll(ViewParent viewParent, View view, int i, int i2, int[] iArr) {
        viewParent.onNestedPreScroll(view, i, i2, iArr);
    }

    public static void nestedScroll(ViewParent viewParent, View view, int i, int i2, int i3, int i4) {
        viewParent.onNestedScroll(view, i, i2, i3, i4);
    }

    public static void nestedScrollAccepted(ViewParent viewParent, View view, View view2, int i) {
        viewParent.onNestedScrollAccepted(view, view2, i);
    }

    /**
     * The parent's answer decides whether it takes part in this nested scroll.
     */
    public static boolean startNestedScroll(ViewParent viewParent, View view, View view2, int i) {
        return viewParent.onStartNestedScroll(view, view2, i);
    }

    public static void stopNestedScroll(ViewParent viewParent, View view) {
        viewParent.onStopNestedScroll(view);
    }
}
