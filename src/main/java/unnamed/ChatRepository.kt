/*
 * Keeps the signed-in user's session, profile flags and server tier limits in a private
 * SharedPreferences file. It also reads and writes cached conversations and messages through
 * LocalChatDatabase, and gives the screens their calls to the server. saveSession, saveTierLimits
 * and saveMood write the preferences. Getters such as isPremium read them, and their values set
 * the limits used by buildChatList, getMaxBatchMedia and getPulseAllowedExpiries. Most network
 * methods are suspend wrappers that move a helper call onto Dispatchers.IO and return a Result,
 * and several cast that untyped Result to a typed one. clearSession empties both stores, so the
 * next sign-in starts with no cached user data or chats.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.api.ApiService
import com.melroza.gc365.api.BlockedUser
import com.melroza.gc365.api.CallSignalItem
import com.melroza.gc365.api.ChatMessage
import com.melroza.gc365.api.CommunityPost
import com.melroza.gc365.api.FetchMessagesResponse
import com.melroza.gc365.api.MessageReadReceiptsResponse
import com.melroza.gc365.api.MutedUser
import com.melroza.gc365.api.PulseCheckUser
import com.melroza.gc365.api.PulseHighlightItem
import com.melroza.gc365.api.PulseMusicTrack
import com.melroza.gc365.api.PulseViewersResponse
import com.melroza.gc365.api.RecentChat
import com.melroza.gc365.api.StandardResponse
import com.melroza.gc365.api.SyncDeltaResponse
import com.melroza.gc365.api.TierLimitsResponse
import com.melroza.gc365.api.UserSearchResult
import com.melroza.gc365.api.UpdateProfileRequest
import java.io.File
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Response

/**
 * Every instance keeps the context it was built with and uses it for preferences, the database
 * helper, notifications and uploads. sessionCache and pulseStates sit in the companion, so all
 * instances share them.
 */
class ChatRepository(@JvmField val context: Context) {

    /**
     * The database helper comes from LocalChatDatabase.getInstance. Message and conversation reads
     * and writes go through its methods, while clearSession, getConversation and clearUnreadCount
     * use its SQLite database directly.
     */
    @JvmField
    val dbHelper = LocalChatDatabase.getInstance(context)
    /**
     * sendMessage, getPulseViewers, fetchAroundSuspend, respondToJoinRequest and uploadMedia call
     * this service directly. The helpers that receive the repository can also reach it, because
     * the field is public.
     */
    @JvmField
    val apiService: ApiService = ApiClient.service
    /**
     * This is a private-mode file holding the session keys (auth_token, username, is_vip, is_admin
     * and others) and the tier limits. getVipBadgeEmoji and isSoundEffectsEnabled open the same
     * file again by name instead of using this field, so they see the same values.
     */
    @JvmField
    val prefs: SharedPreferences = context.getSharedPreferences("GlobalChatPrefs", Context.MODE_PRIVATE)
    /**
     * Serializes ChatMessage and RecentChat to JSON strings and back. The local database stores
     * them in that form.
     */
    @JvmField
    val gson = ApiClient.gson

    /** The same prefs and service under the names some callers use. */
    val sharedPreferences: SharedPreferences get() = prefs
    val api: ApiService get() = apiService

    companion object {
        /**
         * Concurrent map of string keys to string values. Because it lives in the companion, every
         * repository instance and thread shares the same map.
         */
        @JvmField
        val sessionCache = ConcurrentHashMap<String, String>()

        /** Pulse state changes shared by every repository instance. */
        @JvmField
        val pulseStates = MutableSharedFlow<Set<String>>(extraBufferCapacity = 16)

        /**
         * Builds a user-facing message for a failed Retrofit response. Codes 401, 404 and 413 map
         * to fixed texts without reading the body. Any other code tries the JSON "message" field
         * of the error body, then the HTTP reason phrase, then the fallback. Example: 500 with
         * body {"message":"Quota reached"} gives "Quota reached". Example: 502 with an empty body,
         * a blank reason and prefix "Sync failed" gives "Sync failed (HTTP 502)".
         */
        @JvmStatic
        fun httpErrorMessage(response: Response<*>, fallbackPrefix: String): String {
            return when (response.code()) {
                401 -> "Session expired. Please log in again."
                404 -> "Server endpoint pulses.php is missing (HTTP 404). Please upload pulses.php to public_html on your server."
                413 -> "Selected media file exceeds the server upload size limit (HTTP 413)."
                else -> {
                    // Reads the whole error body into one string. An OkHttp response body can be
                    // consumed only once, so read it here and nowhere else.
                    val errorBody = response.errorBody()?.string()
                    if (!errorBody.isNullOrBlank()) {
                        // A body that is not JSON, or JSON without "message", is ignored here. The
                        // method then falls through to the reason phrase and the fallback below.
                        try {
                            val json = org.json.JSONObject(errorBody)
                            if (json.has("message")) return json.getString("message")
                        } catch (e: Exception) {}
                    }
                    // takeIf turns a blank reason phrase into null, so the elvis supplies
                    // "<prefix> (HTTP <code>)".
                    response.message().takeIf { it.isNotBlank() } ?: "$fallbackPrefix (HTTP ${response.code()})"
                }
            }
        }
    }

    /**
     * Null means signed out. sendMessage, getPulseViewers, fetchAroundSuspend and uploadMedia then
     * return a "Not authenticated" failure without making any request.
     */
    fun getAuthToken(): String? = prefs.getString("auth_token", null)
    /**
     * Returns "" when no user is saved. The elvis covers the nullable platform return of
     * getString.
     */
    fun getUsername(): String = prefs.getString("username", "") ?: ""
    fun getCurrentUsername(): String = getUsername()
    /**
     * What the settings screen sends as the user's id with its support and verify requests: the
     * session token (the server knows the user by it; no numeric id is stored), null when signed out.
     */
    fun getUserId(): String? = getAuthToken()
    /**
     * Falls back to the username when no full name is stored. saveSession always writes a full
     * name, using the username when the login sends none.
     */
    fun getFullName(): String = prefs.getString("full_name", getUsername()) ?: getUsername()
    fun getProfilePic(): String = prefs.getString("profile_pic", "") ?: ""
    fun getCity(): String = prefs.getString("city", "") ?: ""
    /**
     * Admin counts as premium even when is_vip is false. Premium raises the pinned-chat default,
     * sets the media batch limit to 99999 and fixes the pulse expiry options.
     */
    fun isPremium(): Boolean {
        val isVipAccount = prefs.getBoolean("is_vip", false)
        val isAdminAccount = prefs.getBoolean("is_admin", false)
        return isVipAccount || isAdminAccount
    }
    fun isAdmin(): Boolean = prefs.getBoolean("is_admin", false)
    /**
     * The default "classic" applies until saveSession gets a non-blank theme. clearSession removes
     * the key, which brings the default back.
     */
    fun getVipTheme(): String = prefs.getString("vip_theme", "classic") ?: "classic"

