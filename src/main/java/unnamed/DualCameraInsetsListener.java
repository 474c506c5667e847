/*
 * Serves a dual-camera capture activity in two roles: it pads the live and review toolbars and
 * control bars so they clear the system bars, and it handles the camera permission result. A grant
 * starts the camera thread; a denial shows a warning and finishes the activity.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.melroza.gc365.databinding.ActivityDualCameraCaptureBinding;
import com.melroza.gc365.ui.activities.DualCameraCaptureActivity;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.graphics.Insets;
import androidx.activity.result.ActivityResultCallback;

public final class DualCameraInsetsListener implements OnApplyWindowInsetsListener, ActivityResultCallback {
    public final DualCameraCaptureActivity activity;

    public DualCameraInsetsListener(DualCameraCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // 1: status bars, 2: navigation bars
        Insets statusInsets = insets.getInsets(1);
        Insets navInsets = insets.getInsets(2);
        // Padding is the inset plus a gap, but never below a floor. Example: if dpToPx(8) is 16
        // and dpToPx(36) is 72, a 24px status bar gives max(40, 72) = 72, while a 60px bar gives
        // 76.
        int topPadding = Math.max(statusInsets.top + this.activity.dpToPx(8), this.activity.dpToPx(36));
        // The same rule applies at the bottom: the navigation inset plus 16dp, with 24dp as the
        // minimum.
        int bottomPadding = Math.max(navInsets.bottom + this.activity.dpToPx(16), this.activity.dpToPx(24));

        // The binding is read again and checked before each use; if it is missing, the Kotlin
        // intrinsic throws instead of the method returning.
        ActivityDualCameraCaptureBinding binding = this.activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The live and review toolbars get the same top padding, and their other sides keep their
        // current values.
        View topToolbar = binding.layoutTopToolbar;
        topToolbar.setPadding(topToolbar.getPaddingLeft(), topPadding, topToolbar.getPaddingRight(), topToolbar.getPaddingBottom());

        ActivityDualCameraCaptureBinding binding2 = this.activity.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View postToolbar = binding2.layoutReviewTopToolbar;
        postToolbar.setPadding(postToolbar.getPaddingLeft(), topPadding, postToolbar.getPaddingRight(), postToolbar.getPaddingBottom());

        ActivityDualCameraCaptureBinding binding3 = this.activity.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Only the bottom padding of both control bars changes.
        View bottomControls = binding3.layoutBottomControls;
        bottomControls.setPadding(bottomControls.getPaddingLeft(), bottomControls.getPaddingTop(), bottomControls.getPaddingRight(), bottomPadding);

        ActivityDualCameraCaptureBinding binding4 = this.activity.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View postBottomControls = binding4.layoutReviewBottomControls;
        postBottomControls.setPadding(postBottomControls.getPaddingLeft(), postBottomControls.getPaddingTop(), postBottomControls.getPaddingRight(), bottomPadding);

        // The insets are returned as they came in, so they are not consumed here.
        return insets;
    }

    @Override
    public final void onActivityResult(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            this.activity.startCameraThread();
            return;
        }

        // While the activity is alive the warning is posted to the UI thread as a NoticeTask. Once
        // it is finishing or destroyed, a plain Toast on the application context is shown instead,
        // and any exception from it is ignored.
        if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
            this.activity.runOnUiThread(new NoticeTask(this.activity, "Camera permission is required for Dual Camera", ToastType.WARNING, 2400L, (byte) 0));
        } else {
            try {
                Toast.makeText(this.activity.getApplicationContext(), "Camera permission is required for Dual Camera", Toast.LENGTH_SHORT).show();
            } catch (Exception unused) {
            }
        }
        // The activity finishes on both denial paths.
        this.activity.finish();
    }
}
