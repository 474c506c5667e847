/*
 * Reacts to a drawable being shown or hidden for one view, with the mode byte choosing the view
 * type and the action. Mode 0 makes a progress indicator determinate and passes its d and e values
 * to setProgressCompat, and mode 1 can update the indicator's visibility. Any other mode tints a
 * checkbox's drawable from its q tint.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.progressindicator.BaseProgressIndicator;

/// A Drawable callback that targets a View and changes its settings.
public final class ViewDrawableTarget extends DrawableCallback {

    public final byte mode;

    public final View view;

    public ViewDrawableTarget(View view, byte mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void onDrawableShown(Drawable drawable) {

        switch (this.mode) {
            case 0: {
                BaseProgressIndicator progressIndicator = (BaseProgressIndicator) this.view;
                progressIndicator.setIndeterminate(false);
                progressIndicator.setProgressCompat(progressIndicator.d, progressIndicator.e);
                break;
            }

            case 1: {
                BaseProgressIndicator progressIndicator = (BaseProgressIndicator) this.view;
                // Applies the visibility held in j only when i is false.
                if (!progressIndicator.i) {
                    progressIndicator.setVisibility(progressIndicator.j);
                }

                break;
            }

            default: {
                MaterialCheckBox checkBox = (MaterialCheckBox) this.view;
                ColorStateList tint = checkBox.q;
                if (tint != null) {
                    DrawableTintUtil.applyTint(drawable, tint);
                }
            }
        }
    }

    @Override
    public void onDrawableHidden(Drawable drawable) {

        // Only the checkbox mode reacts to hiding. It tints with q's colour for state u, or with
        // q's default colour when that state has none.
        if (this.mode == 2) {
            MaterialCheckBox checkBox = (MaterialCheckBox) this.view;
            ColorStateList tint = checkBox.q;
            if (tint != null) {
                DrawableTintUtil.applyTintColor(
                        drawable,
                        tint.getColorForState(checkBox.u, tint.getDefaultColor()));
            }
        }
    }
}