    /**
     * Reads through a fresh getSharedPreferences call on the same file name as prefs. The default
     * is "crown" when the key is missing or removed by clearSession.
     */
    fun getVipBadgeEmoji(): String {
        val sharedPrefs = context.getSharedPreferences("GlobalChatPrefs", Context.MODE_PRIVATE)
        return sharedPrefs.getString("vip_badge_emoji", "crown") ?: "crown"
    }

    /**
     * Sound effects stay on until something stores false under this key.
     */
    fun isSoundEffectsEnabled(): Boolean {
        val sharedPrefs = context.getSharedPreferences("GlobalChatPrefs", Context.MODE_PRIVATE)
        return sharedPrefs.getBoolean("sound_effects_enabled", true)
    }

    /**
     * Writes one sign-in's data in a single editor. Token, username and full name are always
     * overwritten. The optional strings are written only when non-blank, so a sparse response
     * keeps earlier values. Null VIP or admin flags keep the stored flag, and explicit false
     * values lower it. Example: isVIP null with is_vip true stored keeps true, while isVIP false
     * stores false.
     */
    fun saveSession(
        token: String,
        username: String,
        fullName: String?,
        profilePic: String? = null,
        isVIP: Boolean? = null,
        isAdmin: Boolean? = null,
        vipTheme: String? = null,
        language: String? = null,
        dob: String? = null,
        city: String? = null,
        country: String? = null,
        countryCode: String? = null
    ) {
        // Reads the stored flags before editing, so that a null argument writes back the same
        // value instead of the default false.
        val existingIsVip = prefs.getBoolean("is_vip", false)
        val existingIsVipValue = isVIP ?: existingIsVip
        
        val existingIsAdmin = prefs.getBoolean("is_admin", false)
        val existingIsAdminValue = isAdmin ?: existingIsAdmin

        val editor = prefs.edit()
        editor.putString("auth_token", token)
        editor.putString("username", username)
        editor.putString("full_name", fullName ?: username)
        // A blank picture leaves any stored picture in place, including one kept from an earlier
        // session if clearSession never ran.
        if (!profilePic.isNullOrBlank()) editor.putString("profile_pic", profilePic)
        editor.putBoolean("is_vip", existingIsVipValue)
        editor.putBoolean("is_admin", existingIsAdminValue)
        // The theme goes under two keys, vip_theme and user_vip_theme. clearSession removes both.
        if (!vipTheme.isNullOrBlank()) {
            editor.putString("vip_theme", vipTheme)
            editor.putString("user_vip_theme", vipTheme)
        }
        if (!language.isNullOrBlank()) editor.putString("preferred_language", language)
        if (!dob.isNullOrBlank()) editor.putString("dob", dob)
        if (!city.isNullOrBlank()) editor.putString("city", city)
        if (!country.isNullOrBlank()) editor.putString("country", country)
        if (!countryCode.isNullOrBlank()) editor.putString("country_code", countryCode)
        // apply updates the in-memory values at once and writes to disk in the background. Getters
        // called right after this already see the new session.
        editor.apply()
    }

    /**
     * Stores the mood only on the device, in three keys. clearSession does not list these keys, so
     * they remain after sign-out.
     */
    fun saveMood(status: String, emoji: String, color: String) {
        val editor = prefs.edit()
        editor.putString("user_mood_status", status)
        editor.putString("user_mood_emoji", emoji)
        editor.putString("user_mood_color", color)
        editor.apply()
    }

    /**
     * Removes the listed session and profile keys in one apply, then empties the outbox, messages
     * and conversations tables. Keys not listed stay in the file, such as the tier limits,
     * preferred_language and the mood keys.
     */
    fun clearSession() {
        val editor = prefs.edit()
        editor.remove("auth_token")
        editor.remove("username")
        editor.remove("full_name")
        editor.remove("profile_pic")
        editor.remove("is_vip")
        editor.remove("is_admin")
        editor.remove("vip_theme")
        editor.remove("user_vip_theme")
        editor.remove("vip_badge_emoji")
        editor.remove("bio")
        editor.remove("gender")
        editor.remove("email")
        editor.remove("phone_number")
        editor.remove("country_code")
        editor.remove("dob")
        editor.remove("city")
        editor.remove("country")
        editor.remove("joined_date")
        editor.remove("hide_last_seen")
        editor.remove("show_dob")
        editor.remove("show_phone")
        editor.remove("show_city")
        editor.apply()

        try {
            val writableDatabase = dbHelper.writableDatabase
            // One transaction means all three tables are emptied or none are. If a delete throws
            // before setTransactionSuccessful, endTransaction in the finally block rolls back the
            // earlier deletes.
            writableDatabase.beginTransaction()
            try {
                writableDatabase.delete("outbox", null, null)
                writableDatabase.delete("messages", null, null)
                writableDatabase.delete("conversations", null, null)
                writableDatabase.setTransactionSuccessful()
            } finally {
                writableDatabase.endTransaction()
            }
            Log.d("LocalChatDB", "LocalChatDatabase cleared completely.")
        } catch (e: Exception) {
            Log.e("LocalChatDB", "clearDatabase error: ${e.message}")
        }
    }

    fun savePhoneNumber(phoneNumber: String) {
        prefs.edit().putString("phone_number", phoneNumber).apply()
    }

