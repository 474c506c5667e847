/*
 * Loads one community post for a detail screen and binds it, or only performs the request,
 * depending on `kind`. Argument order picks the kind: the (caller, action) constructor gives kind
 * 1 and the (action, caller) constructor gives kind 0. Kind 1 runs a kind 0 fetcher on the IO
 * dispatcher, then hides the loading and refresh indicators. If the response carries a post, kind
 * 1 binds it. Otherwise it shows an error and closes the activity, but only when no post is
 * displayed yet.
 */
package unnamed

import android.widget.Toast
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.ui.activities.PostDetailActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A coroutine body that either requests a single post or loads it and binds it to the screen.
 */
class PostDetailFetcher : suspend (CoroutineScope) -> Any? {
    val kind: Byte
    val caller: PostDetailActivity
    val action: String

    constructor(caller: PostDetailActivity, action: String) {
        kind = 1
        this.caller = caller
        this.action = action
    }

    constructor(action: String, caller: PostDetailActivity) {
        kind = 0
        this.action = action
        this.caller = caller
    }

    /**
     * The third argument is ignored, and this builds the kind 1 form.
     */
    constructor(caller: PostDetailActivity, action: String, @Suppress("UNUSED_PARAMETER") completion: Any?) : this(caller, action)

    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        0.toByte() -> fetchPost()

        else -> loadAndBind()
    }

    /**
     * Returns the raw response for `action` and the activity's `postId`.
     */
    private suspend fun fetchPost() = ApiClient.service.getCommunityPost(

        action,

        caller.postId
    )

    private suspend fun loadAndBind() {
        val activity = caller
        try {
            // Only the request runs on IO, and the binding code below resumes on the calling
            // context.
            val response = withContext(Dispatchers.IO) { PostDetailFetcher(action, activity).fetchPost() }

            // 8 is View.GONE, and both indicators are cleared on the success path and on the
            // exception path.
            activity.binding.pbLoading.visibility = 8

            activity.binding.swipeRefreshPostDetail.isRefreshing = false

            if (response.isSuccessful) {
                val body = response.body()
                if (body?.status == "success" && body.post != null) {
                    val post = response.body()!!.post
                    activity.currentPost = post
                    if (post != null) {
                        activity.bindPost(post)
                    }
                    return
                }
            }

            // When a post is already bound, a failed refresh leaves the screen open and shows no
            // message.
            if (activity.currentPost == null) {
                // If the activity is finishing or destroyed, a short Toast on the application
                // context is shown instead of the in-app notice.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    activity.runOnUiThread(
                        NoticeTask(activity, "Unable to load post.", ToastType.ERROR, 2400L, 0.toByte())
                    )
                } else {
                    try {
                        Toast.makeText(activity.applicationContext, "Unable to load post.", 0).show()
                    } catch (e: Exception) {
                        // the activity is going away
                    }
                }
                activity.finish()
            }

        } catch (e: Exception) {

            activity.binding.pbLoading.visibility = 8

            activity.binding.swipeRefreshPostDetail.isRefreshing = false

            // An exception with a post already shown is ignored silently.
            if (activity.currentPost != null)

                return
            val message = "Network error: ${e.localizedMessage}"
            if (!activity.isFinishing && !activity.isDestroyed) {
                activity.runOnUiThread(
                    NoticeTask(activity, message, ToastType.ERROR, 2400L, 0.toByte())
                )
            } else {
                try {
                    Toast.makeText(activity.applicationContext, message, 0).show()
                } catch (e2: Exception) {
                    // the activity is going away
                }
            }

            activity.finish()
        }

    }
}
