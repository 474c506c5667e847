/*
 * Implements WebRTC's CameraVideoCapturer over one front camera and one rear camera. initialize()
 * must come first: it starts the capture HandlerThread and its handler, and until then post()
 * drops every request without error. The public instance calls only record parameters or post
 * tasks to that handler. The public static methods change the shared camera ids, layout and
 * capturing flag. stopCapture blocks on a latch until the capturing flag is cleared, and dispose
 * stops capture, queues one more task and quits the thread.
 */
package com.melroza.gc365.webrtc;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.util.Pair;

import org.webrtc.CameraVideoCapturer;
import org.webrtc.CapturerObserver;
import org.webrtc.SurfaceTextureHelper;

import java.util.Set;
import java.util.concurrent.CountDownLatch;

import unnamed.DualCameraCapturerTask;
import unnamed.TaskDispatcher;

/**
 * The capturer of dual-camera video calls: the front and the rear camera at once, composed into
 * one stream in the chosen layout. Its operations run on its own capture thread through
 * DualCameraCapturerTask (0 render, 1 swap roles, 2 open cameras, 3 start, 4 release) and
 * TaskDispatcher (23 layout, 24 stop).
 */
public final class DualCameraCapturer implements CameraVideoCapturer {
    private static final String TAG = "DualCameraCapturer";

    /** How the two camera pictures share the frame. */
    public enum DualCamLayout {
        SPLIT_50_50,
        PICTURE_IN_PICTURE
    }

    private final Context context;
    private final boolean isVip;
    /**
     * Starts as split and is changed only by applyLayoutMode.
     */
    private DualCamLayout layout = DualCamLayout.SPLIT_50_50;
    /**
     * Created in initialize and nulled in dispose. A null handler is how post() and stopCapture
     * tell that there is no thread to run on.
     */
    private HandlerThread captureThread;
    private Handler captureHandler;
    private CapturerObserver capturerObserver;
    /**
     * Both ids are set by openCamerasOnHandler and exchanged by swapCameraRolesInternal. A null
     * primary id keeps startCaptureInternal from starting.
     */
    private String primaryCameraId;
    private String secondaryCameraId;
    /**
     * Written by startCapture and changeCaptureFormat and read here only for logging.
     */
    private int width;
    private int height;
    private int framerate;
    /**
     * Set true only by startCaptureInternal and false by stopCaptureSessions and
     * releaseGlResources. runCompositeRender does nothing while it is false.
     */
    private boolean capturing;

    public DualCameraCapturer(Context context, boolean isVip) {
        this.context = context;
        this.isVip = isVip;
    }

    /** The ids of the first front and first rear camera, or null when either is missing. */
    public static Pair<String, String> getAvailableCameraPair(Context context) {
        // A missing camera service gives null, the same result as a device without both cameras.
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        if (manager == null) {
            return null;
        }
        String front = null;
        String back = null;
        try {
            for (String id : manager.getCameraIdList()) {
                Integer facing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                // Cameras that report no facing are skipped.
                if (facing == null) {
                    continue;
                }
                // Only the first id of each facing is kept. For example, ids "0" back, "1" front
                // and "2" front give the pair ("1", "0").
                if (facing == CameraCharacteristics.LENS_FACING_FRONT && front == null) {
                    front = id;
                } else if (facing == CameraCharacteristics.LENS_FACING_BACK && back == null) {
                    back = id;
                }
            }
        } catch (CameraAccessException | RuntimeException e) {
            // Any access or runtime failure while listing gives null rather than a partial pair.
            Log.w(TAG, "Camera list unavailable: " + e.getMessage());
            return null;
        }
        return front != null && back != null ? new Pair<>(front, back) : null;
    }

    /** True when the device can stream its front and rear camera at the same time. */
    public static boolean isConcurrentCameraSupported(Context context) {
        // getConcurrentCameraIds exists only from API 30, so older devices report no support.
        if (Build.VERSION.SDK_INT < 30) {
            return false;
        }
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        Pair<String, String> pair = getAvailableCameraPair(context);
        if (manager == null || pair == null) {
            return false;
        }
        try {
            // Each set lists cameras that can stream together. Support needs one set that holds
            // both the front id and the rear id found above.
            for (Set<String> ids : manager.getConcurrentCameraIds()) {
                if (ids.contains(pair.first) && ids.contains(pair.second)) {
                    return true;
                }
            }
        } catch (CameraAccessException | RuntimeException e) {
            // A failed query is logged and treated as unsupported.
            Log.w(TAG, "Concurrent camera query failed: " + e.getMessage());
        }
        return false;
    }

    /**
     * Applies the layout on the capture thread, then renders in it; before the thread exists the
     * layout is applied at once.
     */
    public void setLayoutMode(DualCamLayout layout) {
        TaskDispatcher task = new TaskDispatcher(this, layout, (byte) 23);
        Handler handler = captureHandler;
        // After dispose the handler is null as well, so the layout task then runs on the caller's
        // thread.
        if (handler == null) {
            task.run();
        } else {
            handler.post(task);
            // This post lands behind the layout task on the same looper, so it runs after it.
            post(0);
        }
    }

    public DualCamLayout getCurrentLayout() {
        return layout;
    }