    /**
     * The VIP flag here only rises. A response with every VIP and donor flag false keeps a stored
     * true, and an admin always ends up true. Example: is_vip false and is_admin true stored, with
     * all response flags false, gives isVipValue true.
     */
    fun saveTierLimits(response: TierLimitsResponse) {
        val existingIsVip = prefs.getBoolean("is_vip", false)
        val existingIsAdmin = prefs.getBoolean("is_admin", false)
        val isVipValue = response.is_vip || response.is_donor || (response.user_limits?.is_vip == true) || existingIsVip || existingIsAdmin

        val sharedPrefs = prefs
        // The flag is saved on its own first, so it is stored even when the response carries no
        // user_limits.
        sharedPrefs.edit().putBoolean("is_vip", isVipValue).apply()

        // Each limit is written only when non-null, so a field the server leaves out keeps its
        // earlier stored value. All values go in one apply at the end.
        response.user_limits?.let { limits ->
            val editor = sharedPrefs.edit()
            editor.putBoolean("is_vip", isVipValue)
            limits.max_batch_media?.let { editor.putInt("max_batch_media", it) }
            limits.photo_res?.let { editor.putInt("photo_res", it) }
            limits.photo_quality?.let { editor.putInt("photo_quality", it) }
            limits.video_res?.let { editor.putInt("video_res", it) }
            limits.video_duration?.let { editor.putInt("video_duration", it) }
            limits.video_max_fps?.let { editor.putInt("video_max_fps", it) }
            limits.doc_size_mb?.let { editor.putInt("doc_size_mb", it) }
            limits.upload_limit_mb?.let { editor.putInt("upload_limit_mb", it) }
            limits.forward_chat_limit?.let { editor.putInt("forward_chat_limit", it) }
            limits.voice_duration?.let { editor.putInt("voice_duration", it) }
            limits.pinned_chats_limit?.let { editor.putInt("pinned_chats_limit", it) }
            limits.chat_cooldown?.let { editor.putInt("chat_cooldown", it) }
            limits.pulse_max_duration?.let { editor.putInt("pulse_max_duration", it) }
            // The list is stored as comma-joined text, for example [12, 24, 48] becomes
            // "12,24,48". getPulseAllowedExpiries splits it back.
            limits.pulse_allowed_expiries?.let { editor.putString("pulse_allowed_expiries", it.joinToString(",")) }
            limits.pulse_daily_limit?.let { editor.putInt("pulse_daily_limit", it) }
            limits.pulse_text_max_chars?.let { editor.putInt("pulse_text_max_chars", it) }
            limits.pulse_stealth_view?.let { editor.putInt("pulse_stealth_view", it) }
            limits.ai_prompt_limit?.let { editor.putInt("ai_prompt_limit", it) }
            limits.ai_calls_limit?.let { editor.putInt("ai_calls_limit", it) }
            limits.ai_call_duration?.let { editor.putInt("ai_call_duration", it) }
            limits.call_daily_count?.let { editor.putInt("call_daily_count", it) }
            limits.call_max_duration?.let { editor.putInt("call_max_duration", it) }
            limits.video_calling_enabled?.let { editor.putInt("video_calling_enabled", it) }
            limits.screen_sharing_enabled?.let { editor.putInt("screen_sharing_enabled", it) }
            limits.voice_bitrate?.let { editor.putInt("voice_bitrate", it) }
            limits.msg_delete_window?.let { editor.putInt("msg_delete_window", it) }
            limits.msg_max_chars?.let { editor.putInt("msg_max_chars", it) }
            limits.view_once_enabled?.let { editor.putInt("view_once_enabled", it) }
            limits.stealth_mode?.let { editor.putInt("stealth_mode", it) }
            limits.read_receipts_toggle?.let { editor.putInt("read_receipts_toggle", it) }
            limits.dynamic_theme_icons_enabled?.let { editor.putInt("dynamic_theme_icons_enabled", it) }
            limits.max_active_devices?.let { editor.putInt("max_active_devices", it) }
            limits.community_posts_per_day?.let { editor.putInt("community_posts_per_day", it) }
            limits.community_post_cooldown?.let { editor.putInt("community_post_cooldown", it) }
            limits.community_post_max_chars?.let { editor.putInt("community_post_max_chars", it) }
            limits.community_report_threshold?.let { editor.putInt("community_report_threshold", it) }
            limits.global_retention_days?.let { editor.putInt("global_retention_days", it) }
            limits.maintenance_mode?.let { editor.putInt("maintenance_mode", it) }
            limits.maintenance_message?.let { editor.putString("maintenance_message", it) }
            editor.apply()
        }
    }

    /**
     * Stores a single direct message in the local database.
     */
    fun saveDirectMessage(msg: ChatMessage, username: String) {
        // Converts the message to JSON through Gson and inserts it under the given conversation
        // username. Any failure is logged and dropped, so the caller gets no sign of it.
        try {
            msg.precomputeTime()
            val msgJson = JSONObject(gson.toJson(msg))
            dbHelper.insertSingleMessage(msgJson, username)
        } catch (e: Exception) {
            Log.e("ChatRepository", "saveLocalDirectMessage error: ${e.message}")
        }
    }

    /**
     * Loads the locally stored messages of a conversation.
     */
    fun loadMessages(username: String): ArrayList<ChatMessage> {
        // Reads the conversation's JSON array. Each entry is parsed back into a ChatMessage, and
        // precomputeTime is called on it, just as saveDirectMessage does before storing. Entries
        // that are not objects are skipped, and so are entries Gson turns into null.
        val messagesArray = dbHelper.getMessages(username)
        val results = ArrayList<ChatMessage>()
        for (i in 0 until messagesArray.length()) {
            val msgObj = messagesArray.optJSONObject(i) ?: continue
            val chatMsg = gson.fromJson(msgObj.toString(), ChatMessage::class.java)
            if (chatMsg != null) {
                chatMsg.precomputeTime()
                results.add(chatMsg)
            }
        }
        return results
    }

