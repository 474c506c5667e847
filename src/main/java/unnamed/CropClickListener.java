/*
 * Handles clicks on a crop screen's controls according to an action code fixed at construction.
 * Code 0 cancels and closes the screen, code 1 rotates the square crop view, and any other code
 * resets it. The crop view is reached through the activity's binding, which must be set before a
 * click arrives.
 */
package unnamed;

import android.view.View;

import com.melroza.gc365.databinding.ActivityCropImageBinding;
import com.melroza.gc365.ui.activities.CropImageActivity;
import kotlin.jvm.internal.Intrinsics;

public final class CropClickListener implements View.OnClickListener {
    /**
     * Never changes after construction; any value other than 0 or 1 falls to the reset branch.
     */
    public final byte action;
    public final CropImageActivity activity;

    public CropClickListener(CropImageActivity activity, byte action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int none = this.action;
        CropImageActivity activity = this.activity;
        switch (none) {
            case 0:
                none = CropImageActivity.STABLE;
                // Result code 0 is Activity.RESULT_CANCELED, so the caller learns that no crop was
                // made.
                activity.setResult(0);
                activity.finish();
                return;
            case 1:
                ActivityCropImageBinding cropBinding = activity.binding;
                if (cropBinding != null) {
                    cropBinding.squareCropView.rotate();
                    return;
                }
                // A click that arrives before the binding is set throws here, and the throw null
                // after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                ActivityCropImageBinding cropBinding2 = activity.binding;
                if (cropBinding2 != null) {
                    cropBinding2.squareCropView.reset();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
