/*
 * Static helper that reads the stored VIP theme through a new ChatRepository and passes it to
 * ChatThemes.applyToolbarTheme for the given toolbar.
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Styles a screen's toolbar with the user's VIP theme.
 */
public final class ToolbarUtils {
    private ToolbarUtils() {
    }

    public static void setupToolbar(BaseActivity activity, Toolbar toolbar) {
        // Only a MaterialToolbar takes the themed header; a plain Toolbar keeps its layout look.
        if (toolbar instanceof MaterialToolbar) {
            // The theme is read again on every call rather than kept here, and the third argument
            // is always null.
            ChatThemes.applyToolbarTheme(activity, (MaterialToolbar) toolbar, null, new ChatRepository(activity).getVipTheme());
        }
    }
}
