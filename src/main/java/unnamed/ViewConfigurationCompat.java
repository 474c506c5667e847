/*
 * Static wrappers over two ViewConfiguration queries: the scaled hover slop in pixels, and whether
 * menu shortcuts are shown when a hardware keyboard is present.
 */
package unnamed;

import android.view.ViewConfiguration;

abstract class ViewConfigurationHelper {
    public static int getHoverSlop(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledHoverSlop();
    }

    public static boolean showMenuShortcutsWhenKeyboardPresent(ViewConfiguration viewConfiguration) {
        return viewConfiguration.shouldShowMenuShortcutsWhenKeyboardPresent();
    }
}
