/*
 * Wraps backend calls in suspend functions that return a Result (one returns a nullable value
 * instead). They share the ChatRepository for the auth token, API service, preferences, Gson and
 * local database. Most methods first read the token and return early when it is missing. They then
 * make one API call, check the HTTP status and body, and turn any thrown exception into
 * Result.failure. Profile sync and the tier-limit fetches write what they receive into the
 * repository's storage. The recent-chats fetch rewrites the AI entries and saves the whole list to
 * the local database. The class keeps no state of its own beyond the repository reference.
 */
package unnamed

import android.util.Log
import com.google.gson.reflect.TypeToken
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.api.BlockedUser
import com.melroza.gc365.api.BlockedUsersResponse
import com.melroza.gc365.api.HiddenPostItem
import com.melroza.gc365.api.MutedUser
import com.melroza.gc365.api.MutedUsersResponse
import com.melroza.gc365.api.PulseMusicTrack
import com.melroza.gc365.api.RecentChat
import com.melroza.gc365.api.StandardResponse
import com.melroza.gc365.api.isTruthy
import org.json.JSONObject

class ChatRepositoryCalls(private val repository: ChatRepository) {

    /**
     * Treats empty and whitespace-only strings as absent, so syncProfile never overwrites a stored
     * preference with a blank server value.
     */
    private fun String.nonBlankOrNull(): String? = takeIf { it.isNotBlank() }

