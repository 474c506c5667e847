/*
 * Three suspend extension functions that fetch remote data and push it into views or a local
 * cache. searchUsers waits briefly and queries the repository. It drops results that arrive after
 * the search text has changed, then appends new matches to the existing chat list.
 * preloadSocialProfile fetches a profile and its posts in parallel, merges each field with any
 * cached entry, writes the merged entry back and warms the image cache. It removes the username
 * from the pending-preload set on every exit path. loadProfile fills the profile screen,
 * preferring nested profile fields over top-level ones, and shows placeholders on failure.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.Log
import android.view.View
import com.bumptech.glide.Glide
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.api.CommunityPost
import com.melroza.gc365.api.RecentChat
import com.melroza.gc365.api.SocialUserProfile
import com.melroza.gc365.api.isTruthy
import com.melroza.gc365.ui.activities.UserProfileActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * sq must be normalized like the check below (leading @ removed, trimmed, lowercased), or every
 * result is treated as stale and discarded; raw is used only in the empty-state message.
 */
internal suspend fun CoroutineScope.searchUsers(
    fragment: ChatListFragment,
    sq: String,
    chats: MutableList<RecentChat>,
    raw: String
) {
    // If the coroutine is cancelled during this wait, delay throws CancellationException and no
    // request is sent.
    delay(200)
    val r = fragment.repository.searchUsersSuspend(sq)
    if (r.isSuccess) {
        val users = r.getOrDefault(emptyList())
        // The request suspended, so the scope may have been cancelled meanwhile; touching views
        // after cancellation is avoided.
        if (!isActive) return@searchUsers
        // Drop the result if the search field changed while the request was running
        val cur =
            fragment.binding.etSearch.text?.toString()?.removePrefix("@")?.trim()?.lowercase()
                ?: ""
        if (cur != sq) return@searchUsers
        // Usernames already in the chat list are compared case-insensitively, so an existing chat
        // "Alice" hides a search hit "alice".
        val eu = chats.map { it.username.lowercase() }
            .toSet()
        val self = fragment.repository.getUsername().lowercase()
        val su = users.filter {
            it.username.lowercase() !in eu
        }.filter {
            // The signed-in user never appears among their own search results.
            !it.username.equals(self, true)
        }
            .map {
                // A search hit becomes a RecentChat: the bio stands in for the last message, or
                // "@username" when the bio is null or blank, and online status is mapped to 1 or
                // 0.
                RecentChat(
                    username = it.username,
                    fullName = it.fullName ?: it.username,
                    lastMessage = it.bio?.takeIf { b -> b.isNotBlank() }
                        ?: "@${it.username}",
                    isOnline = if (it.isOnlineUser()) 1 else 0,
                    profilePic = it.profilePic,
                    isVip = it.isVip,
                    vipTheme = it.vipTheme
                )
            }
        // Works on a copy so the caller's chats list is not modified; existing chats stay first
        // and new hits follow.
        val mu: MutableList<RecentChat> = chats.toMutableList()
        mu.addAll(su)
        fragment.displayedChats = mu
        fragment.adapter.submitList(mu)
        if (mu.isEmpty()) {
            fragment.binding.layoutEmpty.visibility = View.VISIBLE
            fragment.binding.rvChats.visibility = View.GONE
            fragment.binding.tvEmptyIcon.text = "🔍"
            fragment.binding.tvEmptyTitle.text = "No Users Found"
            fragment.binding.tvEmptySubtitle.text = "No user found with username or name \"$raw\""
        } else {
            fragment.binding.layoutEmpty.visibility = View.GONE
            fragment.binding.rvChats.visibility = View.VISIBLE
        }
    }
    // On failure the shown list is left as it is; the no-results message replaces it only when
    // there were no chats to show. Unlike success, this path does not compare the current search
    // text.
    if (r.isFailure && isActive) {
        if (chats.isEmpty()) {
            fragment.binding.layoutEmpty.visibility = View.VISIBLE
            fragment.binding.rvChats.visibility = View.GONE
            fragment.binding.tvEmptyIcon.text = "🔍"
            fragment.binding.tvEmptyTitle.text = "No Users Found"
            fragment.binding.tvEmptySubtitle.text =
                "No user found with username or name \"$raw\""
        }
    }
}

