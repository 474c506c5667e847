/*
 * Samples WebRTC video frames, turns them into NV21 byte arrays, and runs an ML Kit face detector
 * on them. Each result becomes normalized FaceTrackingData that is passed to a callback. Frames
 * are dropped while a detection is still running or if less than minIntervalMs has passed since
 * the last accepted frame. The isProcessing flag links the two halves: onFrame sets it, and it is
 * cleared by the success handler, the failure paths or a synchronous exception. The static helpers
 * let outside listener code send results and failures into a given instance.
 */
package com.melroza.gc365.webrtc;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.SystemClock;

import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceDetection;
import com.google.mlkit.vision.face.FaceDetector;
import com.google.mlkit.vision.face.FaceDetectorOptions;
import com.google.mlkit.vision.face.FaceLandmark;

import java.nio.ByteBuffer;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

import androidx.core.math.MathUtils;

import unnamed.TrackingResultMapper;

/**
 * Detects faces and facial landmarks in WebRTC video frames with ML Kit.
 */
public final class FaceTrackingManager implements VideoSink {

    private final FaceDetector detector;
    /**
     * Blocks new frames while set; if no path cleared it, every later frame would be dropped.
     */
    private boolean isProcessing;

    /**
     * Raw Kotlin function type: it receives a FaceTrackingData, and its return value is ignored.
     */
    private final Function1 onFaceDetected;

    /**
     * Based on elapsedRealtime. Starting at 0 means the first frame passes the interval check.
     */
    private long lastProcessTimeMs;
    private final long minIntervalMs;

    public FaceTrackingManager(Function1 onFaceDetected) {
        this.onFaceDetected = onFaceDetected;
        // Minimum gap between processed frames
        this.minIntervalMs = 70L; 

        // Classification mode is what fills the smiling and eye-open probabilities read in
        // extractFaceData; without it they are null and the defaults apply. The minimum face size
        // is a fraction of the image width.
        FaceDetectorOptions options = new FaceDetectorOptions.Builder()
            .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
            .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
            .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
            .setMinFaceSize(0.12f)
            .enableTracking()
            .build();

        this.detector = FaceDetection.getClient(options);
    }

    /** Detection callbacks in the form of the shared ML Kit task listeners (TrackingResultMapper). */
    public static Unit handleDetectionResults(FaceTrackingManager manager, int width, int height, List faces) {
        // Unchecked cast from a raw List; returning Unit.INSTANCE lets this act as a Kotlin
        // function result.
        manager.handleDetectionResults(width, height, (List<Face>) faces);
        return Unit.INSTANCE;
    }

    public static void forwardDetectionResult(TrackingResultMapper callback, Object result) {
        // Passes the detection result on to the callback unchanged.
        callback.invoke(result);
    }

    public static void onDetectionFailure(FaceTrackingManager manager, Exception e) {
        // Only clears the flag so frames flow again; the exception itself is dropped.
        manager.isProcessing = false;
    }

    public final void close() {
        try {
            // Exceptions from close are swallowed.
            detector.close();
        } catch (Exception ignored) {}
    }

    @Override
    public void onFrame(VideoFrame videoFrame) {
        long currentTimeMs = SystemClock.elapsedRealtime();
        // Both limits apply: a detection in flight, or less than 70 ms since the last accepted
        // frame.
        if (isProcessing || (currentTimeMs - lastProcessTimeMs) < minIntervalMs) {
            return;
        }

        VideoFrame.Buffer buffer = videoFrame.getBuffer();
        // If there is no buffer or no I420 conversion, the frame is skipped before the flag or
        // timestamp change.
        VideoFrame.I420Buffer i420 = buffer != null ? buffer.toI420() : null;
        if (i420 == null) return;

        // The flag and timestamp change only for frames that are actually sent on, so skipped
        // frames don't reset the interval.
        isProcessing = true;
        lastProcessTimeMs = currentTimeMs;

        try {
            int width = i420.getWidth();
            int height = i420.getHeight();

            byte[] nv21 = i420ToNv21(i420, width, height);
            // The NV21 array holds its own copy of the pixels, so the I420 buffer can be released
            // before detection.
            i420.release();

            // The rotation is passed on, so ML Kit reports coordinates in the upright image.
            InputImage inputImage = InputImage.fromByteArray(
                nv21,
                width,
                height,
                videoFrame.getRotation(),
                InputImage.IMAGE_FORMAT_NV21
            );

            // Swap dimensions for frames rotated by 90 or 270 degrees
            int effectiveWidth = (videoFrame.getRotation() == 90 || videoFrame.getRotation() == 270) ? height : width;
            // For example, a 640×480 frame at rotation 90 gives 480×640, matching the upright
            // coordinates ML Kit returns.
            int effectiveHeight = (videoFrame.getRotation() == 90 || videoFrame.getRotation() == 270) ? width : height;

            // Detection runs asynchronously; the lambdas capture the rotated dimensions used for
            // normalizing.
            detector.process(inputImage)
                .addOnSuccessListener(faces -> handleDetectionResults(effectiveWidth, effectiveHeight, faces))
                .addOnFailureListener(e -> isProcessing = false);

        } catch (Exception e) {
            // A synchronous failure clears the flag so later frames are not blocked.
            isProcessing = false;
            i420.release();
        }
    }