    /**
     * Returns failure without any network call when there is no token. Otherwise it copies profile
     * fields into preferences and returns the response body.
     */
    suspend fun syncProfile(): Result<Any?> {
        val token = repository.getAuthToken()
        if (token == null) {
            return Result.failure(Exception("Not authenticated"))
        }
        return try {
            val response = repository.apiService.getProfile(token)
            if (response.isSuccessful && response.body() != null) {
                val data = response.body()!!
                // The VIP and admin flags are OR-ed with the stored values, so a stored true
                // survives a false from the backend. For example, prefs is_vip true and backend
                // false still saves true.
                val backendIsVip = data.isVipUser
                // Admin counts if either the top-level or the nested profile flag passes isTruthy.
                val backendIsAdmin = isTruthy(data.isAdmin) || isTruthy(data.profile?.isAdmin)
                val savedIsVip = repository.prefs.getBoolean("is_vip", false) || backendIsVip
                val savedIsAdmin = repository.prefs.getBoolean("is_admin", false) || backendIsAdmin
                // Each field prefers the top-level value and falls back to the nested profile one.
                // Null or blank results are skipped, so the old stored value stays. Bio is the
                // exception: it is stored even when blank. City falls back through four sources,
                // ending at the profile location.
                val editor = repository.prefs.edit()
                (data.fullName ?: data.profile?.fullName)?.nonBlankOrNull()?.let { editor.putString("full_name", it) }
                (data.profilePic ?: data.profile?.profilePic)?.nonBlankOrNull()?.let { editor.putString("profile_pic", it) }
                (data.vipTheme ?: data.profile?.vipTheme)?.nonBlankOrNull()?.let {
                    // The theme is written under two keys so that readers of either key see the
                    // same value.
                    editor.putString("vip_theme", it)
                    editor.putString("user_vip_theme", it)
                }
                (data.vipBadgeEmoji ?: data.profile?.vipBadgeEmoji)?.nonBlankOrNull()?.let { editor.putString("vip_badge_emoji", it) }
                (data.bio ?: data.profile?.bio)?.let { editor.putString("bio", it) }
                (data.gender ?: data.profile?.gender)?.nonBlankOrNull()?.let { editor.putString("gender", it) }
                (data.email ?: data.profile?.email)?.nonBlankOrNull()?.let { editor.putString("email", it) }
                (data.phoneNumber ?: data.profile?.phoneNumber)?.nonBlankOrNull()?.let { editor.putString("phone_number", it) }
                (data.countryCode ?: data.profile?.countryCode)?.nonBlankOrNull()?.let { editor.putString("country_code", it) }
                (data.dob ?: data.profile?.dob)?.nonBlankOrNull()?.let { editor.putString("dob", it) }
                (data.city ?: data.profile?.city ?: data.location ?: data.profile?.location)?.nonBlankOrNull()?.let { editor.putString("city", it) }
                (data.country ?: data.profile?.country)?.nonBlankOrNull()?.let { editor.putString("country", it) }
                (data.joined ?: data.profile?.createdAt)?.nonBlankOrNull()?.let { editor.putString("joined_date", it) }
                (data.preferredLanguage ?: data.profile?.preferredLanguage)?.nonBlankOrNull()?.let { editor.putString("preferred_language", it) }
                editor.putBoolean("is_vip", savedIsVip)
                editor.putBoolean("is_admin", savedIsAdmin)
                (data.profile?.hideLastSeen ?: data.hideLastSeen)?.let {
                    // The privacy toggles reverse the precedence, taking the nested profile value
                    // before the top-level one. The value is converted through isTruthy, and a
                    // null at both levels leaves the stored flag untouched.
                    editor.putBoolean("hide_last_seen", isTruthy(it))
                }
                (data.profile?.showDob ?: data.showDob)?.let {
                    editor.putBoolean("show_dob", isTruthy(it))
                }
                (data.profile?.showPhone ?: data.showPhone)?.let {
                    editor.putBoolean("show_phone", isTruthy(it))
                }
                (data.profile?.showCity ?: data.showCity)?.let {
                    editor.putBoolean("show_city", isTruthy(it))
                }
                // All edits are committed together by one asynchronous apply, before the launcher
                // theme is changed.
                editor.apply()
                val backendVipTheme = (data.vipTheme ?: data.profile?.vipTheme)?.takeIf { it.isNotBlank() }
                if (!backendVipTheme.isNullOrBlank()) {
                    try {
                        // Launcher theme errors are swallowed, so a theme problem never turns a
                        // completed sync into a failure.
                        RecentChatCache.applyLauncherTheme(repository.context, backendVipTheme)
                    } catch (_: Exception) { }
                }
                Result.success(data)
            } else {
                // Covers both a non-2xx status and a 2xx with an empty body. The message is the
                // HTTP status message.
                Result.failure(Exception(response.message()))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun requestAccountDeletionOtp(): Result<Any?> {
        val token = repository.getAuthToken()
        if (token == null) {
            return Result.failure(Exception("Not authenticated"))
        }
        return try {
            val response = repository.apiService.requestDeleteAccountOtp(token)
            // Success needs both a 2xx status and a body status of exactly "success". Otherwise
            // the body's message is used, or a fallback such as "Failed to send verification code:
            // HTTP 500".
            if (response.isSuccessful && response.body()?.status == "success") {
                Result.success(response.body()!!)
            } else {
                Result.failure(Exception(response.body()?.message ?: "Failed to send verification code: HTTP ${response.code()}"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun clearCallHistory(): Result<Any?> {
        // Unlike the other calls, a missing token counts as success, with a "Cleared locally"
        // response and no network call.
        val token = repository.getAuthToken()
            ?: return Result.success(StandardResponse("success", "Cleared locally"))
        return try {
            val response = repository.apiService.clearCallHistory(token)
            if (response.isSuccessful && response.body() != null) {
                Result.success(response.body()!!)
            } else {
                Result.failure(Exception(response.message()))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun clearMoodStatus(): Result<Any?> {
        // Local mood keys are removed before the server call, so they stay cleared even if
        // updateMoodStatus fails.
        repository.prefs.edit().apply {
            remove("user_mood_status")
            remove("user_mood_emoji")
            remove("user_mood_color")
            apply()
        }
        // Empty strings for all three values are how the cleared mood is sent to the server.
        return repository.updateMoodStatus("", "", "")
    }

    /**
     * Accepts either a bare JSON array or an object wrapper. Any other shape, a null parse, or a
     * wrapper without the list yields an empty list as success, not failure.
     */
    suspend fun fetchBlockedUsers(): Result<Any?> {
        val token = repository.getAuthToken()
            ?: return Result.failure(Exception("Not authenticated"))
        return try {
            val response = repository.apiService.getBlockedUsers(token)
            if (response.isSuccessful && response.body() != null) {
                // The raw body is read once as a string and trimmed, so leading whitespace cannot
                // defeat the "[" or "{" prefix check.
                val raw = response.body()!!.string().trim()
                val users = when {
                    raw.startsWith("[") -> {
                        repository.gson.fromJson<List<BlockedUser>>(
                            raw,
                            object : TypeToken<List<BlockedUser>>() {}.type
                        ) ?: return Result.success(emptyList<Any>())
                    }
                    raw.startsWith("{") -> {
                        val wrapped = repository.gson.fromJson(raw, BlockedUsersResponse::class.java)
                            ?: return Result.success(emptyList<Any>())
                        wrapped.blockedUsers ?: return Result.success(emptyList<Any>())
                    }
                    else -> return Result.success(emptyList<Any>())
                }
                Result.success(users)
            } else {
                // A failure while reading the error body falls back to the status message, giving
                // for example "HTTP 403: Forbidden".
                val errorText = try { response.errorBody()?.string() } catch (_: Exception) { null }
                Result.failure(Exception("HTTP ${response.code()}: ${errorText ?: response.message()}"))
            }
        } catch (e: Exception) {
            android.util.Log.e("ChatRepository", "fetchBlockedUsers exception", e)
            Result.failure(e)
        }
    }

    /**
     * Mirrors fetchBlockedUsers with the muted-user types: array or wrapper accepted, any other
     * shape gives an empty list.
     */
    suspend fun fetchMutedUsers(): Result<Any?> {
        val token = repository.getAuthToken()
            ?: return Result.failure(Exception("Not authenticated"))
        return try {
            val response = repository.apiService.getMutedUsers(token)
            if (response.isSuccessful && response.body() != null) {
                val raw = response.body()!!.string().trim()
                val users = when {
                    raw.startsWith("[") -> {
                        repository.gson.fromJson<List<MutedUser>>(
                            raw,
                            object : TypeToken<List<MutedUser>>() {}.type
                        ) ?: return Result.success(emptyList<Any>())
                    }
                    raw.startsWith("{") -> {
                        val wrapped = repository.gson.fromJson(raw, MutedUsersResponse::class.java)
                            ?: return Result.success(emptyList<Any>())
                        wrapped.mutedUsers ?: return Result.success(emptyList<Any>())
                    }
                    else -> return Result.success(emptyList<Any>())
                }
                Result.success(users)
            } else {
                val errorText = try { response.errorBody()?.string() } catch (_: Exception) { null }
                Result.failure(Exception("HTTP ${response.code()}: ${errorText ?: response.message()}"))
            }
        } catch (e: Exception) {
            android.util.Log.e("ChatRepository", "fetchMutedUsers exception", e)
            Result.failure(e)
        }
    }

    /** Fetch recent chats from backend (includes AI). AI conversation shows local lastMessage; keep locally updated. */
    suspend fun fetchRecentChats(): Result<Any?> {
        val token = repository.getAuthToken() ?: return Result.failure(Exception("Not authenticated"))
        return try {
            val response = repository.apiService.getRecentChats(token)
            if (response.isSuccessful && response.body() != null) {
                val chats: List<RecentChat> = response.body()!!
                val dbHelper = repository.dbHelper
                // The local AI record is read once, before mapping, and reused for every entry
                // named "ai" or "globalai" in any letter case.
                val aiLocal: JSONObject? = dbHelper.getLastMessage("ai")
                // AI chats take their preview from the locally stored AI conversation
                val chatsWithOverrides = chats.map { chat ->
                    if (chat.username.equals("ai", ignoreCase = true) || chat.username.equals("globalai", ignoreCase = true)) {
                        // With a local record, a blank message becomes the placeholder prompt. A
                        // blank time clears lastTime and createdAt and sets lastTimestamp to 0, so
                        // the entry carries no time from the server. Unread is always reset to 0.
                        if (aiLocal != null) {
                            val localMsg = aiLocal.optString("message", "")
                            val localTime = aiLocal.optString("time", "")
                            val displayMsg = localMsg.ifBlank { "Ask me anything! Tap to start chatting with AI." }
                            val displayTime = localTime.ifBlank { null }
                            chat.copy(
                                lastMessage = displayMsg,
                                lastTime = displayTime,
                                lastTimestamp = if (localTime.isNotBlank()) chat.lastTimestamp else 0,
                                createdAt = if (localTime.isNotBlank()) chat.createdAt else null,
                                unreadCount = 0
                            )
                        } else {
                            // Without a local record, the AI entry gets the placeholder prompt and
                            // no time at all.
                            chat.copy(
                                lastMessage = "Ask me anything! Tap to start chatting with AI.",
                                lastTime = null,
                                createdAt = null,
                                lastTimestamp = 0,
                                unreadCount = 0
                            )
                        }
                    } else {
                        chat
                    }
                }
                // Each chat is serialized by Gson and re-parsed as a JSONObject. This gives
                // saveConversations JSON whose keys follow Gson's field naming.
                val jsonArray = org.json.JSONArray()
                chatsWithOverrides.forEach { chat ->
                    val chatJson = JSONObject(repository.gson.toJson(chat))
                    jsonArray.put(chatJson)
                }
                // The saved list includes the AI overrides, so the local database matches what is
                // returned.
                dbHelper.saveConversations(jsonArray)
                Result.success(chatsWithOverrides)
            } else {
                Result.failure(Exception(response.message()))
            }
        } catch (e: Exception) {
            android.util.Log.e("ChatRepository", "fetchRecentChats failed: ${e.message}", e)
            Result.failure(e)
        }
    }

    /**
     * A non-2xx status, a missing body or a status other than "success" all yield an empty list as
     * success. Only a thrown exception gives failure.
     */
    suspend fun fetchHiddenPosts(): Result<Any?> {
        val token = repository.getAuthToken() ?: return Result.failure(Exception("Not authenticated"))
        return try {
            val response = repository.apiService.getHiddenPosts(token)
            val res = response.body()
            val items = mutableListOf<HiddenPostItem>()
            if (response.isSuccessful && res != null && res.get("status")?.asString == "success") {
                res.getAsJsonArray("hidden_posts")?.forEach { element ->
                    try {
                        // An element that fails to parse is dropped alone and does not abort the
                        // rest of the list.
                        items.add(repository.gson.fromJson(element, HiddenPostItem::class.java))
                    } catch (_: Exception) {}
                }
            }
            return Result.success(items)
        } catch (e: Exception) {
            return Result.failure(e)
        }
    }

    suspend fun fetchMusicLibrary(): Result<Any?> {
        // A missing token gives an empty track list, not an authentication failure.
        val token = repository.getAuthToken() ?: return Result.success(emptyList<PulseMusicTrack>())
        return try {
            val response = repository.apiService.getMusicLibrary(token = token)
            val body = response.body()
            if (response.isSuccessful && body != null && body.get("status")?.asString == "success") {
                val tracksArray = body.getAsJsonArray("tracks")
                val tracks = mutableListOf<PulseMusicTrack>()
                tracksArray?.forEach { element ->
                    try {
                        // Uses ApiClient.gson rather than the repository's Gson. Tracks that are
                        // null or have a blank id are skipped.
                        val track = ApiClient.gson.fromJson(element, PulseMusicTrack::class.java)
                        if (track != null && track.id.isNotBlank()) {
                            tracks.add(track)
                        }
                    } catch (_: Exception) {
                    }
                }
                return Result.success(tracks)
            }
            // Any unsuccessful or non-"success" response also ends as an empty list.
            return Result.success(emptyList<PulseMusicTrack>())
        } catch (e: Exception) {
            return Result.failure(e)
        }
    }

    /** Fetch tier limits from backend and store them locally. */
    suspend fun fetchTierLimits(): Result<Any?> {
        // A missing token becomes an empty string, so the tier limits request is still sent.
        val token = repository.getAuthToken() ?: ""
        return try {
            val response = repository.apiService.getTierLimits(token)
            if (response.isSuccessful && response.body() != null) {
                val data = response.body()!!
                // The limits are stored through the repository before being returned.
                repository.saveTierLimits(data)
                Result.success(data)
            } else {
                // Uses the body's message when one was parsed, otherwise a fallback with the HTTP
                // code.
                Result.failure(Exception(response.body()?.message ?: "Failed to load tier limits: HTTP ${response.code()}"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun fetchUnreadNotificationCount(): Result<Any?> {
        val token = repository.getAuthToken() ?: return Result.failure(Exception("Not authenticated"))
        return try {
            val response = repository.apiService.getUnreadNotificationCount(token)
            val body = response.body()
            if (response.isSuccessful && body != null && body.get("status")?.asString == "success") {
                // A missing "unread_count" gives 0. Any non-success response also gives
                // success(0), so only exceptions produce failure.
                val count = body.get("unread_count")?.asInt ?: 0
                Result.success(count)
            } else {
                Result.success(0)
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }


    /** Fetch the user's limits from the tier limits endpoint and store the tier limits locally. */
    suspend fun fetchUserLimits(): com.melroza.gc365.api.UserLimits? {
        // Calls the same endpoint as fetchTierLimits but returns only user_limits, or null on no
        // token, an error or an exception. The full limits are still saved on success.
        val token = repository.getAuthToken() ?: return null
        return try {
            val response = repository.apiService.getTierLimits(token)
            if (response.isSuccessful && response.body() != null) {
                val data = response.body()!!
                repository.saveTierLimits(data)
                data.user_limits
            } else null
        } catch (e: Exception) {
            // The exception is printed and null returned, so callers cannot tell errors apart from
            // a missing token.
            e.printStackTrace()
            null
        }
    }

    suspend fun clearMoodStatusInBackground() {
        try {
            // Calls repository.fetchStatusSuspend. Any exception is logged and swallowed, so the
            // caller never sees a failure.
            repository.fetchStatusSuspend()
        } catch (e: Exception) {
            Log.e("MoodStatusDialog", "Background clear mood status failed", e)
        }
    }
}
