/*
 * Bottom sheet callback that, whenever the sheet slides, changes state or lays out, pads the
 * sheet's top so its content clears the top inset and sets the status bar icon appearance. While
 * the sheet top is above the inset, it picks light or dark icons from the sheet's own background;
 * once the sheet moves back down, it restores the appearance the window had when setWindow was
 * called. setWindow must be called for the icon changes to happen; without a window only the
 * padding is adjusted.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class EdgeToEdgeSheetCallback extends BottomSheetCallbackBase {
    public final InsetsHolder insetsProvider;
    public final Boolean lightBackground;
    public Window window;
    public boolean isLightStatusBar;

    /**
     * The background color comes from the Material shape fill, else the background tint list, else
     * a plain ColorDrawable; a color counts as light when it is not transparent and its luminance
     * is above 0.5, e.g. white (1.0) gives true.
     */
    public EdgeToEdgeSheetCallback(View sheet, InsetsHolder insetsProvider) {
        super();
        this.insetsProvider = insetsProvider;
        BottomSheetState state = BottomSheetBehavior.from(sheet).materialShapeDrawable;
        ColorStateList bg = state != null ?
            state.drawableState.fillColor :
            ViewTagMap.getBackgroundTintList(sheet);

        if (bg != null) {
            int color = bg.getDefaultColor();
            lightBackground = color != Color.TRANSPARENT && ColorUtils.calculateLuminance(color) > 0.5;
        } else if (sheet.getBackground() instanceof android.graphics.drawable.ColorDrawable) {
            int color = ((android.graphics.drawable.ColorDrawable) sheet.getBackground()).getColor();
            lightBackground = color != Color.TRANSPARENT && ColorUtils.calculateLuminance(color) > 0.5;
        } else {
            // Null means the background color is unknown, and applyInsetPadding then keeps the
            // window's own appearance.
            lightBackground = null;
        }
    }

    public final void setWindow(Window window) {
        // Only a changed window is processed; the light-status-bar flag is captured once per
        // window and later restored from it.
        if (this.window != window) {
            this.window = window;
            if (window != null) {
                window.getDecorView();
                ToStringField controller = new ToStringField(window.getInsetsController());
                controller.window = window;
                // 8 is APPEARANCE_LIGHT_STATUS_BARS
                isLightStatusBar = (((WindowInsetsController) controller.insetsController).getSystemBarsAppearance() & 8) != 0;
            }
        }
    }

    @Override
    public final void onSlide(View sheet, float slideOffset) {
        applyInsetPadding(sheet);
    }

    @Override
    public final void onStateChanged(View sheet, int newState) {
        applyInsetPadding(sheet);
    }

    @Override
    public final void onLayout(View sheet) {
        applyInsetPadding(sheet);
    }

    public final void applyInsetPadding(final View sheet) {
        // The sheet top sits above the inset line here, e.g. an inset top of 80 and a sheet top of
        // 30 give a top padding of 50.
        if (sheet.getTop() < insetsProvider.getTop()) {
            if (window != null) {
                boolean matching = lightBackground == null ? isLightStatusBar : lightBackground;
                window.getDecorView();
                WindowInsetsController controller = window.getInsetsController();
                new InsetsControllerHelper(0);
                if (matching) {
                    View decorView = window.getDecorView();
                    // 0x2000 is View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR; setting both the legacy flag
                    // and the insets controller bit keeps the two appearance APIs in agreement.
                    decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 0x2000);
                    controller.setSystemBarsAppearance(8, 8);
                } else {
                    View decorView = window.getDecorView();
                    decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~0x2000);
                    controller.setSystemBarsAppearance(0, 8);
                }
            }
            sheet.setPadding(
                sheet.getPaddingLeft(),
                insetsProvider.getTop() - sheet.getTop(),
                sheet.getPaddingRight(),
                sheet.getPaddingBottom()
            );
        } else if (sheet.getTop() != 0) {
            if (window != null) {
                boolean light = isLightStatusBar;
                window.getDecorView();
                WindowInsetsController controller = window.getInsetsController();
                new InsetsControllerHelper(0);
                if (light) {
                    View decorView = window.getDecorView();
                    decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 0x2000);
                    controller.setSystemBarsAppearance(8, 8);
                } else {
                    View decorView = window.getDecorView();
                    decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~0x2000);
                    controller.setSystemBarsAppearance(0, 8);
                }
            }
            sheet.setPadding(
                sheet.getPaddingLeft(),
                0,
                sheet.getPaddingRight(),
                sheet.getPaddingBottom()
            );
        }
    }
}
