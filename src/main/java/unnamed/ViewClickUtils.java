/*
 * Two overloads of one click setter: one takes a View.OnClickListener, the other a Kotlin function
 * with no arguments.
 */
package unnamed;

import android.view.View;

/**
 * Click helper; mask is the unused default-argument mask of the callers.
 */
public final class ViewClickUtils {
    private ViewClickUtils() {
    }

    public static void setOnClick(View view, View.OnClickListener listener, int mask) {
        view.setOnClickListener(listener);
    }

    public static void setOnClick(View view, kotlin.jvm.functions.Function0<?> action, int mask) {
        // The function is wrapped in a listener that ignores the clicked view and drops the return
        // value.
        view.setOnClickListener(v -> action.invoke());
    }
}
