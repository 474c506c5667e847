/*
 * Suspend helpers for chat screens and services. dispatchAiChat streams an AI reply through
 * AiPromptHelper, with ChatStreamCallback sending progress lines to the header, then saves both
 * sides of the exchange through the activity's repository and appends the reply to its message
 * list. runVoiceTimer ticks a recording clock up to a cap. Two ChatRepository extensions wrap HTTP
 * responses in Result. The other helpers send an inline notification reply and run the account
 * deletion flow for SettingsFragment.
 */
package unnamed

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.melroza.gc365.BackgroundChatService
import com.melroza.gc365.ChatAlarmReceiver
import com.melroza.gc365.work.ChatSyncWorker
import com.melroza.gc365.api.ChatMessage
import com.melroza.gc365.api.CreateGroupResponse
import com.melroza.gc365.receiver.DirectReplyReceiver
import com.melroza.gc365.ui.activities.AuthActivity
import com.melroza.gc365.ui.activities.ChatActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

// ─── ChatActivity ─────────────────────────────────────────────────────────────

/**
 * Dispatch an AI chat request, then mark the user message as sent, persist the AI reply (or a
 * fallback reply when the request fails or returns nothing) and add it to the activity's list.
 */
suspend fun dispatchAiChat(
    activity: ChatActivity,
    text: String,
    history: ArrayList<ChatMessage>,
    userMessage: ChatMessage,
    senderName: String
) {
    // Everything from the stream to the list refresh sits in one try; if any step throws, the
    // catch repeats the same save-and-append sequence with the fallback text, so the user message
    // is marked sent on both paths.
    try {
        // No image is attached; status lines produced while streaming go to ChatStreamCallback,
        // and the call's Result is unwrapped below.
        val aiReplyResult = AiPromptHelper.streamChat(
            activity = activity,
            userText = text,
            history = history,
            includeImage = false,
            imageBase64 = null,
            imageMimeType = null,
            onChunk = ChatStreamCallback(activity, 3)
        )

        // The in-progress flags are cleared before the header and typing indicator are refreshed.
        activity.hasMore = false
        activity.isDeepThinking = false
        activity.updateHeaderStatus()
        activity.updateTypingIndicator()

        // The pattern with lowercase gives a time such as "9:05 pm", and dateKey is year, month
        // and day joined by dashes.
        val timeFormat = java.text.SimpleDateFormat("h:mm a", java.util.Locale.getDefault())
        val nowString  = timeFormat.format(java.util.Date()).lowercase(java.util.Locale.ROOT)
        val dateKey    = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault()).format(java.util.Date())

        // A failed or blank reply falls back to the default greeting.
        val aiReply = aiReplyResult.getOrNull()?.takeIf { it.isNotBlank() }
            ?: "I am right here with you and ready to assist! Please share what question, coding task, or topic you would like to explore."

        // The user message only becomes sent and read once the stream has finished, and it is
        // saved again with that state.
        userMessage.sendStatus = "sent"
        userMessage.isRead = 1
        activity.repository.saveDirectMessage(userMessage, activity.chatType)

        // One millisecond reading serves as both the reply's id and its localCreatedAt.
        val responseTimestamp = System.currentTimeMillis()
        val replyMessage = ChatMessage(
            id = responseTimestamp,
            recipient = "ai",
            sender = "ai",
            senderFullName = senderName,
            message = aiReply,
            time = nowString,
            displayTime = nowString,
            date = dateKey,
            localCreatedAt = responseTimestamp,
            status = "received"
        )

        // The reply is saved before it is added to the in-memory list, and the list is refreshed
        // last.
        activity.repository.saveDirectMessage(replyMessage, activity.chatType)
        activity.messages.add(replyMessage)
        // The chime flag in GlobalChatPrefs is switched off on both the success path and the
        // failure path.
        activity.getSharedPreferences("GlobalChatPrefs", 0).edit().putBoolean("chime", false).apply()
        // The success path passes action tag 3; the catch block passes 4.
        ChatActivity.updateMessageList(activity, ChatActivityAction(activity, 3.toByte()), 1)
    } catch (t: Throwable) {
        // isDeepThinking is not reset on this path, unlike the success path.
        android.util.Log.e("ChatActivity", "AI chat dispatch failed: ${t.message}", t)
        activity.hasMore = false
        activity.updateHeaderStatus()
        activity.updateTypingIndicator()

        val timeFormat = java.text.SimpleDateFormat("h:mm a", java.util.Locale.getDefault())
        val nowString  = timeFormat.format(java.util.Date()).lowercase(java.util.Locale.ROOT)
        val dateKey    = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault()).format(java.util.Date())

        val fallback = "I am right here with you and ready to assist! Please share what question, coding task, or topic you would like to explore."
        userMessage.sendStatus = "sent"
        userMessage.isRead = 1
        activity.repository.saveDirectMessage(userMessage, activity.chatType)

        val responseTimestamp = System.currentTimeMillis()
        val fallbackMessage = ChatMessage(
            id = responseTimestamp,
            recipient = "ai",
            sender = "ai",
            senderFullName = senderName,
            message = fallback,
            time = nowString,
            displayTime = nowString,
            date = dateKey,
            localCreatedAt = responseTimestamp,
            status = "received"
        )

        activity.repository.saveDirectMessage(fallbackMessage, activity.chatType)
        activity.messages.add(fallbackMessage)
        activity.getSharedPreferences("GlobalChatPrefs", 0).edit().putBoolean("chime", false).apply()
        ChatActivity.updateMessageList(activity, ChatActivityAction(activity, 4.toByte()), 1)
    }
}