internal suspend fun CoroutineScope.preloadSocialProfile(context: Context, username: String) {
    try {
        var resolvedProfile: SocialUserProfile? = null
        var posts: List<CommunityPost>? = null
        // A missing token becomes blank and ends the preload early; the finally block still runs.
        val token = context.getSharedPreferences("GlobalChatPrefs", Context.MODE_PRIVATE)
            .getString("auth_token", null) ?: ""
        if (token.isBlank()) return
        // Both requests start before either is awaited, so they run concurrently. postsResponse
        // holds the profile response and feedResponse the posts response.
        val profileRequest = async { ApiClient.service.getSocialUserProfile(token, username) }
        val postsRequest = async { ApiClient.service.getUserPosts(token, username) }
        val postsResponse = profileRequest.await()
        val feedResponse = postsRequest.await()
        resolvedProfile = if (postsResponse != null && postsResponse.isSuccessful) {
            postsResponse.body()?.getResolvedProfile()
        } else {
            null
        }
        posts = if (feedResponse != null && feedResponse.isSuccessful) {
            // Posts count only when the body status is "success"; otherwise posts stay null so
            // cached values are used below.
            if (feedResponse.body()?.status == "success") {
                feedResponse.body()?.posts ?: emptyList()
            } else {
                null
            }
        } else {
            null
        }

        val cached = EventTracker.getCachedEntry(context, username)
        // Each field falls back from fresh data to the cached entry to a default. For example, if
        // the profile call fails but 3 posts arrive, postsCount is 3; if both fail with no cache,
        // it is 0.
        val postsCount = resolvedProfile?.posts_count ?: posts?.size ?: cached?.postsCount ?: 0
        val followersCount = resolvedProfile?.followers_count ?: cached?.followersCount ?: 0
        val followingCount = resolvedProfile?.following_count ?: cached?.followingCount ?: 0
        val isFollowing = resolvedProfile?.is_following ?: cached?.isFollowing ?: false
        // Fresh posts are re-serialized with the shared Gson instance; otherwise the previously
        // cached JSON is kept.
        val postsJson = posts?.let { ApiClient.gson.toJson(it) } ?: cached?.postsJson

        EventTracker.cacheEntry(context, ContactEntry(
            username = username,
            postsCount = postsCount,
            followersCount = followersCount,
            followingCount = followingCount,
            isFollowing = isFollowing,
            postsJson = postsJson,
            cachedAt = System.currentTimeMillis()
        ))

        // Warm the image cache with the first post's thumbnail
        val firstPost = posts?.firstOrNull()
        val firstMedia = firstPost?.media?.firstOrNull()
        if (firstMedia != null) {
            // The thumbnail is preferred; media_url is used when thumb_url is blank.
            val mediaPath = firstMedia.thumb_url.takeIf { it.isNotBlank() } ?: firstMedia.media_url
            val mediaUrl = ApiClient.getFullMediaUrl(mediaPath)
            if (!mediaUrl.isNullOrBlank()) {
                try {
                    // Preload errors are ignored, so a bad image cannot reach the outer catch.
                    Glide.with(context).load(mediaUrl).preload()
                } catch (_: Exception) {}
            }
        }
    } catch (e: Exception) {
        Log.e("SocialProfilePreloader", "preload failed for $username: ${e.message}")
    } finally {
        // Clears the pending marker whether the preload succeeded, failed or returned early.
        EventTracker.pendingPreloads.remove(username)
    }
}

