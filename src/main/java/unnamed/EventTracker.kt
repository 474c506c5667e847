/*
 * Maps social profile rows from LocalChatDatabase to ContactEntry values and writes them back. A
 * follow toggle is applied to the cached entry when one exists. Otherwise only the follow flag is
 * stored. Preloads run on a private IO scope, and pendingPreloads lets each username have at most
 * one launch in flight.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.Collections

/** A cached social profile as the profile screens read it: counts, follow state, posts JSON. */
data class ContactEntry(
    @JvmField val username: String,
    @JvmField val postsCount: Int,
    @JvmField val followersCount: Int,
    @JvmField val followingCount: Int,
    @JvmField val isFollowing: Boolean,
    @JvmField val postsJson: String?,
    @JvmField val cachedAt: Long
)

/**
 * Social profile cache over the social_profile_cache table of LocalChatDatabase, and the
 * background preloader that fills it before a profile is opened.
 */
object EventTracker {
    /** Usernames whose preload is running, so one user is never preloaded twice at once. */
    @JvmField
    val pendingPreloads: MutableSet<String> = Collections.synchronizedSet(HashSet())

    /**
     * SupervisorJob keeps one failing preload from cancelling the others in this scope.
     */
    private val preloadScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @JvmStatic
    fun getCachedEntry(context: Context, username: String): ContactEntry? {
        // A username with no row gives null. The row's updatedAt becomes cachedAt.
        val data = LocalChatDatabase.getInstance(context).getSocialProfile(username) ?: return null
        return ContactEntry(data.username, data.postsCount, data.followersCount, data.followingCount,
            data.isFollowing, data.postsJson, data.updatedAt)
    }

    @JvmStatic
    fun getCached(context: Context, username: String): ContactEntry? = getCachedEntry(context, username)

    @JvmStatic
    fun getCachedProfile(context: Context, username: String): ContactEntry? = getCachedEntry(context, username)

    @JvmStatic
    fun cacheEntry(context: Context, entry: ContactEntry) {
        // cachedAt is not passed, so the stored timestamp comes from saveSocialProfile, not from
        // the entry.
        LocalChatDatabase.getInstance(context).saveSocialProfile(entry.postsCount, entry.followersCount,
            entry.followingCount, entry.username, entry.postsJson, entry.isFollowing)
    }

    /** Mirrors a follow toggle into the cache: the new state and the followers count moved by delta. */
    @JvmStatic
    fun recordFollowChange(context: Context, username: String, isFollowing: Boolean, delta: Int) {
        val cached = getCachedEntry(context, username)
        if (cached == null) {
            // With nothing cached, only the follow flag is written and delta is ignored.
            LocalChatDatabase.getInstance(context).updateFollowStatus(username, isFollowing)
            return
        }
        // copy keeps every other field. The count never goes below zero: 0 with delta -1 stays 0,
        // and 10 with delta 1 becomes 11.
        cacheEntry(context, cached.copy(isFollowing = isFollowing,
            followersCount = (cached.followersCount + delta).coerceAtLeast(0)))
    }

    /** Starts a background preload of the user's social profile unless one is already running. */
    @JvmStatic
    fun prewarmRingCache(context: Context, username: String) {
        // add returns false when the name is already present, so a second call for a running
        // preload returns here. Blank names are never preloaded.
        if (username.isBlank() || !pendingPreloads.add(username)) return
        // The coroutine keeps the application context rather than the caller's context.
        val appContext = context.applicationContext
        preloadScope.launch { preloadSocialProfile(appContext, username) }
    }
}
