/*
 * Makes a window draw edge to edge with transparent status and navigation bars. It then passes the
 * inverted dark flags to an sz2 controller built on the window.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public final class EdgeToEdgeStyler {
    public void applyEdgeToEdge(pl2 statusBarStyle, pl2 navigationBarStyle, Window window, View view, boolean darkStatusBar, boolean darkNavigationBar) {
        statusBarStyle.getClass();
        navigationBarStyle.getClass();
        window.getClass();
        view.getClass();
        yy2.a(window, false);
        window.setStatusBarColor(0);
        window.setNavigationBarColor(0);
        // Contrast enforcement is turned off for the status bar but left on for the navigation
        // bar.
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(true);
        sz2 controller = new sz2(window);
        controller.b(!darkStatusBar);
        controller.a(!darkNavigationBar);
    }
}