    /**
     * NV21 layout is the full Y plane followed by interleaved V,U byte pairs at quarter
     * resolution. For 640×480 that is 307200 + 2 × 76800 = 460800 bytes.
     */
    private final byte[] i420ToNv21(VideoFrame.I420Buffer buffer, int width, int height) {
        int ySize = width * height;
        int uvSize = width * height / 4;
        byte[] nv21 = new byte[ySize + uvSize * 2];

        ByteBuffer yBuffer = buffer.getDataY();
        ByteBuffer uBuffer = buffer.getDataU();
        ByteBuffer vBuffer = buffer.getDataV();

        int strideY = buffer.getStrideY();
        int strideU = buffer.getStrideU();
        int strideV = buffer.getStrideV();

        int pos = 0;
        // Copies row by row from each stride offset, so any row padding beyond width is left out.
        for (int row = 0; row < height; row++) {
            yBuffer.position(row * strideY);
            yBuffer.get(nv21, pos, width);
            pos += width;
        }

        // Chroma dimensions round up, for example a width of 641 gives 321.
        int uvWidth = (width + 1) / 2;
        int uvHeight = (height + 1) / 2;

        for (int row = 0; row < uvHeight; row++) {
            for (int col = 0; col < uvWidth; col++) {
                int uOffset = row * strideU + col;
                int vOffset = row * strideV + col;

                vBuffer.position(vOffset);
                uBuffer.position(uOffset);

                // Interleave V and U
                nv21[pos++] = vBuffer.get();
                nv21[pos++] = uBuffer.get();
            }
        }

        return nv21;
    }

    private final void handleDetectionResults(int width, int height, List<Face> faces) {
        // Only the first face in the list is reported, even when more are found.
        if (!faces.isEmpty()) {
            // Use the first detected face
            Face face = faces.get(0);
            FaceTrackingData data = extractFaceData(face, (float) width, (float) height);
            onFaceDetected.invoke(data);
        } else {
            // No face: report default tracking data
            FaceTrackingData emptyData = new FaceTrackingData(
                new RectF(0.2f, 0.2f, 0.8f, 0.8f),
                null, null, null, null,
                0f, 0f, 0f, 0f, 1f, false
            );
            // With no face, the callback gets a centered box from 0.2 to 0.8, null landmarks, zero
            // angles and smile, eyes-open 1, and a final false flag.
            onFaceDetected.invoke(emptyData);
        }
        // Cleared only after the callback returns, so the next detection can't overlap this
        // delivery.
        isProcessing = false;
    }

    private final FaceTrackingData extractFaceData(Face face, float imgWidth, float imgHeight) {
        Rect box = face.getBoundingBox();
        // The box is divided by the upright image size and clamped to 0–1. For example, left = −20
        // becomes 0, and right = 500 in a 480-wide image becomes 1.
        RectF normalizedBox = new RectF(
            MathUtils.clamp((float) box.left / imgWidth, 0f, 1f),
            MathUtils.clamp((float) box.top / imgHeight, 0f, 1f),
            MathUtils.clamp((float) box.right / imgWidth, 0f, 1f),
            MathUtils.clamp((float) box.bottom / imgHeight, 0f, 1f)
        );

        // Extract key landmarks safely
        FaceLandmark leftEyeLandmark = face.getLandmark(FaceLandmark.LEFT_EYE);
        // Landmarks are normalized the same way but not clamped, and are null when ML Kit gives no
        // position.
        PointF leftEye = leftEyeLandmark != null && leftEyeLandmark.getPosition() != null ? 
            new PointF(leftEyeLandmark.getPosition().x / imgWidth, leftEyeLandmark.getPosition().y / imgHeight) : null;

        FaceLandmark rightEyeLandmark = face.getLandmark(FaceLandmark.RIGHT_EYE);
        PointF rightEye = rightEyeLandmark != null && rightEyeLandmark.getPosition() != null ? 
            new PointF(rightEyeLandmark.getPosition().x / imgWidth, rightEyeLandmark.getPosition().y / imgHeight) : null;

        FaceLandmark noseLandmark = face.getLandmark(FaceLandmark.NOSE_BASE);
        PointF nose = noseLandmark != null && noseLandmark.getPosition() != null ? 
            new PointF(noseLandmark.getPosition().x / imgWidth, noseLandmark.getPosition().y / imgHeight) : null;

        FaceLandmark mouthBottomLandmark = face.getLandmark(FaceLandmark.MOUTH_BOTTOM);
        PointF mouthBottom = mouthBottomLandmark != null && mouthBottomLandmark.getPosition() != null ? 
            new PointF(mouthBottomLandmark.getPosition().x / imgWidth, mouthBottomLandmark.getPosition().y / imgHeight) : null;

        // Missing probabilities default to 0 for smiling and 1 for each eye open.
        float smilingProb = face.getSmilingProbability() != null ? face.getSmilingProbability() : 0f;
        float leftEyeOpen = face.getLeftEyeOpenProbability() != null ? face.getLeftEyeOpenProbability() : 1f;
        float rightEyeOpen = face.getRightEyeOpenProbability() != null ? face.getRightEyeOpenProbability() : 1f;
        // Averaged, for example 0.9 and 0.5 give 0.7.
        float eyesOpenProb = (leftEyeOpen + rightEyeOpen) / 2f;

        // Head angles are passed in Z, Y, X order, followed by the smile and eyes-open values and
        // true.
        return new FaceTrackingData(
            normalizedBox,
            leftEye,
            rightEye,
            nose,
            mouthBottom,
            face.getHeadEulerAngleZ(),
            face.getHeadEulerAngleY(),
            face.getHeadEulerAngleX(),
            smilingProb,
            eyesOpenProb,
            true
        );
    }
}
