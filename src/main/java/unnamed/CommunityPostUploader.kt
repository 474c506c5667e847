/*
 * Publishes a community post from the image picker. It first builds text parts for the token,
 * caption, country and country code. It then uploads either the first selected item as a video, or
 * each selected image that processes successfully as a cropped, downscaled WebP file. Work runs on
 * the caller's dispatcher and switches to the main thread only to crop the on-screen image and to
 * report results. Responses go through onPostResponse, which closes the activity on success; the
 * failure paths shown here re-enable the publish button and show an error toast.
 */
package unnamed

import android.graphics.Bitmap
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.ui.activities.CommunityImagePickerActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.Locale

/**
 * The third constructor argument is ignored, and invoke only delegates to upload, so an instance
 * can be passed wherever a suspend CoroutineScope block is expected.
 */
class CommunityPostUploader(
    private val activity: CommunityImagePickerActivity,
    private val caption: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = upload()

    suspend fun upload() {
        val repo = ChatRepository(activity)
        // A missing token is sent as an empty text part rather than stopping the upload.
        val token = repo.getAuthToken().orEmpty()
        val tokenBody = token.toRequestBody("text/plain".toMediaTypeOrNull())
        val captionBody = caption.toRequestBody("text/plain".toMediaTypeOrNull())
        val sp = repo.prefs
        // A blank stored country falls back to the device locale's display name, and the code does
        // the same with the locale's country code; if both values are still blank, the parts are
        // passed as null instead of as empty strings.
        var countryVal = sp.getString("country", "").orEmpty()
        if (countryVal.isBlank()) {
            countryVal = Locale.getDefault().displayCountry
        }
        var countryCodeVal = sp.getString("country_code", "").orEmpty()
        if (countryCodeVal.isBlank()) {
            countryCodeVal = Locale.getDefault().country
        }
        val countryBody = if (countryVal.isBlank()) {
            null
        } else {
            countryVal.toRequestBody("text/plain".toMediaTypeOrNull())
        }
        val countryCodeBody = if (countryCodeVal.isBlank()) {
            null
        } else {
            countryCodeVal.toRequestBody("text/plain".toMediaTypeOrNull())
        }
        val items = activity.selectedItems
        // Precondition: selectedItems must not be empty, because first() throws on an empty list
        // and no try block surrounds this call.
        val first = items.first()
        // Only the first item's type is checked; if it is a video, only that item is uploaded
        // under form field "video" and the remaining selections are not sent.
        if (first.isVideo) {
            val dir = File(activity.cacheDir, "community_post_videos").apply {
                mkdirs()
            }
            val file = File(dir, "post_vid_${System.currentTimeMillis()}.mp4")
            val part = try {
                activity.contentResolver.openInputStream(first.uri)?.use { input ->
                    file.outputStream().use { output -> input.copyTo(output) }
                }
                val body = file.asRequestBody(
                    "video/mp4".toMediaTypeOrNull()
                )
                MultipartBody.Part.createFormData(
                    "video",
                    file.name,
                    body
                )
            } catch (e: Exception) {
                null
            }
            // part is null only when copying or building the part threw, and in that case the
            // request is never made.
            if (part == null) {
                withContext(Dispatchers.Main) {
                    showVideoPostResult(activity, null)
                }
                return
            }
            // Whole seconds with a floor of one: 2500 ms gives 2, and 400 ms gives 0, which is
            // raised to 1.
            val durationSeconds = (first.durationMs / 1000L).coerceAtLeast(1L)
            val durationBody = durationSeconds.toString()
                .toRequestBody("text/plain".toMediaTypeOrNull())
            try {
                val response = ApiClient.service.createCommunityPost(
                    tokenBody,
                    captionBody,
                    emptyList(),
                    countryBody,
                    countryCodeBody,
                    part,
                    durationBody
                )
                withContext(Dispatchers.Main) {
                    onPostResponse(activity, response)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main, PublishErrorLambda(activity, e, null, 0) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
            }
            return
        }
        // ORIGINAL reads the ratio of the current image; with no current item, or a null reading,
        // 0.8 is used.
        val safeRatio = if (activity.aspectRatio == CropRatio.ORIGINAL) {
            activity.currentItem?.let { activity.readImageAspectRatio(it.uri) } ?: 0.8f
        } else {
            activity.aspectRatio.ratio
        }
        val outDir = File(activity.cacheDir, "community_post_crops").apply { mkdirs() }
        // The per-image index keeps file names distinct when several images are written within the
        // same millisecond.
        var partsIndex = 0
        // An image that fails to process is logged and left out of the post.
        val parts = items.mapNotNull { img ->
            val imageIndex = partsIndex++
            try {
                // The image shown on screen is cropped by the activity on the main thread, while
                // the others are decoded with safeRatio; a null bitmap drops that image.
                val finalBitmap = if (activity.currentItem?.id == img.id) {
                    withContext(Dispatchers.Main) {
                        activity.cropCurrentImage()
                    }
                } else {
                    activity.decodeCroppedBitmap(img.uri, safeRatio)
                } ?: return@mapNotNull null
                val finalWidth = finalBitmap.width
                val finalHeight = finalBitmap.height
                // The longer side is capped at 1080 while keeping proportions: for 3000x2000 the
                // factor is 0.36, which gives 1080x720.
                val resizeFactor = if (finalWidth > 1080 || finalHeight > 1080) {
                    1080f / maxOf(finalWidth, finalHeight).toFloat()
                } else {
                    1f
                }
                val scaledBitmap =
                    if (resizeFactor < 1f) {
                        Bitmap.createScaledBitmap(finalBitmap, (finalWidth * resizeFactor).toInt().coerceAtLeast(1), (finalHeight * resizeFactor).toInt().coerceAtLeast(1), true)
                    } else {
                        finalBitmap
                    }
                val outputFile = File(outDir, "temp_post_img_${System.currentTimeMillis()}_$imageIndex.webp")
                outputFile.outputStream().use { output -> scaledBitmap.compress(Bitmap.CompressFormat.WEBP_LOSSY, 85, output) }
                val requestBody = outputFile.asRequestBody(
                    "image/webp".toMediaTypeOrNull()
                )
                // Bitmaps from cropCurrentImage are not recycled here, decoded ones are, and the
                // scaled copy is recycled only when it is a separate object.
                if (activity.currentItem?.id != img.id) {
                    finalBitmap.recycle()
                }
                if (scaledBitmap != finalBitmap) {
                    scaledBitmap.recycle()
                }
                MultipartBody.Part.createFormData(
                    "images[]",
                    outputFile.name,
                    requestBody
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        try {
            val response = ApiClient.service.createCommunityPost(
                tokenBody,
                captionBody,
                parts.takeIf { entry -> entry.isNotEmpty() } ?: emptyList(),
                countryBody,
                countryCodeBody
            )
            withContext(Dispatchers.Main) {
                onPostResponse(activity, response)
            }
        } catch (e: Exception) {
            // Request or network failures on the image path are handed to PublishErrorLambda on
            // the main thread.
            withContext(Dispatchers.Main, PublishErrorLambda(activity, e, null, 1) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
        }
    }
}

/** Ends a publish: closes the composer on success, else shows why and lets the user retry. */
private fun onPostResponse(activity: CommunityImagePickerActivity, response: retrofit2.Response<com.melroza.gc365.api.CommunityCreatePostResponse>) {
    val body = response.body()
    // Success requires both an HTTP success code and a body status of "success"; otherwise the
    // server's message, or a default text, is shown.
    if (response.isSuccessful && body?.status == "success") {
        ErrorNotifier.showToast(activity, body.message ?: "Post published!", ToastType.SUCCESS)
        activity.setResult(android.app.Activity.RESULT_OK)
        activity.finish()
    } else {
        resetPublishButton(activity)
        ErrorNotifier.showToast(activity, body?.message ?: "Failed to publish post", ToastType.ERROR)
    }
}

/** A video that could not be prepared (null) ends the publish with an error. */
private fun showVideoPostResult(activity: CommunityImagePickerActivity, response: retrofit2.Response<com.melroza.gc365.api.CommunityCreatePostResponse>?) {
    // A real response is handled like any other post result.
    if (response != null) {
        onPostResponse(activity, response)
        return
    }
    resetPublishButton(activity)
    ErrorNotifier.showToast(activity, "Failed to prepare video", ToastType.ERROR)
}

/**
 * Re-enables the button and restores its label so the user can try publishing again.
 */
private fun resetPublishButton(activity: CommunityImagePickerActivity) {
    activity.binding.btnPublish.isEnabled = true
    activity.binding.btnPublish.text = "Publish"
}
