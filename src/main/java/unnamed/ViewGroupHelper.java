/*
 * Static wrappers that forward to a ViewGroup's transition-group getter and setter and to its
 * getNestedScrollAxes, adding no checks or behavior of their own; a null group fails at the call.
 */
package unnamed;

import android.view.ViewGroup;

public abstract class ViewGroupHelper {

    public static boolean isTransitionGroup(ViewGroup viewGroup) {
        return viewGroup.isTransitionGroup();
    }

    public static int getNestedScrollAxes(ViewGroup viewGroup) {
        return viewGroup.getNestedScrollAxes();
    }

    public static void setTransitionGroup(ViewGroup viewGroup, boolean isTransitionGroup) {
        viewGroup.setTransitionGroup(isTransitionGroup);
    }

}
