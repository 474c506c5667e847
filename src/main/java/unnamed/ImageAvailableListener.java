/*
 * Handles one still capture for a waiting thread. It reads the newest JPEG from the ImageReader,
 * decodes it into a bitmap, mirrors it for a front camera, and stores it in the shared Ref. It
 * then opens the CountDownLatch, so the waiting capture continues whether or not a bitmap was
 * produced.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.Image;
import android.media.ImageReader;
import android.util.Log;

import com.melroza.gc365.ui.activities.DualCameraCaptureActivity;

import java.nio.ByteBuffer;
import java.util.concurrent.CountDownLatch;

import kotlin.jvm.internal.Ref;

/**
 * Receives the still JPEG of a dual camera capture: decodes it into result.element (mirrored for
 * the front camera, as its preview is) and releases the waiting capture through the latch.
 */
public final class ImageAvailableListener implements ImageReader.OnImageAvailableListener {
    public final Ref.ObjectRef result;
    public final DualCameraCaptureActivity activity;
    public final String cameraId;
    public final CountDownLatch latch;

    public ImageAvailableListener(Ref.ObjectRef result, DualCameraCaptureActivity activity, String cameraId, CountDownLatch latch) {
        this.result = result;
        this.activity = activity;
        this.cameraId = cameraId;
        this.latch = latch;
    }

    @Override
    public final void onImageAvailable(ImageReader reader) {
        // try-with-resources closes the Image on every path, which frees its slot in the reader.
        try (Image image = reader.acquireLatestImage()) {
            // A null image returns early, but the finally block still counts down, leaving
            // result.element unchanged.
            if (image == null) {
                return;
            }
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            byte[] bytes = new byte[buffer.remaining()];
            buffer.get(bytes);
            // decodeByteArray returns null for bytes it cannot decode; then null is stored and no
            // mirroring is done.
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap != null && activity.isFrontCamera(cameraId)) {
                Matrix mirror = new Matrix();
                // A scale of -1 on x flips the image horizontally, left to right.
                mirror.setScale(-1f, 1f);
                Bitmap mirrored = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mirror, true);
                // createBitmap may return the source itself, so the original is recycled only when
                // a new bitmap was made.
                if (mirrored != bitmap) {
                    bitmap.recycle();
                }
                bitmap = mirrored;
            }
            result.element = bitmap;
        } catch (Exception e) {
            Log.e(activity.logTag, "Reading the captured image failed: " + e.getMessage());
        } finally {
            // The latch is released on success, on null and on failure alike, so the waiting
            // capture never blocks here forever.
            latch.countDown();
        }
    }
}
