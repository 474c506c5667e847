/*
 * Wraps one DualCameraCapturer operation in a Runnable. The action byte fixed at construction
 * selects which static operation run calls on the stored capturer.
 */
package unnamed;

import com.melroza.gc365.webrtc.DualCameraCapturer;

public final class DualCameraCapturerTask implements Runnable {
    public final byte action;
    public final DualCameraCapturer capturer;

    public DualCameraCapturerTask(DualCameraCapturer dualCameraCapturer, byte code) {
        this.action = code;
        this.capturer = dualCameraCapturer;
    }

    @Override
    public final void run() {
        byte code = this.action;
        DualCameraCapturer dualCameraCapturer = this.capturer;
        switch (code) {
            case 0:
                DualCameraCapturer.runCompositeRender(dualCameraCapturer);
                return;
            case 1:
                DualCameraCapturer.swapCameraRolesInternal(dualCameraCapturer);
                return;
            case 2:
                DualCameraCapturer.openCamerasOnHandler(dualCameraCapturer);
                return;
            case 3:
                DualCameraCapturer.startCaptureInternal(dualCameraCapturer);
                return;
            // Codes 0 to 3 map to composite render, role swap, camera opening and capture start.
            // Every other code, negative bytes included, releases GL resources.
            default:
                DualCameraCapturer.releaseGlResources(dualCameraCapturer);
                return;
        }
    }
}
