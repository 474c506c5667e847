/*
 * Feeds WebRTC video frames to an ML Kit face mesh detector at a capped rate and hands each result
 * to a callback as normalized mesh data. onFrame converts an accepted frame from I420 to NV21 in a
 * pooled array and submits it asynchronously. The isProcessing flag keeps one detection in flight
 * at a time, and the result handlers clear it. extractMeshData turns the first face into 0..1
 * point coordinates, triangle index triples, a bounding box, six landmark points and a roll angle.
 * The point, triangle and NV21 arrays are reused, so arrays handed to the callback are refilled by
 * the next detection of equal size.
 */
package com.melroza.gc365.webrtc;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.SystemClock;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.common.Triangle;
import com.google.mlkit.vision.facemesh.FaceMesh;
import com.google.mlkit.vision.facemesh.FaceMeshDetection;
import com.google.mlkit.vision.facemesh.FaceMeshDetector;
import com.google.mlkit.vision.facemesh.FaceMeshDetectorOptions;
import com.google.mlkit.vision.facemesh.FaceMeshPoint;

import java.nio.ByteBuffer;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

import androidx.core.math.MathUtils;
import unnamed.TrackingResultMapper;
import kotlin.Unit;
import unnamed.WindowInsetsListener2;
import kotlin.collections.CollectionsKt;

public final class FaceMeshTrackingManager implements VideoSink {
    private final FaceMeshDetector detector;
    /**
     * Called with a FaceMeshData for each successful detection, including a placeholder when no
     * face is found.
     */
    private final Function1 onMeshDetected;
    /**
     * Set from submission until success, failure or an exception; while it is true every incoming
     * frame is dropped, not queued.
     */
    private boolean isProcessing;
    /**
     * elapsedRealtime of the last submitted frame; with the 60 ms interval this caps submissions
     * at about 16 per second (1000 / 60 ≈ 16.7).
     */
    private long lastProcessTimeMs;
    private final long minIntervalMs;
    @Nullable
    private float[] reusableNormPoints;
    @Nullable
    private short[] reusableTriangles;
    @Nullable
    private byte[] reusableNv21;

    public FaceMeshTrackingManager(@NotNull Function1 onMeshDetected) {
        super();
        this.onMeshDetected = onMeshDetected;
        this.minIntervalMs = 60L;
        FaceMeshDetectorOptions options = (new FaceMeshDetectorOptions.Builder()).setUseCase(1).build();
        this.detector = FaceMeshDetection.getClient(options);
    }

    /**
     * Static entry points that forward to the private result bodies below.
     */
    public static void deliverSuccess(TrackingResultMapper callback, Object result) {
        onFrame$lambda$1(callback, result);
    }

    public static void deliverFailure(FaceMeshTrackingManager manager, Exception e) {
        onFrame$lambda$2(manager, e);
    }

    public static Unit deliverMeshResult(FaceMeshTrackingManager manager, int width, int height, List list) {
        return onFrame$lambda$0(manager, width, height, list);
    }

    /**
     * Any exception from closing the detector is ignored.
     */
    public final void close() {
        try {
            this.detector.close();
        } catch (Exception e) {
        }

    }

    @Override
    public void onFrame(@NotNull VideoFrame frame) {
        // Example: last submission at 1000 ms and now 1050 ms gives 50 < 60, so the frame is
        // dropped; at 1060 ms it is accepted.
        if (!this.isProcessing) {
            long now = SystemClock.elapsedRealtime();
            if (now - this.lastProcessTimeMs >= this.minIntervalMs) {
                VideoFrame.Buffer buffer = frame.getBuffer();
                if (buffer != null) {
                    VideoFrame.I420Buffer i420 = buffer.toI420();
                    if (i420 != null) {
                        // Set before any work, so every path below must clear isProcessing or all
                        // later frames are dropped.
                        this.isProcessing = true;
                        this.lastProcessTimeMs = now;

                        try {
                            int width = i420.getWidth();
                            int height = i420.getHeight();
                            // The pixels are copied into the pooled array, which lets the I420
                            // buffer be released straight away.
                            byte[] nv21Data = this.i420ToNv21Pooled(i420, width, height);
                            i420.release();
                            // 17 is the NV21 format constant used by InputImage.
                            InputImage image = InputImage.fromByteArray(nv21Data, width, height, frame.getRotation(), 17);
                            // Rotated frames report the mesh in swapped dimensions.
                            if (frame.getRotation() == 90 || frame.getRotation() == 270) {
                                // Example: 640x480 with rotation 90 becomes width 480, height 640,
                                // so x is normalized against 480.
                                int rotatedWidth = height;
                                height = width;
                                width = rotatedWidth;
                            }

                            // process returns a Task, so onFrame returns before any result
                            // arrives.
                            Task result = this.detector.process(image);
                            TrackingResultMapper resultHandler = new TrackingResultMapper(this, width, height, (byte)0);
                            result.addOnSuccessListener(new WindowInsetsListener2(resultHandler, (byte)9)).addOnFailureListener(new WindowInsetsListener2(this, (byte)10));
                        } catch (Exception e) {
                            // Conversion or submission failures reopen the gate, so the next
                            // eligible frame is tried.
                            this.isProcessing = false;
                            i420.release();
                        }

                    }
                }
            }
        }
    }

