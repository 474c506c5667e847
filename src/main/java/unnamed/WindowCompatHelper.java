/*
 * Forwards to Window.setDecorFitsSystemWindows, which exists from API level 30.
 */
package unnamed;

import android.view.Window;

public abstract class WindowCompatHelper {
    public static void setDecorFitsSystemWindows(Window window, boolean z) {
        window.setDecorFitsSystemWindows(z);
    }
}
