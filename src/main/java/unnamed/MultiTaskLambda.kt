/*
 * Runs the app's background coroutine work: one suspend function object picks a task by its kind
 * byte, and further suspend methods confirm a purchase, run periodic refresh loops, toast pulse
 * uploads, download a voice model and fetch follower lists. Each method takes its screen as an
 * argument and writes back into that screen's fields, bindings and adapters. Network and file work
 * runs on Dispatchers.IO, and toasts and callbacks run on Dispatchers.Main. Most failures are
 * caught and become toasts, logs or Result values instead of being thrown. saveMedia hands off to
 * the downloadAndSaveFile extension when the media has to come from the network.
 */
package unnamed

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.Toast
import com.android.billingclient.api.Purchase
import com.melroza.gc365.MainActivity
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.api.ChatMessage
import com.melroza.gc365.ui.activities.ChatActivity
import com.melroza.gc365.ui.activities.GroupedAlbumActivity
import com.melroza.gc365.ui.activities.SocialProfileActivity
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Also the launch block the Java screens build as (target[, argument], completion, kind): 3 saves
 * an album message's media, 4 runs the main screen's refresh loop, 7 reloads a social profile.
 */
class MultiTaskLambda private constructor(
    private val kind: Byte,
    private val target: Any?,
    private val argument: Any?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Kind -1 matches no branch in invoke, so invoking this form returns without doing any work.
     */
    constructor() : this(-1, null, null)
    constructor(target: Any?, @Suppress("UNUSED_PARAMETER") completion: Any?, kind: Byte) : this(kind, target, null)
    constructor(target: Any?, argument: Any?, @Suppress("UNUSED_PARAMETER") completion: Any?, kind: Byte) : this(kind, target, argument)

    /**
     * Kinds other than 3, 4 and 7 do nothing. A target or argument of the wrong type throws
     * ClassCastException here.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            3 -> saveMedia(target as ChatMessage, argument as GroupedAlbumActivity)
            4 -> refreshMainLoop(scope, target as MainActivity)
            // The username comes from the activity itself, and the argument is passed on as the
            // auth token.
            7 -> (target as SocialProfileActivity).let { loadSocialProfile(it.username, it, argument as String) }
        }
    }

    /**
     * Sets is_vip in the repository's preferences, then reports to the manager's callback on the
     * main thread. Any exception reports false with a retry message, and that includes the one
     * that first() throws when purchase.products is empty.
     */
    suspend fun verifyPurchase(manager: BillingManager, purchase: Purchase) {
        try {
            val repo = ChatRepository(manager.activity)
            repo.getAuthToken()
            val sku = purchase.products.first()
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so reads after the callback already see is_vip as true.
            repo.prefs.edit()
                .putBoolean("is_vip", true)
                .apply()
            withContext(Dispatchers.Main) { manager.resultCallback.invoke(true, "VIP activated! Thank you for your support.") }
        } catch (e: Exception) {
            Log.e("BillingManager", "verifyPurchaseOnServer error: ${e.message}")
            withContext(Dispatchers.Main) { manager.resultCallback.invoke(false, "Could not verify the purchase. Please try again.") }
        }
    }

    /**
     * Each pass waits before it refreshes, so the first refresh comes 30 s after the start. A
     * failed refresh is swallowed and the next pass still runs. Cancellation ends the loop, either
     * by delay throwing or by isActive turning false.
     */
    suspend fun refreshChatLoop(scope: CoroutineScope, activity: ChatActivity) {
        while (scope.isActive) {
            delay(30_000)
            try {
                activity.repository.refreshSuspend()
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Every 30 s this rebinds all rows with the PAYLOAD_TIME_UPDATE payload, which reaches the
     * adapter's payload-aware bind, and then syncs like counts. A fragment that is not attached is
     * skipped for that pass.
     */
    suspend fun refreshTimesLoop(scope: CoroutineScope, fragment: CommunityFragment) {
        while (scope.isActive) {
            delay(30_000)
            if (fragment.isAdded && !fragment.isDetached) {
                // With an empty list the rebind is skipped, but like counts are still synced.
                if (fragment.adapter.itemCount > 0) {
                    fragment.adapter.notifyItemRangeChanged(0, fragment.adapter.itemCount, "PAYLOAD_TIME_UPDATE")
                }
                fragment.syncLikeCounts()
            }
        }
    }

    suspend fun saveMedia(message: ChatMessage, activity: GroupedAlbumActivity) {
        try {
            val isVideo = message.isVideoMessage
            // For a video, filePath is the fallback when videoPath is null.
            var displayPath = if (isVideo) (message.videoPath ?: message.filePath) else message.imagePath

            val sourcePath = activity.resolveLocalMediaPath(message)
            val sourceFile = if (!sourcePath.isNullOrBlank() && !sourcePath.startsWith("content://")) {
                File(sourcePath).takeIf { it.exists() }
            } else null

            // An existing local file is saved directly and never touches the network.
            if (sourceFile != null) {
                activity.saveToMediaStore(sourceFile, isVideo)
                withContext(Dispatchers.Main) {
                    Toast.makeText(activity, "Saved to Gallery ✅", Toast.LENGTH_SHORT).show()
                }
                return
            }

            // If getFullMediaUrl gives null, the raw path is used as it is.
            val finalUrl = com.melroza.gc365.api.ApiClient.getFullMediaUrl(displayPath) ?: displayPath
            // With no path at all the method returns silently, and no toast is shown.
            if (finalUrl.isNullOrBlank()) return

            val ext = if (isVideo) "mp4" else "jpg"
            // For example, a photo saved at millis 1700000000000 is named
            // AppMedia_1700000000000.jpg.
            val filename = "AppMedia_${System.currentTimeMillis()}.$ext"

            // downloadAndSaveFile launches its own coroutine and returns at once. Download errors
            // are reported there and never reach the catch below.
            withContext(Dispatchers.Main) {
                activity.downloadAndSaveFile(finalUrl, filename)
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                Toast.makeText(activity, "Save Error: ${e.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Unlike the chat loop, this one refreshes immediately and then every 300,000 ms (5 minutes).
     * Failures are swallowed.
     */
    suspend fun refreshMainLoop(scope: CoroutineScope, activity: com.melroza.gc365.MainActivity) {
        while (scope.isActive) {
            try {
                activity.repository.refreshSuspend()
            } catch (_: Exception) {
            }
            delay(5 * 60 * 1000L)
        }
    }

    fun announcePulseUpload(context: Context, pulses: List<*>, hours: Int) {
        val count = pulses.size
        // A count of 0 or 1 uses the singular text. For 3 pulses and hours 24 the toast reads "All
        // 3 pulses uploaded! Expires in 24h ⚡".
        val message = if (count > 1) "All $count pulses uploaded! Expires in ${hours}h ⚡" else "Pulse uploaded! Expires in ${hours}h ⚡"
        ErrorNotifier.showToast(context, message, ToastType.SUCCESS)
    }

    suspend fun downloadPiperModel(
        context: Context,
        onProgress: (Int) -> Unit
    ): Result<File> = withContext(Dispatchers.IO) {
        // A model that is already present returns its directory at once and reports progress 100
        // on the main thread.
        if (ErrorNotifier.isModelReady(context)) {
            withContext(Dispatchers.Main) { onProgress(100) }
            return@withContext Result.success(ErrorNotifier.getModelDir(context))
        }
        // 50 × 1024 × 1024 = 52,428,800 bytes must be free in filesDir before the download starts.
        val requiredBytes = 50L * 1024 * 1024 // 50 MB
        val available = context.filesDir.usableSpace
        if (available < requiredBytes) {
            // Integer division rounds down, so 31.9 MB free is reported as 31MB.
            val err = "Insufficient internal storage: ${available / (1024 * 1024)}MB available, 50MB required."
            Log.e("SherpaModelManager", err)
            return@withContext Result.failure(IllegalStateException(err))
        }

        val modelsDir = ErrorNotifier.getModelsDir(context)
        val tempZip = File(context.cacheDir, "piper_model_download.tmp")

        // installAddon downloads into tempZip, extracts into modelsDir and forwards onProgress.
        val result = AddonDownloadHelper.installAddon(
            url = "https://downloads.example/download_addon.php?addon=piper_model",
            name = "https://downloads.example/piper_model.zip",
            extractDir = modelsDir,
            tempZip = tempZip,
            onProgress = onProgress
        )
        // A successful install is not enough on its own: the model must also pass isModelReady
        // again.
        if (result.isSuccess && ErrorNotifier.isModelReady(context)) {
            Log.d("SherpaModelManager", "Piper voice model successfully downloaded and verified!")
            Result.success(ErrorNotifier.getModelDir(context))
        } else {
            // When the install succeeded but the readiness check failed, exceptionOrNull is null,
            // so a new exception describes the verification failure.
            val err = result.exceptionOrNull() ?: IllegalStateException("Piper model extraction verification failed")
            Log.e("SherpaModelManager", "Piper model download failed: ${err.message}")
            Result.failure(err)
        }
    }

    /**
     * Both requests run on IO, but the view updates run on the calling dispatcher, so this must be
     * launched from the main thread.
     */
    suspend fun loadSocialProfile(username: String, activity: SocialProfileActivity, token: String) {
        try {
            // Fetch profile metadata (follower count, following status)
            val res = withContext(Dispatchers.IO) {
                ApiClient.service.getSocialUserProfile(token, username)
            }
            if (res.isSuccessful) {
                val profile = res.body()?.getResolvedProfile()
                if (profile != null) {
                    // These fields feed updateFollowButton and, later, the cached entry.
                    activity.followersCount = profile.followers_count
                    activity.following = profile.is_following
                    activity.binding.tvStatPostsCount.text = SocialProfileActivity.formatCount(profile.posts_count)
                    activity.binding.tvStatFollowersCount.text = SocialProfileActivity.formatCount(profile.followers_count)
                    activity.binding.tvStatFollowingCount.text = SocialProfileActivity.formatCount(profile.following_count)
                    activity.updateFollowButton(activity.following)
                }
            }

            // Fetch user posts feed
            val postsRes = withContext(Dispatchers.IO) {
                ApiClient.service.getUserPosts(token, username)
            }
            // The loading spinner is hidden once the posts response arrives, whatever its outcome.
            activity.binding.pbUserPostsLoading.visibility = View.GONE
            if (postsRes.isSuccessful && postsRes.body()?.status == "success") {
                val posts = postsRes.body()?.posts ?: emptyList()
                activity.postsAdapter.submitList(posts)
                // Replaces the profile's posts_count with the size of the list actually received.
                activity.binding.tvStatPostsCount.text = SocialProfileActivity.formatCount(posts.size)
                activity.binding.rvUserPosts.visibility = if (posts.isNotEmpty()) View.VISIBLE else View.GONE
                activity.binding.tvNoUserPosts.visibility = if (posts.isEmpty()) View.VISIBLE else View.GONE

                // The following count is read back from the displayed text. Any text that is not a
                // plain integer caches 0.
                val currentFollowingCount = activity.binding.tvStatFollowingCount.text.toString().toIntOrNull() ?: 0
                // Stores a snapshot with the posts serialized as JSON and the current time, so it
                // can be shown later without these calls.
                EventTracker.cacheEntry(
                    activity,
                    ContactEntry(
                        username = activity.username,
                        postsCount = posts.size,
                        followersCount = activity.followersCount,
                        followingCount = currentFollowingCount,
                        isFollowing = activity.following,
                        postsJson = ApiClient.gson.toJson(posts),
                        cachedAt = System.currentTimeMillis()
                    )
                )
            } else {
                // On failure the current list is kept, and the empty message appears only when
                // nothing is shown.
                if (activity.postsAdapter.currentList.isEmpty()) {
                    activity.binding.tvNoUserPosts.visibility = View.VISIBLE
                }
            }
        } catch (e: Exception) {
            // Any exception only hides the spinner and leaves the other views as they were.
            activity.binding.pbUserPostsLoading.visibility = View.GONE
        }
    }

    /**
     * Tab 0 loads followers and any other tab loads following. No dispatcher switch happens here,
     * so the caller chooses the dispatcher.
     */
    suspend fun fetchAudienceList(username: String, fragment: AudienceSheetFragment): retrofit2.Response<com.melroza.gc365.api.FollowersListResponse> {
        // The tab shown now, which the sheet's tabs change after it opens on initialTab.
        return if (fragment.selectedTab == 0) {
            ApiClient.service.getFollowers(username, fragment.username)
        } else {
            ApiClient.service.getFollowing(username, fragment.username)
        }
    }
}

/**
 * The album's save for media not on the device yet: downloads the URL into a cache file of its
 * own named after filename, then hands the file to saveToMediaStore, toasting the result (a
 * failure through ActionContinuation 8).
 */
private fun GroupedAlbumActivity.downloadAndSaveFile(url: String, filename: String) {
    lifecycleScope.launch(Dispatchers.IO) {
        try {
            // createTempFile adds a unique part to the name, so repeated saves never overwrite
            // each other. "AppMedia_1.jpg" gives the prefix "AppMedia_1" and the suffix ".jpg".
            val file = File.createTempFile(filename.substringBeforeLast('.'), "." + filename.substringAfterLast('.'), cacheDir)
            // use closes both streams even when the copy throws.
            java.net.URL(url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
            // The .mp4 extension is the only thing that marks the file as a video.
            saveToMediaStore(file, filename.endsWith(".mp4"))
            withContext(Dispatchers.Main) {
                Toast.makeText(this@downloadAndSaveFile, "Saved to Gallery ✅", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main, ActionContinuation(this@downloadAndSaveFile, e, null, 8) as suspend CoroutineScope.() -> Any?)
        }
    }
}