    /**
     * Merges the conversation's newest local message into a chat-list row. It sets who sent it,
     * its read state and its local time, then picks the preview text. Without a local message,
     * only the AI chats change, getting a fixed prompt. Every other row is returned as given.
     */
    fun decorateRecentChat(chat: RecentChat): RecentChat {
        val currentUser = getUsername()
        // The AI chat is matched by two names, ignoring case. buildChatList uses the same test.
        val isAi = chat.username.equals("ai", ignoreCase = true) || chat.username.equals("globalai", ignoreCase = true)

        val latestMsg = dbHelper.getLastMessage(chat.username)
        if (latestMsg != null) {
            val senderName = latestMsg.optString("username", "")
            val isDeleted = (latestMsg.optInt("is_deleted", 0) == 1)
            val msgText = latestMsg.optString("message", "")
            val imgPath = latestMsg.optString("image_path", "")
            val audPath = latestMsg.optString("audio_path", "")
            val filePath = latestMsg.optString("file_path", "")
            val isReadStatus = (latestMsg.optInt("is_read", 0) == 1)
            val localTime = latestMsg.optString("time", "")

            // Null when the stored message has no username, so the row cannot tell whether the
            // user sent it.
            chat.localIsSentByMe = if (senderName.isNotBlank()) senderName.equals(currentUser, ignoreCase = true) else null
            chat.localIsRead = isReadStatus
            if (localTime.isNotBlank()) {
                chat.localTime = localTime
            }

            val backendLastMsg = chat.lastMessage ?: ""
            // null keeps the server's last message, "" clears it
            val displayLastMsg = when {
                isDeleted -> ""
                msgText.contains("AI Call Summary", ignoreCase = true) -> ""
                isAi && msgText.isNotBlank() -> msgText
                backendLastMsg.isNotBlank() -> null
                imgPath.isNotBlank() -> "\uD83D\uDCF7 Photo"
                audPath.isNotBlank() -> "\uD83C\uDFA4 Voice note"
                filePath.isNotBlank() -> "\uD83D\uDCC4 Document"
                msgText.isNotBlank() -> msgText
                else -> null
            }

            // The empty preview keeps the server's time. The local fields set above are reassigned
            // on the copy so that the returned row carries them.
            if (displayLastMsg == "") {
                val decorated = chat.copy(lastMessage = "")
                decorated.localIsSentByMe = chat.localIsSentByMe
                decorated.localIsRead = chat.localIsRead
                decorated.localTime = chat.localTime
                return decorated
            }
            if (displayLastMsg != null) {
                // Uses the local message time when one is stored, otherwise the server's time.
                val finalizedTime = if (localTime.isBlank()) chat.time else localTime
                val decorated = chat.copy(lastMessage = displayLastMsg, time = finalizedTime)
                decorated.localIsSentByMe = chat.localIsSentByMe
                decorated.localIsRead = chat.localIsRead
                decorated.localTime = chat.localTime
                return decorated
            }
        } else if (isAi) {
            val decorated = chat.copy(
                lastMessage = "Ask me anything! Tap to start chatting with AI.",
                time = null,
                lastTimestamp = 0L,
                unreadCount = 0
            )
            decorated.localIsSentByMe = null
            decorated.localTime = ""
            return decorated
        }
        // This is the same object that was passed in. When a local message existed, its local
        // fields were set above.
        return chat
    }

    /**
     * Orders the chat list: the AI assistant first, then pinned chats up to the limit, then the rest.
     */
    fun buildChatList(allRecentChats: ArrayList<RecentChat>): ArrayList<RecentChat> {
        // Orders the chat list. The AI chat always comes first and is created when missing. Pinned
        // chats come next, up to the limit, then everything else in input order. Every row is
        // decorated from the database. Example: a non-premium user with no stored limit and five
        // pinned chats keeps the first three in the pinned block, and the other two fall into the
        // unpinned block.
        val existingAi = allRecentChats.find {
            it.username.equals("ai", ignoreCase = true) || it.username.equals("globalai", ignoreCase = true)
        }
        val aiChatDraft = existingAi ?: RecentChat(
            username = "ai",
            fullName = "GlobalAI Assistant",
            unreadCount = 0,
            profilePic = "https://api.dicebear.com/7.x/bottts/png?seed=GlobalAI",
            isVip = 1,
            vipTheme = "classic",
            isOnline = 1
        )
        val aiChat = decorateRecentChat(aiChatDraft)
        // The AI row is always marked pinned, and its unread count is forced to zero below, so it
        // never shows a badge.
        aiChat.localIsPinned = true
        val finalAiChat = if (aiChat.unreadCount > 0) {
            aiChat.copy(unreadCount = 0)
        } else {
            aiChat
        }

        // Removes every row matching either AI name, so duplicate AI entries collapse into the
        // single row built above.
        val nonAiChatsRaw = allRecentChats.filter {
            !it.username.equals("ai", ignoreCase = true) && !it.username.equals("globalai", ignoreCase = true)
        }
        val nonAiChats = nonAiChatsRaw.map { decorateRecentChat(it) }

        // A pinned_chats_limit stored from the server wins in both branches. Premium only changes
        // the default, 20 instead of 3.
        val pinnedLimit = if (isPremium()) {
            prefs.getInt("pinned_chats_limit", 20)
        } else {
            prefs.getInt("pinned_chats_limit", 3)
        }

        val enabledChats = nonAiChats.filter { it.isPinnedChat }.take(pinnedLimit)
        // Any pinned chat over the limit is treated as unpinned, in its original position.
        val unpinnedChats = nonAiChats.filter { !enabledChats.contains(it) }

        val finalArray = ArrayList<RecentChat>()
        finalArray.add(finalAiChat)
        finalArray.addAll(enabledChats)
        finalArray.addAll(unpinnedChats)
        return finalArray
    }

    /**
     * Loads the locally stored conversations and orders them for display.
     */
    fun loadRecentChats(): ArrayList<RecentChat> {
        // Parses each stored conversation from JSON, skipping entries that are not objects or that
        // Gson turns into null. The result goes through buildChatList, so the list has the same
        // order and decoration as any other chat list.
        val chatsArray = dbHelper.getConversations()
        val results = ArrayList<RecentChat>()
        for (i in 0 until chatsArray.length()) {
            val chatObj = chatsArray.optJSONObject(i) ?: continue
            val chat = gson.fromJson(chatObj.toString(), RecentChat::class.java)
            if (chat != null) {
                results.add(chat)
            }
        }
        return buildChatList(results)
    }

