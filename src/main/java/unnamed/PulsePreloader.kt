/*
 * Warms caches for the pulse feed: it prunes the video cache, fetches the feed and stores it in
 * PulseVideoPreloader.currentFeed, then preloads profile pictures and pulse media. The shared
 * preloading flag is set for the whole run and cleared in finally, so early returns and errors
 * also release it. Being a suspend (CoroutineScope) -> Unit, an instance can be handed straight to
 * a coroutine builder.
 */
package unnamed

import android.content.Context
import android.util.Log

import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.api.PulseItem

class PulsePreloader(private val appContext: Context) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    constructor(appContext: Context, @Suppress("UNUSED_PARAMETER") completion: Any?) : this(appContext)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        // Returns at once while another run has the flag set.
        if (PulseVideoPreloader.preloading) return
        PulseVideoPreloader.preloading = true
        try {
            PulseVideoPreloader.pruneCache(appContext)
            val repo = ChatRepository(appContext)
            val token = repo.getAuthToken() ?: return
            if (token.isBlank()) return

            val feedResult = repo.fetchTopUsersSuspend()

            if (feedResult.isFailure) return

            // A result of any other type throws here and is only logged by the catch below.
            val feed = feedResult.getOrThrow() as com.melroza.gc365.api.PulseFeedResponse
            PulseVideoPreloader.currentFeed = feed

            val allItems = mutableListOf<PulseItem>()

            feed.myPulses?.let { allItems.addAll(it) }
            for (group in feed.followingsPulses) {
                allItems.addAll(group.pulses)

                val profilePicUrl = ApiClient.getFullMediaUrl(group.profilePic)
                if (profilePicUrl != null && !profilePicUrl.isBlank()) {
                    // Glide requests are issued on the main dispatcher.
                    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
                        com.bumptech.glide.Glide.with(appContext)
                            .load(profilePicUrl)
                            .preload()
                    }
                }
            }

            for (item in allItems) {
                // Items whose media URL cannot be resolved are skipped; videos go to the file
                // downloader, everything else to Glide's image preload.
                val fullUrl = ApiClient.getFullMediaUrl(item.mediaUrl) ?: continue
                if (item.mediaType == "video") {
                    PulseVideoPreloader.downloadVideo(appContext, fullUrl)
                } else {
                    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
                        com.bumptech.glide.Glide.with(appContext)
                            .load(fullUrl)
                            .preload()
                    }
                }
            }

        } catch (e: Exception) {
            Log.w("PulsePreloadManager", "Preload error: ${e.message}")
        } finally {
            PulseVideoPreloader.preloading = false
        }
    }
}
