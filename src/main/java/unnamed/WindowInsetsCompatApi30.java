/*
 * Insets wrapper over the API 30 WindowInsets that reads insets by type mask straight from the
 * platform object.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public final class WindowInsetsCompatApi30 extends GestureInsetsWindowInsets {
    /**
     * Shared holder around WindowInsets.CONSUMED, created with no view.
     */
    public static final InsetsHolder CONSUMED_INSETS = InsetsHolder.toWindowInsetsCompat(WindowInsets.CONSUMED, null);

    public WindowInsetsCompatApi30(InsetsHolder insetsHolder, WindowInsets windowInsets) {
        super(insetsHolder, windowInsets);
    }

    @Override
    public final void bindView(View view) {
    }

    @Override
    public InsetsValues getInsets(int typeMask) {
        // Converts the mask to platform type bits, then wraps the platform Insets as InsetsValues.
        return InsetsValues.fromInsets(this.platformInsets.getInsets(InsetsType.toPlatformType(typeMask)));
    }
}