// ─── VoiceRecordingManager ────────────────────────────────────────────────────

/**
 * Periodic elapsed-timer tick while voice recording is active.
 * Loops every second, updates [tvTimer], then stops the recording when the duration cap is
 * reached.
 *
 * Exits when the coroutine is cancelled or the cap is reached.
 */
suspend fun runVoiceTimer(
    recordingState: PercentState,
    tvTimer: TextView,
    activity: ChatActivity,
    recordingDialog: Dialog
) {
    // Stops once the coroutine is cancelled; delay also throws on cancellation.
    while (currentCoroutineContext().isActive) {
        delay(1000L)
        // The count lives in recordingState, so the caller can read the elapsed seconds, and it is
        // incremented before display, so the first tick shows 00:01; a count of 125 shows 02:05.
        recordingState.count += 1
        val seconds = recordingState.count
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        tvTimer.text = String.format("%02d:%02d", minutes, remainingSeconds)
        // The limit is reread every tick; a stored voice_duration overrides the default of 600
        // seconds for premium users and 120 for others.
        val limitSeconds = activity.repository.prefs.getInt(
            "voice_duration",
            if (activity.repository.isPremium()) 600 else 120
        )
        // A limit of zero or less disables the cap; with 120, the loop ends on the tick where the
        // count reaches 120.
        if (limitSeconds <= 0 || recordingState.count < limitSeconds) continue
        // Integer division gives whole minutes: 120 shows as "2m", 90 as "1m", and 45 as "45s".
        val maxText = if (limitSeconds >= 60) "${limitSeconds / 60}m" else "${limitSeconds}s"
        val message = "Maximum voice note duration ($maxText) reached."
        // The styled toast is used only while the activity is alive; otherwise a plain toast on
        // the application context is attempted, and any failure there is ignored.
        if (!activity.isFinishing && !activity.isDestroyed) {
            activity.showStatusToast(message, ToastType.WARNING, 2400L)
        } else {
            try {
                Toast.makeText(activity.applicationContext, message, Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                // ignored
            }
        }
        // Recording is stopped before the dialog is dismissed, and return ends the timer.
        activity.stopVoiceRecording(true)
        recordingDialog.dismiss()
        return
    }
}

// ─── Repository suspend gateways ──────────────────────────────────────────────

/**
 * Create a new squad / group via the API.
 */
suspend fun ChatRepository.createSquad(
    contacts: List<String>,
    squadName: String,
    description: String,
    joinMode: String
): Result<CreateGroupResponse> {
    // Without a token, the method fails without calling the API.
    val authToken = getAuthToken()
        ?: return Result.failure(Exception("Not authenticated"))
    return try {
        // Members are sent as a JSON array string, so the list a, b becomes ["a","b"].
        val contactsJson = Gson().toJson(contacts)
        val response = apiService.createGroup(
            token = authToken,
            name = squadName,
            description = description,
            joinMode = joinMode,
            members = contactsJson
        )
        // Both an HTTP success and a body status of "success" are required; a 200 response with
        // any other status counts as a failure.
        if (response.isSuccessful && response.body()?.status == "success") {
            Result.success(response.body()!!)
        } else {
            // The error text comes from the body's message first, then from the "message" field of
            // the JSON error body, then from the default text; a parse error in the error body
            // falls through to the default.
            val apiMessage = response.body()?.message
                ?: try {
                    response.errorBody()?.string()?.let {
                        com.google.gson.JsonParser.parseString(it).asJsonObject.get("message")?.asString
                    }
                } catch (e: Exception) {
                    null
                }
                ?: "Failed to create squad"
            Result.failure(Exception(apiMessage))
        }
    } catch (e: Exception) {
        // Network and conversion exceptions are returned as a failure instead of being thrown.
        Result.failure(e)
    }
}

/**
 * Send a call signal to [toJid].
 * Returns the response body inside a [Result].
 */
suspend fun ChatRepository.sendCallSignal(
    toJid: String,
    type: String,
    data: String,
    senderId: String
): Result<Any> {
    val token = getAuthToken() ?: return Result.failure(Exception("Not authenticated"))
    return try {
        // senderId is passed as the callId argument.
        val response = apiService.sendCallSignal(
            token = token,
            callId = senderId,
            recipient = toJid,
            type = type,
            data = data
        )
        // A successful response still fails if its body is null, and the failure carries the HTTP
        // status message.
        if (response.isSuccessful && response.body() != null) {
            Result.success(response.body()!!)
        } else {
            Result.failure(Exception(response.message()))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }
}

// ─── DirectReplyReceiver ──────────────────────────────────────────────────────

/**
 * Inline-reply dispatcher: sends [replyText] to [targetId] and finishes the [pendingResult].
 */
suspend fun DirectReplyReceiver.sendInlineReply(
    context: Context,
    targetId: String,
    replyText: String,
    pendingResult: BroadcastReceiver.PendingResult
) {
    // The finally block finishes pendingResult on success and on failure alike, which completes
    // the broadcast.
    try {
        val repository = ChatRepository(context)
        // Only the targets ai and globalai, in any letter case such as "AI", send a mode; for them
        // the stored mode is used, defaulting to "multilingual".
        val aiChatMode = if (
            targetId.equals("ai", ignoreCase = true) ||
            targetId.equals("globalai", ignoreCase = true)
        ) {
            context.getSharedPreferences("GlobalChatPrefs", Context.MODE_PRIVATE)
                .getString("ai_chat_mode", "multilingual")
        } else {
            null
        }
        // Ordinary contacts get a null mode.
        repository.sendMessage(targetId, replyText, aiChatMode = aiChatMode)
        Log.d(tag, "Inline reply successfully sent to $targetId")
    } catch (e: Exception) {
        // A failure is only logged; no notice reaches the user from here.
        Log.e(tag, "Failed to send inline reply to $targetId: ${e.message}", e)
    } finally {
        pendingResult.finish()
    }
}


// ─── SettingsFragment ────────────────────────────────────────────────────────

/**
 * Requests the permanent account deletion with the given verification code.
 *
 * On success: dismisses [dialog], stops the background chat service and alarms, and navigates to
 * AuthActivity in a fresh task.  On failure: re-enables [deleteForeverBtn] and shows [errorTv].
 */
suspend fun deleteAccountAndRedirect(
    fragment: SettingsFragment,
    password: String,
    dialog: Dialog,
    deleteForeverBtn: AppCompatButton,
    errorTv: TextView
) {
    try {
        // A failed Result and a thrown exception both restore the button and show the error, with
        // different default texts.
        val result = fragment.repository.deleteAccountSuspend(password)
        if (result.isSuccess) {
            dialog.dismiss()
            // The background service, the alarm and the sync worker are shut down before
            // navigating away.
            stopBackgroundChatService(fragment.requireContext())
            ChatAlarmReceiver.cancel(fragment.requireContext())
            ChatSyncWorker.cancel(fragment.requireContext())
            ErrorNotifier.showToast(fragment.requireContext(), "Your account and data have been permanently wiped.", ToastType.SUCCESS)
            val intent = Intent(fragment.requireContext(), AuthActivity::class.java)
            // NEW_TASK with CLEAR_TASK starts AuthActivity in a fresh task and removes the
            // existing back stack.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            fragment.startActivity(intent)
        } else {
            deleteForeverBtn.isEnabled = true
            deleteForeverBtn.text = "Delete Forever"
            // A failure without a message is shown as "Invalid verification code".
            errorTv.text = result.exceptionOrNull()?.message ?: "Invalid verification code"
            errorTv.visibility = View.VISIBLE
        }
    } catch (e: Exception) {
        deleteForeverBtn.isEnabled = true
        deleteForeverBtn.text = "Delete Forever"
        errorTv.text = e.message ?: "Network error"
        errorTv.visibility = View.VISIBLE
    }
}

/**
 * Progress of a streamed AI reply: each status line (searching, thinking...) is shown as the chat
 * header's subtitle; the done flag puts the normal header status back. kind is the caller's tag.
 */
class ChatStreamCallback(private val activity: ChatActivity, private val kind: Int) : (String, Boolean) -> Unit {
    override fun invoke(text: String, done: Boolean) {
        // The update is posted to the UI thread, so this callback may be called from any thread
        // before it touches views.
        activity.runOnUiThread {
            // A blank chunk is handled like done and brings back the normal header status instead
            // of an empty subtitle.
            if (done || text.isBlank()) activity.updateHeaderStatus() else activity.setHeaderSubtitle(text)
        }
    }
}
