/*
 * Starts a repeating preview request on one camera once its capture session is configured, and
 * logs when configuration fails. The session is stored on the activity before the request is
 * built, so the activity keeps it even when building or submitting the request throws.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;
import android.view.Surface;

import com.melroza.gc365.ui.activities.DualCameraCaptureActivity;

public final class CaptureSessionCallback extends CameraCaptureSession.StateCallback {
    public final String cameraId;
    public final DualCameraCaptureActivity activity;
    public final CameraDevice device;
    public final Handler handler;
    public final Surface surface;

    public CaptureSessionCallback(DualCameraCaptureActivity dualCameraCaptureActivity, CameraDevice cameraDevice, Handler handler, Surface surface, String str) {
        this.activity = dualCameraCaptureActivity;
        this.device = cameraDevice;
        this.handler = handler;
        this.surface = surface;
        this.cameraId = str;
    }

    @Override
    public final void onConfigureFailed(CameraCaptureSession cameraCaptureSession) {
        // getClass() throws NullPointerException on a null session, so a null argument fails here
        // before anything is logged.
        cameraCaptureSession.getClass();

        DualCameraCaptureActivity dualCameraCaptureActivity = this.activity;
        StringFormatter.logError("CaptureSession configure failed for camera ", cameraId, dualCameraCaptureActivity.logTag);
    }

    @Override
    public final void onConfigured(CameraCaptureSession cameraCaptureSession) {
        cameraCaptureSession.getClass();

        DualCameraCaptureActivity dualCameraCaptureActivity = this.activity;
        dualCameraCaptureActivity.captureSession = cameraCaptureSession;
        try {
            // Template 1 is TEMPLATE_PREVIEW, and the preview is drawn only to the surface passed
            // to the constructor.
            CaptureRequest.Builder createCaptureRequest = device.createCaptureRequest(1);
            createCaptureRequest.addTarget(surface);
            // Control mode 1 is auto and AF mode 4 is continuous picture focus; flash mode 2, the
            // torch, is added only when the activity's isFlagUnused is set.
            createCaptureRequest.set(CaptureRequest.CONTROL_MODE, 1);
            createCaptureRequest.set(CaptureRequest.CONTROL_AF_MODE, 4);
            if (dualCameraCaptureActivity.isFlagUnused) {
                createCaptureRequest.set(CaptureRequest.FLASH_MODE, 2);
            }
            cameraCaptureSession.setRepeatingRequest(createCaptureRequest.build(), null, this.handler);
        } catch (Exception e) {
            StringFormatter.logError("setRepeatingRequest error: ", e.getMessage(), dualCameraCaptureActivity.logTag);
        }
    }
}
