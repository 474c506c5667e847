/*
 * Applies the preview transform to one of the activity's two texture views whenever its surface
 * appears or is resized. It also starts the matching capture step once that step's surface is
 * ready. Mirroring follows the activity's primaryFirst flag: the top view is mirrored when it is
 * false and the bottom view when it is true. Exactly one of the two previews is therefore mirrored
 * at a time.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import com.melroza.gc365.databinding.ActivityDualCameraCaptureBinding;
import com.melroza.gc365.ui.activities.DualCameraCaptureActivity;

/**
 * TextureView SurfaceTextureListener for {@link DualCameraCaptureActivity}. The {@code position} byte
 * selects the surface (0 = top/primary, any other value = bottom/secondary).
 */
public final class DualCameraTextureListener implements TextureView.SurfaceTextureListener {

    public final byte position;
    public final DualCameraCaptureActivity activity;

    public DualCameraTextureListener(DualCameraCaptureActivity activity, byte position) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        DualCameraCaptureActivity a = activity;
        if (position == (byte) 0) {
            boolean isMirrored = !a.primaryFirst;
            ActivityDualCameraCaptureBinding binding = a.binding;
            a.applyPreviewTransform(width, height, binding.textureViewTop, isMirrored);
            // Starting only when captureStep matches keeps a step from beginning before its
            // surface exists; a surface that appears during the other step only gets its
            // transform.
            if (a.captureStep == ReviewStep.STEP_1_PRIMARY) a.startStep1();
        } else {
            boolean isMirrored = a.primaryFirst;
            ActivityDualCameraCaptureBinding binding = a.binding;
            a.applyPreviewTransform(width, height, binding.textureViewBottom, isMirrored);
            if (a.captureStep == ReviewStep.STEP_2_SECONDARY) a.startStep2();
        }
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true lets the TextureView release the SurfaceTexture itself; no cleanup
        // happens here.
        return true;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        DualCameraCaptureActivity a = activity;
        // A resize recomputes the transform with the same mirroring rule but never restarts a
        // capture step.
        if (position == (byte) 0) {
            boolean isMirrored = !a.primaryFirst;
            ActivityDualCameraCaptureBinding binding = a.binding;
            a.applyPreviewTransform(width, height, binding.textureViewTop, isMirrored);
        } else {
            boolean isMirrored = a.primaryFirst;
            ActivityDualCameraCaptureBinding binding = a.binding;
            a.applyPreviewTransform(width, height, binding.textureViewBottom, isMirrored);
        }
    }

    /**
     * Per-frame updates need no handling.
     */
    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
