/*
 * Suspend functions, mostly extensions on screens, dialogs and a broadcast receiver, that run a
 * network or repository call and then update state or views from the result. The usual path calls
 * ApiClient.service or a repository method, treats a response as successful only when HTTP
 * succeeds and the body status is "success", then updates local data and shows a notice. The two
 * network observers collect a status flow without end, so they run until their coroutine is
 * cancelled. Functions that set view properties without runOnUiThread must resume on the main
 * thread, as Android requires for view changes.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.PowerManager
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.melroza.gc365.ChatAlarmReceiver
import com.melroza.gc365.GlobalChatFirebaseMessagingService
import com.melroza.gc365.MainActivity
import com.melroza.gc365.R
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.api.ChatMessage
import com.melroza.gc365.api.CommunityPost
import com.melroza.gc365.api.RecentChat
import com.melroza.gc365.api.StandardResponse
import com.melroza.gc365.api.isTruthy
import com.melroza.gc365.ui.activities.AuthActivity
import com.melroza.gc365.ui.activities.CallActivity
import com.melroza.gc365.ui.activities.ChatActivity
import com.melroza.gc365.ui.activities.PostDetailActivity
import com.melroza.gc365.ui.activities.ShareTargetActivity
import com.melroza.gc365.ui.activities.UserProfileActivity
import com.melroza.gc365.util.VoiceTurnClassification
import com.melroza.gc365.util.AiCallHelper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import retrofit2.Response
import unnamed.ErrorNotifier.Companion.showToast

/** Coroutine bodies launched by the app's screens, dialogs and services. */
suspend fun AuthActivity.skipEmailVerification(email: String?, code: String, pendingToken: String) {
    try {
        val response = ApiClient.service.skipEmailVerification(phoneNumber = code, email = email ?: "", username = pendingToken)
        // A null body or any status other than "success" falls to the error branch, even when the
        // HTTP call itself succeeded.
        if (response.isSuccessful && response.body()?.status == "success") {
            val body = response.body()!!
            // Prefers authToken and falls back to token; when both are null or blank no session is
            // saved, yet the code below still opens MainActivity.
            val token = body.authToken ?: body.token
            if (token != null && token.trim().isNotEmpty()) {
                // A missing username or full name is filled with pendingToken, so the saved
                // session never holds null for either.
                repository.saveSession(
                    token, body.username ?: pendingToken,
                    body.fullName ?: pendingToken,
                    body.profilePic, body.isVip.isTruthy(), body.isAdmin.isTruthy(),
                    body.vipTheme
                )
            }
            // While the activity is alive the notice goes through NoticeTask on the UI thread;
            // otherwise a plain Toast on the application context is tried, and any failure there
            // is swallowed so it cannot interrupt the steps that follow.
            if (!isFinishing && !isDestroyed) {
                runOnUiThread {
                    NoticeTask(this, "Account activated! Welcome to GlobalChat365", ToastType.SUCCESS, 2400L, 0).run()
                }
            } else {
                try {
                    Toast.makeText(applicationContext, "Account activated! Welcome to GlobalChat365", Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                }
            }
            // FCM registration runs before navigation, and finish() takes this screen off the back
            // stack so Back does not return to it.
            GlobalChatFirebaseMessagingService.registerFcmTokenNow(this)
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        } else {
            // The server's own message is shown when the body carries one, with a fixed text
            // otherwise.
            val message = response.body()?.message ?: "Could not skip email verification"
            if (!isFinishing && !isDestroyed) {
                runOnUiThread {
                    NoticeTask(this, message, ToastType.ERROR, 2400L, 0).run()
                }
            } else {
                try {
                    Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                }
            }
        }
    } catch (e: Exception) {
        // Any exception from the request or from the steps after it ends up here, shown with its
        // localized message.
        val message = "Network error: ${e.localizedMessage}"
        if (!isFinishing && !isDestroyed) {
            NoticeTask(this, message, ToastType.ERROR, 2400L, 0).run()
        } else {
            try {
                Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
            }
        }
    }
}

suspend fun CallActivity.translateAndShowSubtitles(callerId: String, displayName: String, targetLanguage: String) {
    // The lookup runs on the IO dispatcher, and showSubtitles runs after it on the caller's
    // dispatcher.
    val translated = withContext(Dispatchers.IO) { fetchTranslatedName(displayName, targetLanguage) }
    // Trims the text, then strips one pair of surrounding double quotes: for the display name
    // "Maria", a reply of ` "maria" ` becomes maria.
    val question = translated?.trim()?.removeSurrounding("\"")
    // A null, blank or case-insensitively unchanged translation becomes null, so the example above
    // passes no translated line to showSubtitles.
    val displayQuestion = if (question == null || question.isBlank() || question.equals(displayName, ignoreCase = true)) null else question
    showSubtitles(callerId, displayName, displayQuestion, false)
}

suspend fun CallActivity.startAiAssistant(
    query: String,
    history: ArrayList<ChatMessage>,
    classification: VoiceTurnClassification
) {
    var replyText: String

    try {
        // The trailing lambda is handed to generateReply, which decides when showAiThinking runs;
        // the indicator is hidden on the UI thread once the call returns.
        val result = AiAssistantClient.generateReply(this, query, history, true, aiConversationId, aiUserLanguage) { showAiThinking() }
        runOnUiThread { hideAiThinking() }

        // A failed or blank reply is replaced: English turns get a fixed sentence, and other
        // languages get AiCallHelper's greeting for targetResponseLangCode.
        replyText = result.getOrNull()?.takeIf { !it.isBlank() }
            ?: if (classification.isEnglish) {
                "I am listening and ready to assist you. Please go ahead!"
            } else {
                AiCallHelper.getGreeting(classification.targetResponseLangCode)
            }

        // One timestamp, such as "3:07 PM" in the default locale, is shared by both bubbles so
        // they show the same time.
        val currentTime = SimpleDateFormat("h:mm a", Locale.getDefault()).format(Date())

        // 1. Always append user's caption/speech to inCallMessages as a sender bubble
        val senderTs = System.currentTimeMillis()
        inCallMessages.add(ChatMessage(
            id = senderTs,
            sender = repository.getUsername(),
            recipient = "ai",
            message = query,
            time = currentTime,
            displayTime = currentTime,
            status = "sent"
        ))

        // 2. Append AI's response text to inCallMessages as an assistant bubble
        val replyTs = (System.currentTimeMillis()) + 1L
        // Adding 1 keeps the reply id above the sender id when both clock reads return the same
        // millisecond.
        inCallMessages.add(ChatMessage(
            id = replyTs,
            sender = "ai",
            recipient = repository.getUsername(),
            message = replyText,
            time = currentTime,
            displayTime = currentTime,
            status = "received"
        ))

        // The reply is spoken only after both bubbles are in inCallMessages.
        speakAiReply(replyText, classification.targetResponseLangName, classification.targetResponseLangCode)

    } catch (t: Throwable) {
        // Any throwable, including one from speakAiReply above, ends up here; the fixed sentence
        // is then spoken and no bubbles are added.
        Log.e("CallActivity", "Voice call AI error: ${t.message}", t)
        replyText = "I am listening and ready to assist you. Please go ahead!"

        speakAiReply(replyText, classification.targetResponseLangName, classification.targetResponseLangCode)
    }
}

// Blackout banner network observer
suspend fun MainActivity.observeNetwork(banner: LinearLayout, dotIndicator: View, statusText: TextView) {
    // Each emitted status rewrites the banner; AVAILABLE hides it and restores the live-dot
    // drawable, while UNAVAILABLE and LOSING show it in white and differ only in their text.
    ConnectivityHolder.getInstance(this).observer.statusFlow.collect { status ->
        when (status) {
            ConnectivityObserver.Status.AVAILABLE -> {
                banner.visibility = View.GONE
                dotIndicator.setBackgroundResource(R.drawable.bg_live_dot)
            }
            ConnectivityObserver.Status.UNAVAILABLE -> {
                banner.visibility = View.VISIBLE
                statusText.text = "No internet connection"
                statusText.setTextColor(Color.WHITE)
                dotIndicator.setBackgroundColor(Color.WHITE)
            }
            ConnectivityObserver.Status.LOSING -> {
                banner.visibility = View.VISIBLE
                statusText.text = "Unstable connection. Reconnecting..."
                statusText.setTextColor(Color.WHITE)
                dotIndicator.setBackgroundColor(Color.WHITE)
            }
        }
    }
}

suspend fun ChatAlarmReceiver.runBackgroundPoll(context: Context, wakeLock: PowerManager.WakeLock?, result: BroadcastReceiver.PendingResult) {
    try {
        // The token comes from the same SharedPreferences file and key on every alarm; a missing
        // or empty token skips the poll but still reaches the cleanup below.
        val prefs = context.getSharedPreferences("GlobalChatPrefs", Context.MODE_PRIVATE)
        val token = prefs.getString("auth_token", null)
        if (!token.isNullOrEmpty()) {
            checkUnreadMessages(context, token)
        }
    } catch (e: Exception) {
        // Poll errors are only logged so that the finally block still releases resources.
        Log.w(TAG, "Error in background alarm poll: ${e.message}")
    } finally {
        try {
            // The wake lock is released only while held, and a failing release is swallowed so
            // result.finish() below still runs.
            if (wakeLock?.isHeld == true) wakeLock.release()
        } catch (e: Exception) {}
        // Finishing the pending result ends the broadcast's async work whether the poll succeeded,
        // failed or was cancelled.
        result.finish()
    }
}

suspend fun ForwardPickerFragment.searchUsers(query: String, currentChats: ArrayList<RecentChat>) {
    val myUsername = repository.getUsername()
    // On a failed search nothing changes; on success, search hits are appended after the current
    // chats.
    repository.searchUsersSuspend(query).onSuccess { users ->
        val merged = ArrayList(currentChats)
        // Usernames are compared lowercased with Locale.ROOT: if current chats hold "Alice" and
        // the search returns "alice", "bob" and your own name, only bob is added.
        val existing = merged.map { it.username.lowercase(Locale.ROOT) }.toSet()
        for (user in users) {
            if (user.username.equals(myUsername, ignoreCase = true)) continue
            // "ai" and "globalai" count as assistant accounts in any letter case and are skipped
            // only while excludeAi is set.
            val isAi = user.username.equals("ai", ignoreCase = true) || user.username.equals("globalai", ignoreCase = true)
            if (excludeAi && isAi) continue
            if (!existing.contains(user.username.lowercase(Locale.ROOT))) {
                merged.add(RecentChat(
                    username = user.username,
                    fullName = user.fullName ?: user.username,
                    lastMessage = if (user.isOnlineUser()) "Online" else "User on GlobalChat",
                    profilePic = user.profilePic,
                    isVip = user.isVip,
                    vipTheme = user.vipTheme
                ))
            }
        }
        // The whole list is swapped and redrawn at once, since items can be appended anywhere
        // after the current chats.
        adapter.items = merged
        adapter.notifyDataSetChanged()
    }
}

suspend fun uploadFcmToken(context: Context, authToken: String, fcmToken: String) {
    try {
        val deviceId = try {
            // A null or failing ANDROID_ID lookup yields an empty device id, so the upload is
            // still attempted.
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        } catch (e: Exception) {
            ""
        }
        ApiClient.service.updateFcmToken(authToken, fcmToken, deviceId)
        Log.d("GC_FCM_Service", "Successfully registered FCM token with backend server (deviceId=$deviceId)")
    } catch (e: Exception) {
        // Failures are logged and never rethrown, so callers cannot tell whether the upload
        // succeeded.
        Log.e("GC_FCM_Service", "Failed to upload FCM token: ${e.message}")
    }
}

suspend fun ChatActivity.observeNetworkBanner(bannerToast: LinearLayout, toastIcon: View, toastText: TextView) {
    ConnectivityHolder.getInstance(this).observer.statusFlow.collect { status ->
        when (status) {
            ConnectivityObserver.Status.AVAILABLE -> {
                // The view's tag holds the previous state between emissions; "Back online" shows
                // only after an UNAVAILABLE, not on the first AVAILABLE.
                val wasOffline = bannerToast.tag == "offline"
                bannerToast.tag = "online"
                if (wasOffline) {
                    toastText.text = "Back online! Getting latest updates..."
                    toastIcon.setBackgroundResource(R.drawable.bg_dot_live)
                    bannerToast.setBackgroundResource(R.drawable.bg_bubble_received)
                    bannerToast.visibility = View.VISIBLE

                    // The recovery message hides itself 3500 ms later, while the offline banner
                    // stays until the connection returns.
                    bannerToast.postDelayed({
                        bannerToast.visibility = View.GONE
                    }, 3500)
                }
            }
            ConnectivityObserver.Status.UNAVAILABLE -> {
                bannerToast.tag = "offline"
                toastText.text = "No internet connection"
                toastIcon.setBackgroundColor(Color.WHITE)
                bannerToast.setBackgroundResource(R.drawable.bg_status_active)
                bannerToast.visibility = View.VISIBLE
            }
            else -> {}
        }
    }
}

/**
 * Returns the raw response unchecked; callers must test success and body status themselves.
 */
suspend fun resetPassword(email: String, code: String, newPw: String, pendingToken: String) =
    ApiClient.service.resetPassword(token = pendingToken, identifier = email, otp = code, newPassword = newPw)

suspend fun CommunityFragment.updateCaption(token: String, post: CommunityPost, newCaption: String) {
    try {
        // The edit runs on the IO dispatcher, and its result is cast to the standard response type
        // before checking.
        val response = withContext(Dispatchers.IO) { EditCommunityPostJob(0, token, post, newCaption).invoke() as Response<StandardResponse> }
        if (response.isSuccessful && response.body()?.status == "success") {
            val idx = posts.indexOfFirst { it.id == post.id }
            // The edited post is replaced by id with the new caption and is_edited set; if no post
            // matches, the list is resubmitted unchanged.
            if (idx >= 0) posts[idx] = post.copy(caption = newCaption, is_edited = true)
            // A copy of posts is submitted rather than the mutable list itself.
            adapter.submitList(posts.toList())
            showToast(requireContext(), "Caption updated", ToastType.SUCCESS)
        } else {
            showToast(requireContext(), response.body()?.message ?: "Failed to update caption", ToastType.ERROR)
        }
    } catch (e: Exception) {
        // Cancellation is rethrown so that cancelling the scope is not reported as a failed edit.
        if (e is CancellationException) throw e
        showToast(requireContext(), "Error: ${e.localizedMessage}", ToastType.ERROR)
    }
}

suspend fun LeaveGroupDialog.transferAdminAndLeave(
    successorUsername: String,
    password: String?,
    otp: String?
) {
    // Password and code go out as null when not used, so the server reads only the one given.
    val result = runCatching { repository.apiService.leaveGroup(repository.getAuthToken() ?: "", groupId, successorUsername, password, otp) }
        .mapCatching { if (it.isSuccessful && it.body()?.status == "success") it.body()!! else throw Exception(it.body()?.message ?: "Failed to leave squad") }
    // On success the toast is shown before dismiss(), while the dialog's context is still
    // available, and then the caller's callback runs.
    if (result.isSuccess) {
        val ctx = requireContext()
        showToast(ctx, "Transferred ownership and left squad", ToastType.SUCCESS)
        dismiss()
        onSuccess?.invoke()
    }
    val error = result.exceptionOrNull()
    if (error != null) {
        // The button is re-enabled and its label restored so the user can retry after an error.
        binding.btnConfirmLeave.isEnabled = true
        binding.btnConfirmLeave.text = "Transfer Squad Admin & Leave Squad"
        showToast(requireContext(), error.message ?: "Verification failed", ToastType.ERROR)
    }
}

suspend fun SupportDialogFragment.sendPrioritySupport(category: String, title: String, description: String) {
    val result = userSession.saveDraftSuspend(category, title, description)
    if (result.isSuccess) {
        val ctx = requireContext()
        // A String result is shown as the success text; any other value falls back to the default
        // message.
        showToast(ctx, result.getOrNull() as? String ?: "Delivered to admin on high priority! 🚀", ToastType.SUCCESS)
        dismiss()
    } else {
        // On failure the submit button comes back with its label so the request can be sent again.
        binding.btnSubmitSupport.isEnabled = true
        binding.btnSubmitSupport.text = "Submit Directly to Admin"
        showToast(requireContext(), result.exceptionOrNull()?.message ?: "Failed to send suggestion", ToastType.ERROR)
    }
}
suspend fun translateMessage(
    context: Context,
    message: InCallChatMessage,
    chatAdapter: MultiTypeAdapter3,
    holder: ChatClickHandler
) {
    // Translation runs on the IO dispatcher; the message id, text and the null and false flags are
    // passed straight through.
    val translated = withContext(Dispatchers.IO) { ChatUtils.translateMessage(context, message.id, message.text, null, false) }
    // A null or blank result shows an error toast, but the row is still refreshed below.
    if (translated.isNullOrBlank()) {
        showToast(context, "Could not translate message.", ToastType.ERROR)
    }
    // Refresh bindings safely
    val idx = holder.bindingAdapterPosition
    // NO_POSITION means the holder is not bound to an adapter position, so no row is refreshed.
    if (idx != RecyclerView.NO_POSITION) {
        chatAdapter.notifyItemChanged(idx)
    }
}

suspend fun PostDetailActivity.updatePostCaption(token: String, post: CommunityPost, newCaption: String) {
    try {
        // The edit request runs on the IO dispatcher, and its result is cast to the standard
        // response type.
        val response = withContext(Dispatchers.IO, editPostRequest(token, post.id, newCaption)) as Response<StandardResponse>
        if (response.isSuccessful && response.body()?.status == "success") {
            // Update local live object snapshot
            val updated = post.copy(caption = newCaption, is_edited = true)
            // currentPost, the bound views and the returned result all receive the same edited
            // copy.
            currentPost = updated
            bindPost(updated)
            returnUpdatedPost()

            // The same alive-activity check as elsewhere picks a NoticeTask on the UI thread or a
            // plain Toast whose failures are ignored.
            if (!isFinishing && !isDestroyed) {
                runOnUiThread {
                    NoticeTask(this, "Caption updated ✨", ToastType.SUCCESS, 2400L, 0).run()
                }
            } else {
                try {
                    Toast.makeText(applicationContext, "Caption updated ✨", Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                }
            }
        } else {
            // The server message is preferred over the fixed fallback text.
            val msg = response.body()?.message ?: "Failed to update caption"
            if (!isFinishing && !isDestroyed) {
                runOnUiThread {
                    NoticeTask(this, msg, ToastType.ERROR, 2400L, 0).run()
                }
            } else {
                try {
                    Toast.makeText(applicationContext, msg, Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                }
            }
        }
    } catch (e: Exception) {
        // Any exception is shown with its localized message through the same notice fallback.
        val msg = "Error: ${e.localizedMessage}"
        if (!isFinishing && !isDestroyed) {
            runOnUiThread {
                NoticeTask(this, msg, ToastType.ERROR, 2400L, 0).run()
            }
        } else {
            try {
                Toast.makeText(applicationContext, msg, Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
            }
        }
    }
}

suspend fun ShareTargetActivity.refreshShareTargets(query: String, loadedChats: List<RecentChat>) {
    val myUsername = repository.getUsername()
    // Same merge as the forward picker but without filtering assistant accounts, and with a
    // different subtitle for users who are not online.
    repository.searchUsersSuspend(query).onSuccess { users ->
        val displayList = ArrayList(loadedChats)
        val existing = displayList.map { it.username.lowercase(Locale.ROOT) }.toSet()
        for (user in users) {
            if (user.username.equals(myUsername, ignoreCase = true)) continue
            if (!existing.contains(user.username.lowercase(Locale.ROOT))) {
                displayList.add(RecentChat(
                    username = user.username,
                    fullName = user.fullName ?: user.username,
                    lastMessage = if (user.isOnlineUser()) "Online" else "GlobalChat user",
                    profilePic = user.profilePic,
                    isVip = user.isVip,
                    vipTheme = user.vipTheme
                ))
            }
        }

        // Apply filtered view results
        adapter.submitList(displayList)
        // An empty result shows the empty layout and hides the list: no loaded chats and no new
        // hits gives layoutEmpty VISIBLE and rvShareChats GONE.
        binding.layoutEmpty.visibility = if (displayList.isEmpty()) View.VISIBLE else View.GONE
        binding.rvShareChats.visibility = if (displayList.isEmpty()) View.GONE else View.VISIBLE
    }
}

suspend fun UserProfileActivity.loadUserMessages(
    fallbackItems: ArrayList<SharedMediaItem>,
    fallbackCount: Int,
    mediaView: UserProfileActionCallback
) {
    try {
        val result = repository.loadChatMeta(username)
        if (result.isSuccess) {
            // A success with a null value counts as zero messages, so zero media is shown rather
            // than the fallback.
            val messages = result.getOrNull()?.messages ?: emptyList()
            val mediaItems = ArrayList<SharedMediaItem>()
            var mediaCount = 0
            for (message in messages) {
                val imagePath = message.imagePath
                val filePath = message.filePath
                val fileName = message.fileName
                val text = message.message ?: ""
                val isLink = text.contains("http://", ignoreCase = true) || text.contains("https://", ignoreCase = true)
                // A non-blank image path adds a preview item, flagged as video when it ends in
                // .mp4, and continue keeps it from being counted again below.
                if (imagePath != null && !imagePath.isBlank()) {
                    mediaCount++
                    mediaItems.add(SharedMediaItem(
                        message.id,
                        imagePath,
                        message.sender ?: username,
                        message.displayTime,
                        imagePath.endsWith(".mp4", ignoreCase = true)
                    ))
                    continue
                }
                // Files and links count as shared media without a preview item
                if (filePath != null && !filePath.isBlank() || fileName != null && !fileName.isBlank() || isLink) {
                    mediaCount++
                }
            }
            // The count is cached with UserProfileCache under this username before the section is
            // shown.
            UserProfileCache.putCountryCallingCode(mediaCount, username)
            showSharedMedia(mediaItems, mediaCount, mediaView)
            return
        }
        // A failed load or any exception shows the fallback items and count passed in by the
        // caller.
        showSharedMedia(fallbackItems, fallbackCount, mediaView)
    } catch (_: Exception) {
        showSharedMedia(fallbackItems, fallbackCount, mediaView)
    }
}
