package unnamed;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Styles a screen's toolbar with the user's VIP theme.
 */
public final class ToolbarUtils {
    private ToolbarUtils() {
    }

    public static void setupToolbar(BaseActivity activity, MaterialToolbar toolbar) {
        ChatThemes.applyToolbarTheme(activity, toolbar, null, new ChatRepository(activity).getVipTheme());
    }
}
