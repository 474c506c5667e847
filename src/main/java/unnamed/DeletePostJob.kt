/*
 * Deletes a post along one of two paths, chosen by mode. Mode 0 removes the post from a
 * ChatRepository, drops its cached ephemeral file and clears Glide's disk cache. Any other mode
 * deletes the post on the server through DeleteTargetJob, then closes MediaViewerActivity with the
 * deleted id as its result. The target and extra values are cast to the type each mode expects, so
 * callers must pass matching objects.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.bumptech.glide.Glide
import com.melroza.gc365.ui.activities.MediaViewerActivity

class DeletePostJob(
    private val target: Any,
    private val postId: Long,
    private val extra: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val mode: Byte
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend fun invoke() {
        when (mode.toInt()) {
            0 -> {
                val repo = target as ChatRepository
                val context = extra as Context
                // Each cleanup step has its own try, so one failure does not skip the steps after
                // it.
                try { repo.deleteOldSuspend(postId) } catch (e: Exception) {}
                
                try { EphemeralFileCache.deleteEphemeral(context, postId) } catch (e: Exception) {}
                
                // This clears all of Glide's disk cache, not only this post's images.
                try { Glide.get(context).clearDiskCache() } catch (e: Exception) {}
            }
            else -> {
                val activity = target as MediaViewerActivity
                val type = extra as String
                
                try {
                    val response = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
                        DeleteTargetJob(1, type, postId).invoke() as retrofit2.Response<com.melroza.gc365.api.StandardResponse>
                    }
                    // On any other reply nothing is shown and the activity stays open.
                    if (response.isSuccessful && response.body()?.status == "success") {
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            activity.runOnUiThread { ErrorNotifier.showToast(activity, "Post deleted", ToastType.SUCCESS) }
                        } else {
                            // The activity is going away, so fall back to a plain toast
                            try {
                                Toast.makeText(activity.applicationContext, "Post deleted", Toast.LENGTH_SHORT).show()
                            } catch (e: Exception) {}
                        }
                        // The caller receives the deleted id under DELETED_POST_ID.
                        activity.setResult(Activity.RESULT_OK, Intent().putExtra("DELETED_POST_ID", postId))
                        activity.finish()
                    }
                } catch (e: Exception) {}
            }
        }
    }
}