internal suspend fun UserProfileActivity.loadProfile(pic: String) {
    val result = repository.fetchProfileByNameSuspend(username)
    // A failed result gives null here, which leads to the failure branch below.
    val body = result.getOrNull() as com.melroza.gc365.api.UserProfileResponse?
    if (body != null) {
        // The nested profile name wins over the top-level one; a blank name falls back to the
        // username.
        val fullName = (body.profile?.fullName ?: body.fullName)?.trim() ?: ""
        val displayName = fullName.ifBlank { username }
        binding.tvUserProfileFullName.text = displayName
        // The user counts as online if either the nested flag or the top-level value is truthy.
        val isOnline = body.profile?.isOnline == true || isTruthy(body.isOnline)
        UserProfileActivity.updatePresence(this, isOnline, body.lastActiveFormatted)
        val st = (body.statusText ?: body.profile?.statusText)?.trim()
        val se = (body.statusEmoji ?: body.profile?.statusEmoji)?.trim()
        val sc = (body.statusColor ?: body.profile?.statusColor)?.trim() ?: "#00E676"
        // The mood row shows if either text or emoji is present, with a default emoji when the
        // emoji is missing. An unparseable color leaves the dot's tint unchanged.
        if (!st.isNullOrBlank() || !se.isNullOrBlank()) {
            binding.layoutUserProfileMood.visibility = View.VISIBLE
            binding.tvUserProfileMoodEmoji.text = se ?: "✨"
            binding.tvUserProfileMoodText.text = st ?: ""
            try {
                binding.dotUserMoodColor.backgroundTintList = ColorStateList.valueOf(Color.parseColor(sc))
            } catch (_: Exception) {}
        } else {
            binding.layoutUserProfileMood.visibility = View.GONE
        }
        val resolvedPic = body.profile?.profilePic ?: body.profilePic ?: pic
        val fullPic = ApiClient.getFullMediaUrl(resolvedPic)
        // The avatar is redrawn only when the resolved URL differs from the one already shown.
        if (fullPic != avatarUrl) {
            avatarUrl = fullPic
            showAvatar(fullPic, displayName)
        }
        binding.shimmerBio.stopShimmer()
        binding.shimmerBio.visibility = View.GONE
        val resolvedBio = UserProfileCache.getBio(body)?.takeIf { it.isNotBlank() } ?: "Hey there! I am using GlobalChat 365 ✨"
        binding.tvUserProfileBio.text = resolvedBio
        binding.tvUserProfileBio.visibility = View.VISIBLE
        binding.shimmerPersonalDetails.stopShimmer()
        binding.shimmerPersonalDetails.visibility = View.GONE
        bindProfile(body)
        val social = body.profile?.socialHandle ?: body.socialHandle
        if (!social.isNullOrBlank()) {
            // The stored handle loses one leading @ before display, and the click action receives
            // it without the @.
            val first = social.removePrefix("@").trim()
            binding.tvUserProfileSocial.visibility = View.VISIBLE
            binding.tvUserProfileSocial.text = "\uD83C\uDF10 @$first"
            binding.tvUserProfileSocial.setOnClickListener(ProfileClickAction(this@loadProfile, first))
        } else {
            binding.tvUserProfileSocial.visibility = View.GONE
        }
        val resolvedLocation = body.profile?.location ?: body.location
        if (!resolvedLocation.isNullOrBlank()) {
            val country = UserProfileCache.getCountry(body)
            // The weather lookup runs on the IO dispatcher and only when a location exists; a null
            // result leaves the weather view as it was.
            val weather = withContext(Dispatchers.IO) {
                (BackgroundTaskCoroutine(resolvedLocation, username, country, null) as suspend CoroutineScope.() -> UserWeatherState?).invoke(this)
            }
            if (weather != null) {
                this@loadProfile.weather = weather
                binding.tvUserProfileWeather.visibility = View.VISIBLE
                binding.tvUserProfileWeather.text = weather.formatSummary()
            }
        }
    } else if (result.isFailure) {
        // On failure the loading shimmers stop; any bio already shown is kept, and only an empty
        // bio gets the default greeting.
        binding.shimmerBio.stopShimmer()
        binding.shimmerBio.visibility = View.GONE
        binding.tvUserProfileBio.visibility = View.VISIBLE
        if (binding.tvUserProfileBio.text?.toString().isNullOrBlank()) {
            binding.tvUserProfileBio.text = "Hey there! I am using GlobalChat 365 ✨"
        }
        binding.shimmerPersonalDetails.stopShimmer()
        binding.shimmerPersonalDetails.visibility = View.GONE
    }
}
