/*
 * Runs a two-step Camera2 capture that stacks a photo from one lens above a photo from the other
 * and hands the result back as a content URI. onCreate wires the buttons and, once camera
 * permission is held, startCameraThread finds the lenses and startStep1 posts a session-opening
 * task to a background handler thread. onShutter claims the captureInProgress gate and captures on
 * a background coroutine, after which onTopFrameCaptured moves to step 2, captureSaveStep shows
 * the review, and confirm returns photoFile. The camera fields are shared by the UI and camera
 * threads, and every new session is opened only after closeCamera has released the old one.
 */
package com.melroza.gc365.ui.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.media.ImageReader;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.LifecycleOwnerKt;

import com.melroza.gc365.databinding.ActivityDualCameraCaptureBinding;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function2;

import unnamed.ActionContinuation;
import unnamed.ActivityTaskContinuation;
import unnamed.BaseActivity;
import unnamed.CaptureCoroutineKt;
import unnamed.CaptureSessionCallback;
import unnamed.DispatchTask;
import unnamed.DualCameraInsetsListener;
import unnamed.DualCameraRunnable;
import unnamed.DualCameraTextureListener;
import unnamed.MediaUploadCoroutine;
import unnamed.NoticeTask;
import unnamed.ReviewCompositeCoroutine;
import unnamed.ReviewStep;
import unnamed.ToastType;

/**
 * Dual camera photo: step 1 captures the primary camera into the top half, step 2 the other
 * camera into the bottom half, then the stacked composite is reviewed (swap halves, retake) and
 * confirmed. The result intent carries the JPEG's content URI as data and as "EXTRA_PHOTO_URI".
 */
public final class DualCameraCaptureActivity extends BaseActivity {
    public static final int REQUEST_CODE_UNUSED = 0;
    public static final int stable = 0;

    public final String logTag = "DualCameraCapture";
    public ActivityDualCameraCaptureBinding binding;
    public ReviewStep captureStep = ReviewStep.STEP_1_PRIMARY;
    /**
     * Claimed by onShutter through compareAndSet and cleared by showCaptureFailed; while it is
     * true, retake and swapCameras return at once, so a reset or lens swap cannot overlap a
     * running capture.
     */
    public final AtomicBoolean captureInProgress = new AtomicBoolean(false);
    /** True when the back camera takes the top half and the front camera the bottom half. */
    public boolean primaryFirst = true;
    /** Torch while previewing and capturing. */
    public boolean isFlagUnused;

    /**
     * The first back-facing and first front-facing ids found by startCameraThread; either one
     * stays null on a device without that lens.
     */
    public String backCameraId;
    public String frontCameraId;
    /**
     * The device, session and reader are replaced by openCameraSession and set back to null by
     * closeCamera, so each new session starts with none of them left over.
     */
    public CameraDevice cameraDevice;
    public CameraCaptureSession captureSession;
    public ImageReader imageReader;
    /**
     * Created once by startCameraThread and stopped in onDestroy; camera opening and onPause's
     * close are posted to its handler, so they run in the order they were queued.
     */
    public HandlerThread backgroundThread;
    public Handler backgroundHandler;

    /**
     * The halves shown frozen on screen; swapHalves exchanges them, and retake drops both.
     */
    public Bitmap frozenTopBitmap;
    public Bitmap frozenBottomBitmap;
    public Bitmap reviewCompositeBitmap;
    /**
     * The saved composite; confirm does nothing while it is null, and retake clears it.
     */
    public File photoFile;