    /**
     * Looks up the stored JSON of one conversation with an exact, case-sensitive username match.
     * clearUnreadCount, by contrast, matches ignoring case. Returns null for a blank name, a
     * missing row, blank raw_json, a database error or a parse error.
     */
    fun getConversation(username: String): RecentChat? {
        if (username.isBlank()) return null
        var rawJson: JSONObject? = null
        try {
            val db = dbHelper.readableDatabase
            val cursor = db.rawQuery(
                "SELECT raw_json FROM conversations WHERE username = ? LIMIT 1",
                arrayOf(username)
            )
            // use closes the cursor even when reading or parsing throws.
            cursor.use { c ->
                if (c.moveToFirst()) {
                    val rawJsonStr = c.getString(0)
                    if (rawJsonStr != null && !rawJsonStr.isBlank()) {
                        rawJson = JSONObject(rawJsonStr)
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("LocalChatDB", "getConversation error: ${e.message}")
        }
        val json = rawJson ?: return null
        return try {
            gson.fromJson(json.toString(), RecentChat::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Zeroes the stored unread count, matching the username ignoring case, and then clears that
     * user's notification. The notification is cleared even when the username is blank. Errors
     * from both steps are swallowed.
     */
    fun clearUnreadCount(username: String) {
        if (!username.isBlank()) {
            try {
                val values = ContentValues()
                values.put("unread_count", 0)
                dbHelper.writableDatabase.update("conversations", values, "LOWER(username) = LOWER(?)", arrayOf(username))
            } catch (e: Exception) {
                Log.e("LocalChatDB", "clearUnreadCount error: ${e.message}")
            }
        }
        try {
            NotificationHelper.clearNotification(context, username)
        } catch (e: Exception) {
        }
    }

    /**
     * Premium users get 99999 whatever the server stored. Others get the stored max_batch_media,
     * or 200 if none is stored.
     */
    fun getMaxBatchMedia(): Int {
        if (isPremium()) return 99999
        return prefs.getInt("max_batch_media", 200)
    }

    /**
     * Premium users get a fixed list of expiry hours. Others get the stored comma text. Example:
     * "12, x,48" gives [12, 48], because entries that are not numbers are dropped. Text with no
     * numbers at all gives [24].
     */
    fun getPulseAllowedExpiries(): List<Int> {
        if (isPremium()) return listOf(12, 24, 36, 48, 60, 72)
        val serverVal = prefs.getString("pulse_allowed_expiries", "24") ?: "24"
        return serverVal.split(",").mapNotNull { it.trim().toIntOrNull() }.ifEmpty { listOf(24) }
    }

    /**
     * Sends a text message and returns the server's reply (its id on success). chatKey names the
     * local conversation only; the server takes the recipient.
     */
    suspend fun sendMessage(
        recipient: String,
        text: String,
        replyToId: Long? = null,
        clientId: String? = null,
        timeCapsuleUnlockAt: String? = null,
        aiChatMode: String? = null
    ): Result<StandardResponse> = withContext(Dispatchers.IO) {
        // The token check runs before any request, so a signed-out user gets "Not authenticated"
        // without network traffic.
        val token = getAuthToken() ?: return@withContext Result.failure(Exception("Not authenticated"))
        try {
            val response = apiService.sendMessage(token, recipient, text, replyToId, clientId, timeCapsuleUnlockAt = timeCapsuleUnlockAt, aiChatMode = aiChatMode)
            val body = response.body()
            // Success needs all three: an HTTP success, a body, and status "success". Example:
            // HTTP 200 with status "error" and message "Blocked" fails with "Blocked". A failing
            // HTTP code with no body goes to httpErrorMessage.
            if (response.isSuccessful && body != null && body.status == "success") {
                Result.success(body)
            } else {
                Result.failure(Exception(body?.message ?: httpErrorMessage(response, "Message not sent")))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun deleteOldSuspend(tsBoundary: Long): Result<Any?> =
        withContext(Dispatchers.IO, MessageActionCoroutine(this, tsBoundary, 3.toByte()))

    /**
     * This call and refreshSuspend both run the same syncProfile call.
     */
    suspend fun syncProfileSuspend(): Result<Any?> =
        withContext(Dispatchers.IO) { ChatRepositoryCalls(this@ChatRepository).syncProfile() }

    suspend fun requestAccountDeletionOtpSuspend(): Result<Any?> =
        withContext(Dispatchers.IO) { ChatRepositoryCalls(this@ChatRepository).requestAccountDeletionOtp() }

    @JvmName("loadSquadCallsSuspend")
    suspend fun loadSquadCallsSuspend(id: Int): Result<Any?> =
        withContext(Dispatchers.IO) { SquadCallFetcher.fetchActiveSquadCall(this@ChatRepository, id) }

    @JvmName("fetchPulsesSuspend")
    suspend fun fetchPulsesSuspend(page: Int): Result<Any?> =
        withContext(Dispatchers.IO) { SquadCallFetcher.fetchJoinRequests(this@ChatRepository, page) }

    @JvmName("fetchRecentSuspend")
    suspend fun fetchRecentSuspend(limit: Long): Result<Any?> =
        withContext(Dispatchers.IO, MediaRetryUpload(limit, this, null) as suspend CoroutineScope.() -> Result<Any?>)

    @JvmName("syncPulsesSuspend")
    suspend fun syncPulsesSuspend(): Result<Any?> =
        withContext(Dispatchers.IO) { loadNotifications() }

    suspend fun fetchChatsSuspend(page: Int): Result<Any?> =
        withContext(Dispatchers.IO) { SquadCallFetcher.fetchGroupInfo(this@ChatRepository, page) }

    suspend fun refreshSquadCallsSuspend(id: Int): Result<Any?> =
        withContext(Dispatchers.IO) { SquadCallFetcher.requestLeaveOtp(this@ChatRepository, id) }

    suspend fun updateStatusSuspend(
        to: String,
        text: String,
        mediaUrl: String,
        platform: String
    ): Result<Any?> = withContext(Dispatchers.IO) { sendCallSignal(to, text, mediaUrl, platform) }

    @JvmName("fetchStatusSuspend")
    suspend fun fetchStatusSuspend(): Result<Any?> =
        withContext(Dispatchers.IO) { ChatRepositoryCalls(this@ChatRepository).clearMoodStatus() }

    suspend fun starMessageSuspend(messageId: Long, starred: Boolean): Result<Any?> =
        withContext(Dispatchers.IO) { starMessage(messageId, this@ChatRepository, starred) }

    suspend fun saveReactionSuspend(messageId: String, reaction: String, emoji: String): Result<Any?> =
        withContext(Dispatchers.IO) { sendGroupSignal(messageId, reaction, emoji) }

    @JvmName("deleteMessagesSuspend")
    suspend fun deleteMessagesSuspend(messageIds: ArrayList<String?>): Result<Any?> =
        withContext(Dispatchers.IO) { checkUnreadPulses(this@ChatRepository, messageIds.filterNotNull()) }

    suspend fun markNotificationsReadSuspend(notificationId: Long?): Result<Any?> =
        withContext(Dispatchers.IO) { markNotificationsRead(this@ChatRepository, notificationId) }

    suspend fun createPulseSuspend(
        expiresHours: Int,
        visibility: String,
        captionText: String,
        imagePath: String
    ): Result<Any?> = withContext(Dispatchers.IO) { SquadMembershipRequest(this@ChatRepository, expiresHours, visibility, captionText, imagePath, 1.toByte())() }

    suspend fun uploadTextPulseSuspend(
        text: String,
        backgroundColor: String,
        fontStyle: String,
        fontSize: String,
        textColor: String,
        expiresHours: Int,
        pollDuration: Int
    ): Result<Any?> = withContext(Dispatchers.IO) { UploadTextPulseTask(this@ChatRepository, text, backgroundColor, fontStyle, fontSize, textColor, expiresHours, pollDuration).run() }

    /**
     * This runs the same fetchSavedPosts call as getSavedPosts. Only the declared result type
     * differs.
     */
    suspend fun fetchGroupSuspend(page: Int): Result<Any?> =
        withContext(Dispatchers.IO) { fetchSavedPosts(this@ChatRepository, page) }

    suspend fun updateMoodStatusSuspend(status: String, emoji: String, color: String): Result<Any?> =
        withContext(Dispatchers.IO) { updateMoodStatus(status, emoji, color) }

    suspend fun demoteAdminSuspend(groupId: Int, username: String): Result<Any?> =
        withContext(Dispatchers.IO, GroupActionCoroutine(this, groupId, username, null, 3.toByte()))

    suspend fun saveSettingsSuspend(isMuted: Int, chatTheme: String, isPinnedChat: Boolean, isLocked: Boolean, isArchived: Boolean): Result<Any?> =
        withContext(Dispatchers.IO) { promoteAdmin(this@ChatRepository, isMuted, chatTheme, isPinnedChat, isLocked, isArchived) }

    suspend fun loadSettingsSuspend(): Result<Any?> =
        withContext(Dispatchers.IO) { ChatRepositoryCalls(this@ChatRepository).fetchBlockedUsers() }

    /**
     * Null uid or draft text are passed on as empty strings.
     */
    suspend fun saveDraftSuspend(uid: String?, draftData: String?, action: String): Result<Any?> =
        withContext(Dispatchers.IO) { submitAdminSuggestion(uid.orEmpty(), draftData.orEmpty(), action) }

    suspend fun fetchHiddenPostsSuspend(): Result<Any?> =
        withContext(Dispatchers.IO) { ChatRepositoryCalls(this@ChatRepository).fetchHiddenPosts() }

    /**
     * Unchecked cast: the generic type is erased, so an element of the wrong type only fails when
     * a caller reads it.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchContactsSuspend(): Result<List<RecentChat>> =
        withContext(Dispatchers.IO) { ChatRepositoryCalls(this@ChatRepository).fetchRecentChats() } as Result<List<RecentChat>>

    /** Typed forms of the wrappers above, for the Kotlin screens. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getBlockedUsers(): Result<List<BlockedUser>> = loadSettingsSuspend() as Result<List<BlockedUser>>

    /**
     * getMutedUsers goes through fetchProfileSuspend, which runs fetchMutedUsers.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getMutedUsers(): Result<List<MutedUser>> = fetchProfileSuspend() as Result<List<MutedUser>>

    /**
     * getTierLimits goes through fetchVipSuspend, which runs fetchTierLimits. saveTierLimits is
     * the method that stores such a response.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getTierLimits(): Result<TierLimitsResponse> = fetchVipSuspend() as Result<TierLimitsResponse>

    suspend fun getSavedPosts(limit: Int): Result<List<CommunityPost>> =
        withContext(Dispatchers.IO) { fetchSavedPosts(this@ChatRepository, limit) }

    suspend fun getProfileHighlights(username: String): Result<List<PulseHighlightItem>> =
        withContext(Dispatchers.IO) { fetchHighlights(this@ChatRepository, username) }

    /** Reloads the pulse feed and preloads its media (the feed is kept by PulseVideoPreloader). */
    suspend fun refreshPulseCache() = PulsePreloader(context).run()

    /** Who viewed one of the user's pulses. */
    suspend fun getPulseViewers(pulseId: Long): Result<PulseViewersResponse> = withContext(Dispatchers.IO) {
        // Unlike sendMessage, this accepts any successful response with a body and does not check
        // a status field.
        val token = getAuthToken() ?: return@withContext Result.failure(Exception("Not authenticated"))
        try {
            val response = apiService.getPulseViewers(token, pulseId)
            val body = response.body()
            if (response.isSuccessful && body != null) Result.success(body) else Result.failure(Exception(httpErrorMessage(response, "Could not load viewers")))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /** The music library offered for pulses; an empty list without a token or on a refusal. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getMusicTracks(): Result<List<PulseMusicTrack>> =
        withContext(Dispatchers.IO) { ChatRepositoryCalls(this@ChatRepository).fetchMusicLibrary() } as Result<List<PulseMusicTrack>>

    /** Signals of one call after afterId (fetchSinceSuspend runs the call-signal fetch). */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchCallSignals(callId: String, afterId: Long): Result<List<CallSignalItem>> =
        fetchSinceSuspend(afterId, callId) as Result<List<CallSignalItem>>

    /** Fetches a chat's messages after afterId and caches them; markRead 0 leaves them unread. */
    suspend fun fetchMessages(chatKey: String, username: String, afterId: Long, markRead: Int): Result<FetchMessagesResponse> =
        withContext(Dispatchers.IO, FetchMessagesCoroutine(chatKey, username, this, afterId, markRead))

    /** Reloads one chat's messages from the server into the local cache. */
    suspend fun fetchChatSuspend(chatKey: String): Result<FetchMessagesResponse> = fetchMessages(chatKey, chatKey, 0L, 1)

    /** Refreshes the cached messages behind one chat-list row without marking them read. */
    @JvmName("loadChatMeta")
    suspend fun loadChatMeta(username: String): Result<FetchMessagesResponse> = fetchMessages(username, username, 0L, 0)

    /** Each user's pulse flags, by username (deleteMessagesSuspend runs the unread-pulse check). */
    @Suppress("UNCHECKED_CAST")
    suspend fun checkPulseStatus(usernames: List<String>): Result<Map<String, PulseCheckUser>> =
        deleteMessagesSuspend(ArrayList<String?>(usernames)) as Result<Map<String, PulseCheckUser>>

    /** Usernames whose pulse state changed, for the chat list. */
    val pulseStateFlow: SharedFlow<Set<String>> get() = pulseStates

    /** Who read / got one message (fetchHistorySuspend runs the read-receipts fetch). */
    @Suppress("UNCHECKED_CAST")
    suspend fun getReadReceipts(messageId: Long): Result<MessageReadReceiptsResponse> =
        fetchHistorySuspend(messageId) as Result<MessageReadReceiptsResponse>

    /** The count of unread social notifications. */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchUnreadCount(): Result<Int> = fetchNotificationCountSuspend() as Result<Int>

    /**
     * fetchUnreadCount casts this Result to Result<Int>.
     */
    suspend fun fetchNotificationCountSuspend(): Result<Any?> =
        withContext(Dispatchers.IO) { ChatRepositoryCalls(this@ChatRepository).fetchUnreadNotificationCount() }

    suspend fun fetchVipSuspend(): Result<Any?> =
        withContext(Dispatchers.IO) { ChatRepositoryCalls(this@ChatRepository).fetchTierLimits() }

    /**
     * Unlike its neighbours, this returns fetchUserLimits' value as it is, not wrapped in a
     * Result.
     */
    suspend fun runRepositoryCallSuspend(): Any? =
        withContext(Dispatchers.IO) { ChatRepositoryCalls(this@ChatRepository).fetchUserLimits() }

    suspend fun refreshSuspend(): Result<Any?> =
        withContext(Dispatchers.IO) { ChatRepositoryCalls(this@ChatRepository).syncProfile() }

    suspend fun searchMessagesSuspend(countLimit: Int, keyword: String, fromDate: String, toDate: String): Result<Any?> =
        withContext(Dispatchers.IO) { SquadMembershipRequest(this@ChatRepository, countLimit, keyword, fromDate, toDate, 0.toByte())() }

    suspend fun updateProfileSuspend(req: UpdateProfileRequest): Result<Any?> =
        withContext(Dispatchers.IO) { submitProfileUpdate(this@ChatRepository, req) }

    suspend fun uploadDocumentSuspend(
        docFile: File,
        docCaption: String,
        delFlag: Int,
        mSize: String,
        durationSec: Int,
        vStamp: String,
        resolution: String?,
        is43Aspect: Boolean
    ): Result<Any?> = withContext(Dispatchers.IO) { PulseUploadAction(this@ChatRepository, docCaption, delFlag, mSize, durationSec.toByte(), vStamp, resolution, is43Aspect, docFile).upload() }

    @JvmName("syncRecordsSuspend")
    suspend fun syncRecordsSuspend(recentChats: List<RecentChat?>, messages: List<ChatMessage?>): Result<Any?> =
        withContext(Dispatchers.IO, PulseSuspendTask(this, recentChats, messages, 4.toByte())) as Result<Any?>

    @JvmName("sendReactionSuspend")
    suspend fun sendReactionSuspend(messageId: Long, emoji: String): Result<Any?> =
        withContext(Dispatchers.IO) { callHighlightTask(3.toByte(), this@ChatRepository, messageId, "", emoji) }

    suspend fun setReadReceiptSuspend(callId: Long, bucket: String, read: Boolean): Result<Any?> =
        withContext(Dispatchers.IO) { pinMessageCoroutine(this@ChatRepository, callId, bucket, read) }

    @JvmName("archiveSuspend")
    suspend fun archiveSuspend(bucket: Long): Result<Any?> =
        withContext(Dispatchers.IO, MessageActionCoroutine(bucket, this))

    suspend fun fetchTopUsersSuspend(): Result<Any?> =
        withContext(Dispatchers.IO) { PulseFeedLoader(this@ChatRepository).load() }

    @JvmName("setBlockedSuspend")
    suspend fun setBlockedSuspend(username: String, blocked: Boolean): Result<Any?> =
        withContext(Dispatchers.IO, BlockMuteUserCall(this, blocked, username, 0.toByte()))

    suspend fun setMutedSuspend(username: String, muted: Boolean): Result<Any?> =
        withContext(Dispatchers.IO, BlockMuteUserCall(this, muted, username, 1.toByte()))

    suspend fun setUserBlockedSuspend(username: String, blocked: Boolean) {
        // The Result is discarded. invoke receives the IO coroutine scope as its argument.
        withContext(Dispatchers.IO) { CommunityFeedFetcher(this@ChatRepository, username, blocked, 0.toByte()).invoke(this) }
    }

    suspend fun fetchHistorySuspend(lastTs: Long): Result<Any?> =
        withContext(Dispatchers.IO, MessageActionCoroutine(this, lastTs, 1.toByte()))

    @JvmName("fetchSinceTimeSuspend")
    suspend fun fetchSinceTimeSuspend(ts: Long): Result<Any?> =
        withContext(Dispatchers.IO, MessageActionCoroutine(this, ts, 0.toByte()))

    suspend fun fetchLastSeenSuspend(uid: Long): Result<Any?> =
        withContext(Dispatchers.IO, MessageActionCoroutine(this, uid, 4.toByte()))

    suspend fun fetchOnlineSuspend(): Result<Any?> =
        withContext(Dispatchers.IO) { ChatRepositoryCalls(this@ChatRepository).clearCallHistory() }

    suspend fun deleteSuspend(uid: Long): Result<Any?> =
        withContext(Dispatchers.IO, MessageActionCoroutine(this, uid, 2.toByte()))

    suspend fun fetchAroundSuspend(timestamp: Long, tuser: String): Result<SyncDeltaResponse> =
        withContext(Dispatchers.IO) {
            // The token check comes first. timestamp is sent as lastMsgId and tuser as targetUser,
            // and a failed response goes through httpErrorMessage with the prefix "Sync failed".
            val token = getAuthToken() ?: return@withContext Result.failure(Exception("Not authenticated"))
            try {
                val response = apiService.deltaSync(token, lastMsgId = timestamp, targetUser = tuser)
                val body = response.body()
                if (response.isSuccessful && body != null) Result.success(body) else Result.failure(Exception(httpErrorMessage(response, "Sync failed")))
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

    @JvmName("fetchPageWindowSuspend")
    suspend fun fetchPageWindowSuspend(afterTs: Long, loopLimit: Long): Result<Any?> =
        fetchPageAfterSuspend(afterTs.toInt(), loopLimit)

    suspend fun deleteAccountSuspend(otp: String): Result<Any?> =
        withContext(Dispatchers.IO) { deleteAccount(this@ChatRepository, otp) }

    suspend fun fetchChatByNameSuspend(name: String): Result<Any?> =
        withContext(Dispatchers.IO) { clearChat(this@ChatRepository, name) }

    suspend fun fetchProfileByNameSuspend(query: String): Result<Any?> =
        withContext(Dispatchers.IO) { fetchUserProfile(this@ChatRepository, query) }

    suspend fun fetchProfileSuspend(): Result<Any?> =
        withContext(Dispatchers.IO) { ChatRepositoryCalls(this@ChatRepository).fetchMutedUsers() }

    /**
     * Runs the same fetchHighlights call as getProfileHighlights, returning it untyped.
     */
    suspend fun fetchUserSuspend(username: String): Result<Any?> =
        withContext(Dispatchers.IO) { fetchHighlights(this@ChatRepository, username) }

    @JvmName("fetchUserStatusSuspend")
    suspend fun fetchUserStatusSuspend(username: String): Result<Any?> =
        withContext(Dispatchers.IO) { leaveSquadCall(this@ChatRepository, username) }

    suspend fun fetchAvatarSuspend(tuser: String): Result<Any?> =
        withContext(Dispatchers.IO) { fetchPulses(this@ChatRepository, tuser) }

    @JvmName("fetchLinkPreviewSuspend")
    suspend fun fetchLinkPreviewSuspend(url: String): Result<Any?> =
        withContext(Dispatchers.IO, ActionContinuation(this, null, url) as suspend CoroutineScope.() -> Result<Any?>)

    suspend fun fetchMessagesBefore(beforeTimestamp: Long, currentUsername: String): Result<Any?> =
        withContext(Dispatchers.IO) { callHighlightTask(0.toByte(), this@ChatRepository, beforeTimestamp, "", currentUsername) }

    suspend fun editMessageSuspend(messageId: Long, newText: String): Result<Any?> =
        withContext(Dispatchers.IO) { callHighlightTask(1.toByte(), this@ChatRepository, messageId, "", newText) }

    suspend fun fetchMessagesUntil(pId: Long, senderUsername: String): Result<Any?> =
        withContext(Dispatchers.IO) { callHighlightTask(4.toByte(), this@ChatRepository, pId, senderUsername, "") }

    /**
     * fetchCallSignals calls this with the call id as time and afterId as ownerId.
     */
    suspend fun fetchSinceSuspend(ownerId: Long, time: String): Result<Any?> =
        withContext(Dispatchers.IO) { callHighlightTask(2.toByte(), this@ChatRepository, ownerId, time, "") }

    suspend fun deleteAfterSuspend(bucket: Long): Result<Any?> =
        withContext(Dispatchers.IO, MessageActionCoroutine(this, bucket, 5.toByte()))

    suspend fun fetchPageAfterSuspend(afterTs: Int, lastTs: Long): Result<Any?> =
        withContext(Dispatchers.IO, MarkGroupMessagesReadCall(this, afterTs, lastTs))

    @JvmName("fetchPageSuspend")
    suspend fun fetchPageSuspend(afterTs: Int, query: String?, lastTs: Int): Result<Any?> =
        withContext(Dispatchers.IO, JoinGroupCallTask(this, afterTs, query ?: "", lastTs))

    /**
     * Narrows limit to Int and hands it to fetchChatsSuspend as its page.
     */
    suspend fun fetchChatsByLimit(limit: Long): Result<Any?> = fetchChatsSuspend(limit.toInt())

    suspend fun removeGroupMemberSuspend(groupId: Int, username: String): Result<Any?> =
        withContext(Dispatchers.IO, GroupActionCoroutine(this, groupId, username, null, 1.toByte()))

    /**
     * Returns sendMessage's Result widened to Result<Any?>. Only recipient, text, replyToId and
     * clientId reach sendMessage.
     */
    @JvmName("sendMessageSuspend")
    suspend fun sendMessageSuspend(
        recipient: String,
        text: String,
        replyToId: Long? = null,
        type: String? = null,
        clientId: String? = null,
        replyText: String? = null
    ): Result<Any?> = sendMessage(recipient, text, replyToId, clientId)

    suspend fun sendBatchSuspend(siteId: Int, recipients: ArrayList<String>): Result<Any?> =
        withContext(Dispatchers.IO, GroupActionCoroutine(this, recipients, siteId, null))

    /**
     * Members are turned into strings and nulls are dropped. createSquad takes the member list
     * before the name, description and join mode.
     */
    suspend fun createGroup(name: String, description: String, joinMode: String, members: List<Any?>): Result<com.melroza.gc365.api.CreateGroupResponse> =
        withContext(Dispatchers.IO) { createSquad(members.mapNotNull { it?.toString() }, name, description, joinMode) }

    /** Sends an admin's decision on one squad join request; a refusal carries the server's message. */
    suspend fun respondToJoinRequest(requestId: Int, decision: String): Result<StandardResponse> = withContext(Dispatchers.IO) {
        // runCatching turns network exceptions and the status failure thrown below into
        // Result.failure. Without a token, an empty string is sent. A missing body, as on an HTTP
        // error, fails with "Failed to process request".
        runCatching {
            val body = apiService.reviewGroupJoinRequest(getAuthToken() ?: "", requestId, decision).body()
            if (body?.status != "success") throw Exception(body?.message ?: "Failed to process request")
            body
        }
    }

    /** Searches users by name or username; a leading "@" is ignored. */
    @Suppress("UNCHECKED_CAST")
    suspend fun searchUsersSuspend(query: String): Result<List<UserSearchResult>> =
        withContext(Dispatchers.IO, UserSearchTask(0, this, "", query)) as Result<List<UserSearchResult>>

    /**
     * The target defaults to "en" when the caller gives none.
     */
    suspend fun markMessageSuspend(msgJson: String, target: String = "en"): Result<Any?> =
        withContext(Dispatchers.IO, UserSearchTask(1.toByte(), this, msgJson, target))

    suspend fun uploadMedia(
        pIds: String,
        mediaFile: File,
        text: String,
        tempUid: String,
        durationSec: Long?,
        memePrompt: String?,
        aiMeme: Boolean,
        type: String?,
        quality: CaseDispatcher?,
        imagePath: String?
    ): Result<Any?> = withContext(Dispatchers.IO) {
        // Fails with "Not authenticated" before uploading when no token is stored. The lambda
        // passes each value it gets on to quality, and does nothing when quality is null.
        val token = getAuthToken() ?: return@withContext Result.failure(Exception("Not authenticated"))
        AppLockManager.INSTANCE.uploadFile(context, apiService, token, mediaFile, pIds, tempUid, durationSec, aiMeme, memePrompt, imagePath, text, { quality?.invoke(it) }, type)
    }

    suspend fun sendMediaSuspend(replyToId: String, replyToTime: Long, replyToMessage: String, messageType: String): Result<Any?> =
        withContext(Dispatchers.IO) { submitContentReport(replyToId, replyToTime, replyToMessage, messageType) }
}