    /**
     * Only the first face is used. With no face the callback gets no points or triangles, a
     * centered 0.2–0.8 box, null landmarks, angle 0 and a false final flag; the gate reopens only
     * after the callback returns.
     */
    private static Unit onFrame$lambda$0(FaceMeshTrackingManager manager, int width, int height, List list) {
        if (!list.isEmpty()) {
            FaceMesh mesh = (FaceMesh)list.get(0);
            FaceMeshData data = manager.extractMeshData(mesh, width, height);
            manager.onMeshDetected.invoke(data);
        } else {
            manager.onMeshDetected.invoke(new FaceMeshData(new float[0], new short[0], new RectF(0.2F, 0.2F, 0.8F, 0.8F), null, null, null, null, null, null, 0.0F, false));
        }

        manager.isProcessing = false;
        return Unit.INSTANCE;
    }

    private static void onFrame$lambda$1(Function1 function, Object result) {
        function.invoke(result);
    }

    /**
     * A failed detection only reopens the gate; no FaceMeshData is delivered for that frame.
     */
    private static void onFrame$lambda$2(FaceMeshTrackingManager manager, Exception e) {
        manager.isProcessing = false;
    }

    @NotNull
    private FaceMeshData extractMeshData(@NotNull FaceMesh mesh, float width, float height) {
        List points = mesh.getAllPoints();
        int pointCount = points.size();
        int requiredCoordinates = pointCount * 2;
        float[] normPoints;
        // The pooled array is reused only on an exact length match, e.g. 468 points need 936
        // floats.
        if (this.reusableNormPoints != null && this.reusableNormPoints.length == requiredCoordinates) {
            normPoints = this.reusableNormPoints;
        } else {
            normPoints = new float[requiredCoordinates];
            this.reusableNormPoints = normPoints;
        }

        int tiIndex;
        for(tiIndex = 0; tiIndex < pointCount; ++tiIndex) {
            FaceMeshPoint point = (FaceMeshPoint)points.get(tiIndex);
            int baseIndex = tiIndex * 2;
            // Example: x = 320 with width 480 gives 0.667; points outside the frame clamp to 0 or
            // 1.
            normPoints[baseIndex] = MathUtils.clamp(point.getPosition().getX() / width, 0.0F, 1.0F);
            normPoints[baseIndex + 1] = MathUtils.clamp(point.getPosition().getY() / height, 0.0F, 1.0F);
        }

        List allTriangles = mesh.getAllTriangles();
        int triangleIndexCount = allTriangles.size() * 3;
        short[] triangleIndices;
        if (this.reusableTriangles != null && this.reusableTriangles.length == triangleIndexCount) {
            triangleIndices = this.reusableTriangles;
        } else {
            triangleIndices = new short[triangleIndexCount];
            this.reusableTriangles = triangleIndices;
        }

        tiIndex = allTriangles.size();

        for(int i = 0; i < tiIndex; ++i) {
            Triangle tri = (Triangle)allTriangles.get(i);
            List trianglePoints = tri.getAllPoints();

            // Triangle i takes slots 3i to 3i+2, holding the getIndex value of each vertex.
            triangleIndices[i * 3] = (short)((FaceMeshPoint)trianglePoints.get(0)).getIndex();
            triangleIndices[i * 3 + 1] = (short)((FaceMeshPoint)trianglePoints.get(1)).getIndex();
            triangleIndices[i * 3 + 2] = (short)((FaceMeshPoint)trianglePoints.get(2)).getIndex();
        }

        Rect rect = mesh.getBoundingBox();
        // The bounding box is normalized and clamped the same way as the points.
        RectF faceRect = new RectF(MathUtils.clamp((float)rect.left / width, 0.0F, 1.0F), MathUtils.clamp((float)rect.top / height, 0.0F, 1.0F), MathUtils.clamp((float)rect.right / width, 0.0F, 1.0F), MathUtils.clamp((float)rect.bottom / height, 0.0F, 1.0F));
        // Landmarks are normalized but not clamped, unlike normPoints; getOrNull gives null when
        // the mesh has fewer points than the index.
        FaceMeshPoint point10 = (FaceMeshPoint)CollectionsKt.getOrNull(points, 10);
        PointF forehead = point10 != null ? new PointF(point10.getPosition().getX() / width, point10.getPosition().getY() / height) : null;
        FaceMeshPoint point1 = (FaceMeshPoint)CollectionsKt.getOrNull(points, 1);
        PointF nose = point1 != null ? new PointF(point1.getPosition().getX() / width, point1.getPosition().getY() / height) : null;
        FaceMeshPoint point33 = (FaceMeshPoint)CollectionsKt.getOrNull(points, 33);
        PointF leftEye = point33 != null ? new PointF(point33.getPosition().getX() / width, point33.getPosition().getY() / height) : null;
        FaceMeshPoint point263 = (FaceMeshPoint)CollectionsKt.getOrNull(points, 263);
        PointF rightEye = point263 != null ? new PointF(point263.getPosition().getX() / width, point263.getPosition().getY() / height) : null;
        FaceMeshPoint point14 = (FaceMeshPoint)CollectionsKt.getOrNull(points, 14);
        PointF mouth = point14 != null ? new PointF(point14.getPosition().getX() / width, point14.getPosition().getY() / height) : null;
        FaceMeshPoint point152 = (FaceMeshPoint)CollectionsKt.getOrNull(points, 152);
        PointF chin = point152 != null ? new PointF(point152.getPosition().getX() / width, point152.getPosition().getY() / height) : null;
        float angle = 0.0F;
        if (leftEye != null && rightEye != null) {
            // The angle uses normalized units, not pixels. Example: left eye (0.4, 0.5) and right
            // eye (0.6, 0.52) give atan2(0.02, 0.2) ≈ 5.7 degrees.
            angle = (float)Math.toDegrees((double)Math.atan2((double)(rightEye.y - leftEye.y), (double)(rightEye.x - leftEye.x)));
        }

        return new FaceMeshData(normPoints, triangleIndices, faceRect, forehead, nose, leftEye, rightEye, mouth, chin, angle, true);
    }