    public ActivityResultLauncher<String> permissionLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDualCameraCaptureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // One listener object serves both as the window-insets listener and as the
        // permission-result callback.
        DualCameraInsetsListener listener = new DualCameraInsetsListener(this);
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), listener);
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), listener);

        // The byte tells the shared listener class which view it watches: 0 for the top view, 1
        // for the bottom view.
        binding.textureViewTop.setSurfaceTextureListener(new DualCameraTextureListener(this, (byte) 0));
        binding.textureViewBottom.setSurfaceTextureListener(new DualCameraTextureListener(this, (byte) 1));
        binding.btnCloseCapture.setOnClickListener(v -> finish());
        binding.btnCaptureShutter.setOnClickListener(v -> onShutter());
        binding.btnFlipActiveCamera.setOnClickListener(v -> swapCameras());
        binding.btnDividerSwap.setOnClickListener(v -> swapCameras());
        // Alpha 1 means on and 0.6 means off, which matches the initial off state set further
        // down; restartPreview reopens the current step's session so the flag applies straight
        // away.
        binding.btnFlashToggleBottom.setOnClickListener(v -> {
            isFlagUnused = !isFlagUnused;
            binding.btnFlashToggleBottom.setAlpha(isFlagUnused ? 1f : 0.6f);
            restartPreview();
        });
        binding.btnRetakeStep1.setOnClickListener(v -> retake());
        binding.btnReviewRetake.setOnClickListener(v -> retake());
        binding.btnReviewBack.setOnClickListener(v -> retake());
        binding.btnReviewSwapHalves.setOnClickListener(v -> swapHalves());
        binding.btnReviewConfirm.setOnClickListener(v -> confirm());
        binding.btnFlashToggleBottom.setAlpha(0.6f);
        updateStepUi();

        // With permission already granted the camera starts at once; otherwise the launcher asks,
        // and the answer goes to the insets/permission listener.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCameraThread();
        } else {
            permissionLauncher.launch(Manifest.permission.CAMERA);
        }
    }

    /** Starts the camera thread, finds the back and front cameras and begins step 1. */
    public final void startCameraThread() {
        // The null guard lets a second call, for example after a permission grant, reuse the
        // running thread instead of starting another.
        if (backgroundThread == null) {
            backgroundThread = new HandlerThread("DualCameraThread");
            backgroundThread.start();
            backgroundHandler = new Handler(backgroundThread.getLooper());
        }
        try {
            CameraManager manager = (CameraManager) getSystemService(CAMERA_SERVICE);
            for (String id : manager.getCameraIdList()) {
                Integer facing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                // The null checks keep the first id of each facing. For the ids "0" back, "1"
                // front and "2" back, this gives back "0" and front "1".
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK && backCameraId == null) {
                    backCameraId = id;
                } else if (facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT && frontCameraId == null) {
                    frontCameraId = id;
                }
            }
        } catch (Exception e) {
            Log.e(logTag, "Camera lookup failed: " + e.getMessage());
        }
        // The screen ends only when both lenses are missing; with one lens, both steps use it
        // through the fallbacks in primaryCameraId and secondaryCameraId.
        if (backCameraId == null && frontCameraId == null) {
            runOnUiThread(new NoticeTask(this, "No camera available", ToastType.ERROR, 2400L, (byte) 0));
            finish();
            return;
        }
        startStep1();
    }

    /**
     * Picks the lens by primaryFirst, then falls back to whichever lens exists. For example, with
     * primaryFirst false and no front camera, it returns the back id.
     */
    public final String primaryCameraId() {
        String id = primaryFirst ? backCameraId : frontCameraId;
        return id != null ? id : (backCameraId != null ? backCameraId : frontCameraId);
    }

    /**
     * If the other lens is missing, this returns the same id as the primary, so step 2 reuses the
     * only camera.
     */
    public final String secondaryCameraId() {
        String id = primaryFirst ? frontCameraId : backCameraId;
        return id != null ? id : primaryCameraId();
    }

    /**
     * Returns false for null, and also whenever frontCameraId is null, because equals(null) is
     * false.
     */
    public final boolean isFrontCamera(String cameraId) {
        return cameraId != null && cameraId.equals(frontCameraId);
    }

    /** Step 1: live preview of the primary camera in the top half. */
    public final void startStep1() {
        captureStep = ReviewStep.STEP_1_PRIMARY;
        updateStepUi();
        // Nothing is posted here when the thread has not started yet or the top view has no
        // surface yet.
        if (backgroundHandler != null && binding.textureViewTop.isAvailable()) {
            backgroundHandler.post(new DispatchTask(this, primaryCameraId(), binding.textureViewTop, (byte) 6));
        }
    }

    /** Step 2: the top half stays frozen and the other camera previews in the bottom half. */
    public final void startStep2() {
        captureStep = ReviewStep.STEP_2_SECONDARY;
        updateStepUi();
        if (backgroundHandler != null && binding.textureViewBottom.isAvailable()) {
            backgroundHandler.post(new DispatchTask(this, secondaryCameraId(), binding.textureViewBottom, (byte) 6));
        }
    }

    /**
     * Step 1 hides the frozen top and shows the standby area. Step 2 shows the frozen top only.
     * Review shows both frozen halves and the overlay. Any step other than step 1 shows the step-2
     * hint, review included.
     */
    public final void updateStepUi() {
        boolean step1 = captureStep == ReviewStep.STEP_1_PRIMARY;
        boolean review = captureStep == ReviewStep.REVIEW;
        binding.ivFrozenTop.setVisibility(step1 ? View.GONE : View.VISIBLE);
        binding.ivFrozenBottom.setVisibility(review ? View.VISIBLE : View.GONE);
        binding.layoutStep2StandbyContainer.setVisibility(step1 ? View.VISIBLE : View.GONE);
        binding.btnRetakeStep1.setVisibility(step1 ? View.GONE : View.VISIBLE);
        binding.layoutReviewOverlay.setVisibility(review ? View.VISIBLE : View.GONE);
        binding.tvLabelTop.setText(primaryFirst ? "Back" : "Front");
        binding.tvLabelBottom.setText(primaryFirst ? "Front" : "Back");
        binding.tvShutterHint.setText(step1 ? "Step 1 of 2: capture the top photo" : "Step 2 of 2: capture the bottom photo");
    }

    /** Opens the camera and shows its preview on the view; runs on the camera thread. */
    @SuppressLint("MissingPermission")
    public final void openCameraSession(String cameraId, TextureView view) {
        // Closing first keeps at most one device, session and reader open, because the single
        // imageReader field is overwritten below.
        closeCamera();
        SurfaceTexture texture = view.getSurfaceTexture();
        // With no id or no surface, the method returns with the camera already closed.
        if (cameraId == null || texture == null) {
            return;
        }
        try {
            CameraManager manager = (CameraManager) getSystemService(CAMERA_SERVICE);
            // The 1920x1080 preview size matches both the JPEG reader and the 1080/1920 ratio used
            // by applyPreviewTransform; the reader holds at most 2 images.
            texture.setDefaultBufferSize(1920, 1080);
            Surface surface = new Surface(texture);
            imageReader = ImageReader.newInstance(1920, 1080, ImageFormat.JPEG, 2);
            manager.openCamera(cameraId, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice device) {
                    cameraDevice = device;
                    try {
                        // The session is given both the preview surface and the reader surface, so
                        // a still can target the reader without reconfiguring.
                        device.createCaptureSession(Arrays.asList(surface, imageReader.getSurface()),
                                new CaptureSessionCallback(DualCameraCaptureActivity.this, device, backgroundHandler, surface, cameraId),
                                backgroundHandler);
                    } catch (Exception e) {
                        Log.e(logTag, "createCaptureSession error: " + e.getMessage());
                    }
                }

                @Override
                public void onDisconnected(CameraDevice device) {
                    // Clearing the field lets onResume's cameraDevice == null check reopen the
                    // preview later.
                    device.close();
                    cameraDevice = null;
                }

                @Override
                public void onError(CameraDevice device, int error) {
                    Log.e(logTag, "Camera " + cameraId + " error " + error);
                    device.close();
                    cameraDevice = null;
                }
            }, backgroundHandler);
        } catch (Exception e) {
            Log.e(logTag, "openCamera error: " + e.getMessage());
        }
    }

    /**
     * Can be called more than once. It closes the session, then the device, then the reader, and
     * the fields are cleared even if a close throws.
     */
    public final void closeCamera() {
        try {
            if (captureSession != null) captureSession.close();
            if (cameraDevice != null) cameraDevice.close();
            if (imageReader != null) imageReader.close();
        } catch (Exception e) {
            Log.w(logTag, "closeCamera: " + e.getMessage());
        }
        captureSession = null;
        cameraDevice = null;
        imageReader = null;
    }

    public final void restartPreview() {
        // Does nothing in REVIEW, so the flash toggle never reopens a camera behind the review
        // screen.
        if (captureStep == ReviewStep.STEP_1_PRIMARY) {
            startStep1();
        } else if (captureStep == ReviewStep.STEP_2_SECONDARY) {
            startStep2();
        }
    }

    public final void swapCameras() {
        // Ignored during a capture or the review; otherwise it flips which lens goes on top and
        // restarts from step 1 with both halves dropped.
        if (captureInProgress.get() || captureStep == ReviewStep.REVIEW) {
            return;
        }
        primaryFirst = !primaryFirst;
        retake();
    }

    public final void onShutter() {
        // compareAndSet claims the gate atomically, so a second tap during a capture returns here.
        if (captureStep == ReviewStep.REVIEW || !captureInProgress.compareAndSet(false, true)) {
            return;
        }
        binding.progressBarCapturing.setVisibility(View.VISIBLE);
        if (captureStep == ReviewStep.STEP_1_PRIMARY) {
            String cameraId = primaryCameraId();
            // The capture runs on Dispatchers.Default, off the UI thread; step 1 uses the primary
            // id and step 2 the secondary id.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getDefault(), CoroutineStart.DEFAULT,
                    (scope, continuation) -> new ActivityTaskContinuation().captureFrame(this, cameraId, continuation));
        } else {
            String cameraId = secondaryCameraId();
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getDefault(), CoroutineStart.DEFAULT,
                    (scope, continuation) -> CaptureCoroutineKt.captureCoroutine(this, cameraId, continuation));
        }
    }

    /** A still JPEG from the running session, or null; blocks up to 1.5 s (camera/IO thread). */
    public final Bitmap captureCameraFrame(String cameraId) {
        try {
            // runBlocking holds the calling thread until the still arrives; any exception becomes
            // a null result.
            return (Bitmap) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new ActionContinuation(this, cameraId, null, (byte) 6));
        } catch (Exception e) {
            Log.e(logTag, "captureStill error: " + e.getMessage());
            return null;
        }
    }

    public final Bitmap openCameraBitmap(String cameraId) {
        return captureCameraFrame(cameraId);
    }

    public final Bitmap grabBottomPreviewBitmap() {
        // TextureView.getBitmap returns the current bottom preview frame at the view's size.
        return binding.textureViewBottom.getBitmap();
    }

    /** Step 1 done: freeze the top half and move to step 2. */
    public final void onTopFrameCaptured() {
        binding.ivFrozenTop.setImageBitmap(frozenTopBitmap);
        binding.progressBarCapturing.setVisibility(View.GONE);
        closeCamera();
        // Posting to the root view defers the step change until the current UI work has finished
        // and the old session is closed.
        binding.getRoot().post(new DualCameraRunnable(this, (byte) 3));
    }

    public final void onTopFrameUnavailable() {
        showCaptureFailed();
    }

    public final void onCaptureError(Exception e) {
        captureErrorStep(e);
    }

    public final void onBottomFrameCropped() {
        binding.ivFrozenBottom.setImageBitmap(frozenBottomBitmap);
        closeCamera();
    }

    public final void showCaptureFailed() {
        // Clears the gate so the shutter works again; the error toast is queued on the UI thread.
        binding.progressBarCapturing.setVisibility(View.GONE);
        captureInProgress.set(false);
        runOnUiThread(new NoticeTask(this, "Capture failed, please try again", ToastType.ERROR, 2400L, (byte) 0));
    }

    public final void captureErrorStep(Exception e) {
        Log.e(logTag, "Capture error: " + e.getMessage());
        showCaptureFailed();
    }

    /** The composite is saved: show the review screen. */
    public final void captureSaveStep(Bitmap composite) {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new ReviewCompositeCoroutine(this, composite, null, (byte) 0));
    }

    /** The swapped photo is saved (MediaUploadCoroutine kind 4): show it. */
    public final void showPreview(Bitmap composite) {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new ReviewCompositeCoroutine(this, composite, null, (byte) 1));
    }

    /** Back to step 1, dropping both captured halves. */
    public final void retake() {
        // Refused during a capture. Otherwise it closes the camera, drops all captured state and
        // posts the reset to the UI thread.
        if (captureInProgress.get()) {
            return;
        }
        closeCamera();
        frozenTopBitmap = null;
        frozenBottomBitmap = null;
        reviewCompositeBitmap = null;
        photoFile = null;
        binding.getRoot().post(new DualCameraRunnable(this, (byte) 0));
    }

    /** Swaps the two halves of the reviewed photo and saves it again. */
    public final void swapHalves() {
        // Needs both halves. The swap happens before the save coroutine is launched, so the save
        // sees the new order.
        if (frozenTopBitmap == null || frozenBottomBitmap == null) {
            return;
        }
        Bitmap top = frozenTopBitmap;
        frozenTopBitmap = frozenBottomBitmap;
        frozenBottomBitmap = top;
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (Function2) new MediaUploadCoroutine(this, null, (byte) 4));
    }

    /** Hands the saved photo back to the caller. */
    public final void confirm() {
        if (photoFile == null) {
            return;
        }
        // The FileProvider authority is the package name plus ".provider"; the read-grant flag
        // lets the caller open the URI.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", photoFile);
        Intent data = new Intent();
        data.setData(uri);
        data.putExtra("EXTRA_PHOTO_URI", uri);
        data.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        setResult(RESULT_OK, data);
        finish();
    }

    /** Scales the landscape camera buffer to fill the view (center crop), mirrored if asked. */
    public final void applyPreviewTransform(int width, int height, TextureView view, boolean mirrored) {
        // The guard for zero sizes also avoids dividing by a zero height.
        if (width <= 0 || height <= 0) {
            return;
        }
        // 1080/1920 = 0.5625 is the width/height ratio of the upright buffer. For a 1080x960 view,
        // viewRatio 1.125 > 0.5625 gives scaleY 2; for a 540x1920 view, 0.28125 gives scaleX 2.
        // Enlarging one axis crops the other, and a negative X scale mirrors about the centre.
        float bufferRatio = 1080f / 1920f;
        float viewRatio = (float) width / height;
        float scaleX = 1f;
        float scaleY = 1f;
        if (viewRatio > bufferRatio) {
            scaleY = viewRatio / bufferRatio;
        } else {
            scaleX = bufferRatio / viewRatio;
        }
        Matrix matrix = new Matrix();
        matrix.setScale(mirrored ? -scaleX : scaleX, scaleY, width / 2f, height / 2f);
        view.setTransform(matrix);
    }

    public final int dpToPx(int dp) {
        // Rounds to the nearest pixel.
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /** The largest centered rect of the source with the target's aspect ratio. */
    public static Rect computeCenterCropRect(int srcWidth, int srcHeight, int targetWidth, int targetHeight) {
        // For src 1920x1080 and target 1080x960: ratio 1.125 gives height 1707, which is over
        // 1080, so height becomes 1080 and width round(1215). left is (1920-1215)/2 = 352, giving
        // Rect(352, 0, 1567, 1080).
        float targetRatio = (float) targetWidth / targetHeight;
        int width = srcWidth;
        int height = Math.round(srcWidth / targetRatio);
        if (height > srcHeight) {
            height = srcHeight;
            width = Math.round(srcHeight * targetRatio);
        }
        int left = (srcWidth - width) / 2;
        int top = (srcHeight - height) / 2;
        return new Rect(left, top, left + width, top + height);
    }

    /** The top bitmap above the bottom one, both scaled to the top's width. */
    public static Bitmap composeSplitBitmap(Bitmap top, Bitmap bottom) {
        // The top half is drawn at its own size and the bottom is scaled to the top's width. For
        // top 1080x960 and bottom 720x640, bottomHeight is round(640*1080/720) = 960, so the
        // result is 1080x1920.
        int width = top.getWidth();
        int bottomHeight = Math.round(bottom.getHeight() * (float) width / bottom.getWidth());
        Bitmap result = Bitmap.createBitmap(width, top.getHeight() + bottomHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(top, null, new Rect(0, 0, width, top.getHeight()), null);
        canvas.drawBitmap(bottom, null, new Rect(0, top.getHeight(), width, top.getHeight() + bottomHeight), null);
        return result;
    }

    public static Bitmap combineBitmaps(Bitmap front, Bitmap back) {
        // The first argument always goes on top.
        return composeSplitBitmap(front, back);
    }

    // Other names of the captured halves and of the saved composite.
    public final Bitmap getFrontBitmap() {
        return frozenTopBitmap;
    }

    public final Bitmap getBackBitmap() {
        return frozenBottomBitmap;
    }

    public final Bitmap getCombinedBitmap() {
        return reviewCompositeBitmap;
    }

    public final void setCombinedBitmap(Bitmap bitmap) {
        reviewCompositeBitmap = bitmap;
    }

    public final File getCapturedFile() {
        return photoFile;
    }

    public final void setCapturedFile(File file) {
        photoFile = file;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reopens the preview only once the thread exists, meaning permission was granted, and no
        // device is open, for example after onPause closed it.
        if (backgroundThread != null && cameraDevice == null) {
            restartPreview();
        }
    }

    @Override
    protected void onPause() {
        if (backgroundHandler != null) {
            // Posted instead of called directly, so the close runs after any open task already
            // queued on the camera thread.
            backgroundHandler.post(this::closeCamera);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        closeCamera();
        if (backgroundThread != null) {
            // quitSafely lets messages already queued run before the looper stops; clearing the
            // handler makes later startStep calls skip posting.
            backgroundThread.quitSafely();
            backgroundThread = null;
            backgroundHandler = null;
        }
        super.onDestroy();
    }
}
