/*
 * Runnable that drives the capture steps of a DualCameraCaptureActivity, chosen by a mode byte.
 * Modes 0, 1 and 2 each call startStep1; any other mode calls startStep2 and then clears the
 * activity's captureInProgress flag.
 */
package unnamed;

import com.melroza.gc365.ui.activities.DualCameraCaptureActivity;

public final class DualCameraRunnable implements Runnable {
    public final byte mode;
    public final DualCameraCaptureActivity activity;

    public DualCameraRunnable(DualCameraCaptureActivity dualCameraCaptureActivity, byte b) {
        this.mode = b;
        this.activity = dualCameraCaptureActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0: {
                DualCameraCaptureActivity activity = this.activity;
                activity.startStep1();
                return;
            }
            case 1: {
                DualCameraCaptureActivity activity = this.activity;
                activity.startStep1();
                return;
            }
            case 2: {
                DualCameraCaptureActivity activity = this.activity;
                activity.startStep1();
                return;
            }
            default: {
                DualCameraCaptureActivity activity = this.activity;
                activity.startStep2();
                // The flag is cleared only after startStep2 returns, so it stays set for the whole
                // of that call.
                activity.captureInProgress.set(false);
                return;
            }
        }
    }
}