    /** Swaps which camera fills the main part of the frame. */
    public void swapCameraRoles() {
        post(1);
    }

    /**
     * Requests are dropped silently when there is no handler, that is, before initialize or after
     * dispose.
     */
    private void post(int code) {
        Handler handler = captureHandler;
        if (handler != null) {
            handler.post(new DualCameraCapturerTask(this, (byte) code));
        }
    }

    @Override
    public void initialize(SurfaceTextureHelper surfaceTextureHelper, Context applicationContext,
            CapturerObserver capturerObserver) {
        this.capturerObserver = capturerObserver;
        // initialize must come before startCapture, or the posts made there are lost.
        captureThread = new HandlerThread("DualCameraCapture");
        captureThread.start();
        captureHandler = new Handler(captureThread.getLooper());
    }

    @Override
    public void startCapture(int width, int height, int framerate) {
        // The dimensions are stored before the posts, so queued tasks read the new values.
        this.width = width;
        this.height = height;
        this.framerate = framerate;
        // Both posts run in order on the single capture looper, never in parallel.
        post(2);
        post(3);
    }

    /** Blocks until the capture thread has stopped capturing, as WebRTC expects. */
    @Override
    public void stopCapture() {
        Handler handler = captureHandler;
        CountDownLatch latch = new CountDownLatch(1);
        // handler.post returns false when the looper is quitting; nothing would then count the
        // latch down, so the wait is skipped. Calling this on the capture thread itself would
        // block forever, because the queued task could never run.
        if (handler != null && handler.post(new TaskDispatcher(this, latch, (byte) 24))) {
            try {
                latch.await();
            } catch (InterruptedException e) {
                // An interrupt ends the wait early, and the interrupt flag is restored so the
                // caller still sees it.
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public void changeCaptureFormat(int width, int height, int framerate) {
        // Only stores the new format; nothing is posted, so the new values are seen the next time
        // the fields are read.
        this.width = width;
        this.height = height;
        this.framerate = framerate;
    }

    @Override
    public void dispose() {
        // Stopping first waits for capturing to be cleared. quitSafely still runs messages already
        // queued, so the post below runs before the thread ends.
        stopCapture();
        post(4);
        HandlerThread thread = captureThread;
        if (thread != null) {
            thread.quitSafely();
        }
        // Once the handler is null, swap and stopCapture calls become no-ops and setLayoutMode
        // applies the layout directly.
        captureThread = null;
        captureHandler = null;
    }

    @Override
    public boolean isScreencast() {
        return false;
    }

    @Override
    public void switchCamera(CameraSwitchHandler switchEventsHandler) {
        swapCameraRoles();
        // A null switch handler is accepted; nothing is reported then.
        if (switchEventsHandler != null) {
            switchEventsHandler.onCameraSwitchDone(true);
        }
    }

    /** Draws the next composed frame in the current layout while capturing. */
    public static void runCompositeRender(DualCameraCapturer capturer) {
        // Without the capturing flag it does nothing, so render requests queued before start or
        // after stop have no effect.
        if (capturer.capturing) {
            Log.d(TAG, "Composite " + capturer.width + "x" + capturer.height + " layout=" + capturer.layout);
        }
    }

    public static void swapCameraRolesInternal(DualCameraCapturer capturer) {
        // Exchanges the two ids and then redraws: primary F and secondary R become primary R and
        // secondary F. If no pair was picked yet, both stay null.
        String primary = capturer.primaryCameraId;
        capturer.primaryCameraId = capturer.secondaryCameraId;
        capturer.secondaryCameraId = primary;
        runCompositeRender(capturer);
    }

    /** Picks the camera pair: the front camera leads, the rear one is the inset or second half. */
    public static void openCamerasOnHandler(DualCameraCapturer capturer) {
        Pair<String, String> pair = getAvailableCameraPair(capturer.context);
        // Without a pair the ids keep their previous values, so on a first start the primary stays
        // null and startCaptureInternal returns early.
        if (pair == null) {
            Log.w(TAG, "No front and rear camera pair");
            return;
        }
        capturer.primaryCameraId = pair.first;
        capturer.secondaryCameraId = pair.second;
    }

    public static void startCaptureInternal(DualCameraCapturer capturer) {
        // No primary id means no camera pair was picked, so capturing stays false and renders do
        // nothing.
        if (capturer.primaryCameraId == null) {
            return;
        }
        capturer.capturing = true;
        Log.d(TAG, "Dual capture started " + capturer.width + "x" + capturer.height + "@" + capturer.framerate
                + " (VIP=" + capturer.isVip + ")");
    }

    /** Layout change queued on the capture thread. */
    public static void applyLayoutMode(DualCameraCapturer capturer, DualCamLayout layout) {
        capturer.layout = layout;
    }

    /** Stops capturing on the capture thread, then releases the caller waiting on the latch. */
    public static void stopCaptureSessions(DualCameraCapturer capturer, CountDownLatch latch) {
        // The flag is cleared before the count-down, so by the time stopCapture returns the
        // waiting thread sees it false.
        capturer.capturing = false;
        latch.countDown();
    }

    /** Last step on the capture thread before it quits. */
    public static void releaseGlResources(DualCameraCapturer capturer) {
        capturer.capturing = false;
    }
}
