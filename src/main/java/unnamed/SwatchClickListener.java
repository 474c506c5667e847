/*
 * Each swatch gets its own listener carrying its theme key. A tap writes that key to the
 * activity's selectedTheme before calling updateThemeSwatches. The redraw reads the new value, so
 * these two steps must stay in this order. density is passed through unchanged.
 */
package unnamed;

import android.view.View;

import com.melroza.gc365.ui.activities.DonateCoffeeActivity;

import java.util.List;

/**
 * Picks a theme swatch on the VIP screen and redraws the swatches and the preview.
 */
public final class SwatchClickListener implements View.OnClickListener {
    public final DonateCoffeeActivity activity;
    public final String key;
    public final List swatches;
    public final float density;

    public SwatchClickListener(DonateCoffeeActivity activity, String key, List swatches, float density) {
        this.activity = activity;
        this.key = key;
        this.swatches = swatches;
        this.density = density;
    }

    @Override
    public final void onClick(View view) {
        activity.selectedTheme = key;
        DonateCoffeeActivity.updateThemeSwatches(activity, swatches, density);
    }
}