    @NotNull
    private byte[] i420ToNv21Pooled(@NotNull VideoFrame.I420Buffer buffer, int width, int height) {
        // Example: 640x480 gives ySize 307200, uvSize 76800 and 460800 bytes in total.
        int ySize = width * height;
        int uvSize = ySize / 4;
        int requiredSize = ySize + uvSize * 2;
        byte[] nv21;
        if (this.reusableNv21 != null && this.reusableNv21.length == requiredSize) {
            nv21 = this.reusableNv21;
        } else {
            nv21 = new byte[requiredSize];
            this.reusableNv21 = nv21;
        }

        byte[] dest = nv21;
        ByteBuffer yBuffer = buffer.getDataY();
        ByteBuffer uBuffer = buffer.getDataU();
        ByteBuffer vBuffer = buffer.getDataV();
        int yStride = buffer.getStrideY();
        int uStride = buffer.getStrideU();
        int vStride = buffer.getStrideV();
        int dstIdx = 0;

        int col;
        // col counts rows here; each Y row is read at row * stride so row padding is skipped.
        for(col = 0; col < height; ++col) {
            yBuffer.position(col * yStride);
            yBuffer.get(dest, dstIdx, width);
            dstIdx += width;
        }

        // col is reused as the chroma width, rounded up: 640x480 gives 320 columns by 240 rows.
        col = (width + 1) / 2;
        int rows = (height + 1) / 2;

        // NV21 stores the chroma plane as interleaved V/U pairs after the Y plane.
        for(int i = 0; i < rows; ++i) {
            for(int j = 0; j < col; ++j) {
                // Each chroma byte is positioned from its own plane's stride, so padding in U and
                // V is skipped independently.
                vBuffer.position(i * vStride + j);
                uBuffer.position(i * uStride + j);
                dest[dstIdx++] = vBuffer.get();
                dest[dstIdx++] = uBuffer.get();
            }
        }

        // This is the pooled array, overwritten by the next conversion.
        return dest;
    }
}
