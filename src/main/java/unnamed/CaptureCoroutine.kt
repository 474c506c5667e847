/*
 * Captures a frame from the bottom camera, falling back to the activity's bottom preview bitmap,
 * crops it, combines it with the already frozen top bitmap into one image and writes that image as
 * a JPEG into the cache directory. Frame capture runs on the IO dispatcher, and each activity
 * callback (failure, crop done, save, error) is sent to the main dispatcher. The top bitmap must
 * already be frozen. On success, frozenBottomBitmap, reviewCompositeBitmap and photoFile are left
 * set on the activity.
 */
package unnamed

import android.graphics.Bitmap
import android.util.Log
import com.melroza.gc365.ui.activities.DualCameraCaptureActivity
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun captureCoroutine(activity: DualCameraCaptureActivity, cameraId: String?) {
    try {
        val id = cameraId ?: throw IllegalStateException("Camera ID is null")
        // A second attempt runs on the main thread when the camera returns no frame
        val bottomBitmap = withContext(Dispatchers.IO) {
            activity.captureCameraFrame(id)
        } ?: withContext(Dispatchers.Main) {
            activity.grabBottomPreviewBitmap()
        }
        
        // Both halves are needed for the composite, so a missing top bitmap fails the capture just
        // like a missing camera frame.
        if (bottomBitmap == null || activity.frozenTopBitmap == null) {
            withContext(Dispatchers.Main) { activity.showCaptureFailed() }
            return
        }

        // The target size never drops below 1080 by 960, so a 720x800 bottom view still requests a
        // 1080x960 crop.
        var targetW = activity.binding.textureViewBottom.width
        if (targetW < 1080) targetW = 1080
        var targetH = activity.binding.textureViewBottom.height
        if (targetH < 960) targetH = 960
        
        val cropRect = DualCameraCaptureActivity.computeCenterCropRect(
            bottomBitmap.width, bottomBitmap.height, targetW, targetH
        )
        val croppedBottom = Bitmap.createBitmap(
            bottomBitmap, 
            cropRect.left, 
            cropRect.top, 
            cropRect.width(), 
            cropRect.height()
        )
        // createBitmap can hand back the source itself when the crop covers it entirely, so the
        // source is recycled only when a separate bitmap was made.
        if (croppedBottom != bottomBitmap) {
            bottomBitmap.recycle()
        }
        
        activity.frozenBottomBitmap = croppedBottom
        withContext(Dispatchers.Main) { activity.onBottomFrameCropped() }

        // The non-null assertions rely on the null check at the start and the assignment just
        // above.
        val composite = DualCameraCaptureActivity.composeSplitBitmap(activity.frozenTopBitmap!!, activity.frozenBottomBitmap!!)
        activity.reviewCompositeBitmap = composite
        // The timestamp keeps each capture's file name distinct in the cache directory.
        val photoFile = File(activity.cacheDir, "dual_photo_${System.currentTimeMillis()}.jpg")
        FileOutputStream(photoFile).use { out ->
            composite.compress(Bitmap.CompressFormat.JPEG, 94, out)
        }
        activity.photoFile = photoFile
        withContext(Dispatchers.Main) { activity.captureSaveStep(composite) }
    } catch (e: Exception) {
        Log.e(activity.logTag, "captureStep2 error: ${e.message}", e)
        withContext(Dispatchers.Main) { activity.captureErrorStep(e) }
    }
}
