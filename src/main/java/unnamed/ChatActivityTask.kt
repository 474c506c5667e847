/*
 * Runs one of a fixed set of chat-screen jobs as a suspending lambda, chosen by the byte given at
 * construction, against the ChatActivity it holds. run maps the byte to a case, and each case
 * reads or writes the activity's repository, fields and view binding directly, so views are
 * touched from whatever coroutine invokes it. Group cases look up data by getGroupId, one-to-one
 * cases by chatId, and the two flow cases stay suspended in collect for as long as their flows
 * keep emitting.
 */
package unnamed

import android.view.View
import com.bumptech.glide.Glide
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.api.UserProfileResponse
import com.melroza.gc365.ui.activities.ChatActivity
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * caseIndex is fixed per instance, so every invocation of the same instance runs the same case.
 */
class ChatActivityTask(private val caseIndex: Byte, private val activity: ChatActivity) : suspend (CoroutineScope) -> Unit {

    /** The form Java callers launch: activity, an unused continuation slot, then the case. */
    constructor(activity: ChatActivity, continuation: Continuation<*>?, caseIndex: Byte) : this(caseIndex, activity)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // The byte is read unsigned, so a negative value such as -1 becomes 255 and, like any
        // value above 11, falls to handleDefaultAction.
        when (caseIndex.toInt() and 0xFF) {
            0 -> fetchGroupProfile()
            1 -> refreshMembers()
            2 -> unblockUser()
            3 -> blockUser()
            4 -> collectImageUploadFailed()
            5 -> {
                // Suspends in collect until statusSource completes or this coroutine is cancelled;
                // the collector gets 1 here where case 4 passes 0.
                ChatFlows.statusSource.collect(ChatFlowCollector(activity, 1))
            }
            // Requests the page after offset 0L for this group; the result is not used here.
            6 -> activity.repository.fetchPageAfterSuspend(activity.getGroupId().toInt(), 0L)
            7 -> loadLinkPreview()
            8 -> deferOpenGroupHeader()
            // An Exception from the refresh is swallowed, so this case ends quietly on failure.
            9 -> try {
                activity.repository.refreshSuspend()
            } catch (e: Exception) {
            }
            10 -> {
                // The same block-and-close path as handleDefaultAction, written inline: success
                // shows a toast and finishes the screen, failure only shows an error.
                val sendResult = activity.repository.setBlockedSuspend(activity.chatId, true)
                if (sendResult.isSuccess) {
                    // showStatusToast is used only while the activity is alive; otherwise a plain
                    // Toast on the application context is tried and any Exception from it is
                    // dropped.
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        activity.showStatusToast("User blocked", ToastType.SUCCESS, 2400L)
                    } else {
                        try {
                            android.widget.Toast.makeText(activity.applicationContext, "User blocked", android.widget.Toast.LENGTH_SHORT).show()
                        } catch (ignored: Exception) {
                        }
                    }
                    activity.finish()
                } else {
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        activity.showStatusToast("Failed to block user", ToastType.ERROR, 2400L)
                    } else {
                        try {
                            android.widget.Toast.makeText(activity.applicationContext, "Failed to block user", android.widget.Toast.LENGTH_SHORT).show()
                        } catch (ignored: Exception) {
                        }
                    }
                }
            }
            11 -> {
                try {
                    // A failed lookup or a result that is not a UserProfileResponse leaves the
                    // header untouched, but the media count below still runs.
                    val profile = activity.repository.fetchProfileByNameSuspend(activity.chatId).getOrNull() as? UserProfileResponse
                    if (profile != null) {
                        activity.peerStatusText = profile.statusText
                        activity.peerStatusEmoji = profile.statusEmoji
                        activity.updateHeaderStatus()
                    }
                    // Count stored messages that carry an image, a file or a link
                    try {
                        // A failure while counting is caught by the inner try, so a header update
                        // already applied above is kept.
                        val messagesArray = LocalChatDatabase.getInstance(activity).getMessages(activity.chatId)
                        var count = 0
                        for (i in 0 until messagesArray.length()) {
                            val object0 = messagesArray.optJSONObject(i) ?: continue
                            // Each field falls back to the next key only while the value so far is
                            // blank; a missing key yields an empty string, which counts as blank.
                            var path = object0.optString("image_path")
                            if (path.isNullOrBlank()) path = object0.optString("imagePath")
                            if (path.isNullOrBlank()) path = object0.optString("image_url")
                            var file = object0.optString("file_path")
                            if (file.isNullOrBlank()) file = object0.optString("filePath")
                            if (file.isNullOrBlank()) file = object0.optString("file_name")
                            if (file.isNullOrBlank()) file = object0.optString("fileName")
                            val content = object0.optString("message") ?: ""
                            val hasLink = content.startsWith("http://", ignoreCase = true) || content.startsWith("https://", ignoreCase = true)
                            // A message with both an image and a file still adds 1.
                            if (!path.isNullOrBlank() || !file.isNullOrBlank() || hasLink) count++
                        }
                        UserProfileCache.putCountryCallingCode(count, activity.chatId)
                    } catch (ignored: Exception) {
                    }
                } catch (ignored: Exception) {
                }
            }
            else -> handleDefaultAction()
        }
    }

    private suspend fun collectImageUploadFailed() {
        ChatFlows.progressSource.collect(ChatFlowCollector(activity, 0))
    }

    private suspend fun loadLinkPreview() {
        activity.repository.fetchLinkPreviewSuspend(activity.chatId)
    }

    private suspend fun deferOpenGroupHeader() {
        // Waits 6000 ms, then clears hasMore once and redraws the header and typing indicator; if
        // hasMore is already false, nothing is redrawn.
        delay(6000L)
        if (activity.hasMore) {
            activity.hasMore = false
            activity.updateHeaderStatus()
            activity.updateTypingIndicator()
        }
    }

    // Both send this chat's typing notice to the server (setUserBlockedSuspend posts sendTyping):
    // unblockUser that typing stopped, blockUser that it started.
    private suspend fun unblockUser() {
        activity.repository.setUserBlockedSuspend(activity.chatId, false)
    }

    private suspend fun blockUser() {
        activity.repository.setUserBlockedSuspend(activity.chatId, true)
    }

    private suspend fun fetchGroupProfile() {
        val result = SquadCallFetcher.fetchGroupInfo(activity.repository, activity.getGroupId().toInt())
        // On failure, a missing group, or an activity that is finishing or destroyed, nothing on
        // screen changes.
        if (result.isFailure) return
        val response = result.getOrThrow()
        if (activity.isFinishing || activity.isDestroyed) return
        val group = response.group ?: return
        activity.chatName = group.name
        // unreadCount2 becomes 0 when members is null, while groupMembers keeps its previous list
        // in that case.
        activity.unreadCount2 = response.members?.size ?: 0
        response.members?.let { activity.groupMembers = it }
        activity.binding.tvChatHeaderName.text = group.name
        activity.updateHeaderStatus()
        val avatarUrl = ApiClient.getFullMediaUrl(group.avatarUrl)
        // A blank resolved URL shows the text placeholder instead of the image and leaves
        // avatarPath as it was.
        if (avatarUrl.isNullOrBlank()) {
            activity.binding.ivChatHeaderAvatar.visibility = View.GONE
            activity.binding.tvChatHeaderAvatarInitial.visibility = View.VISIBLE
            activity.binding.tvChatHeaderAvatarInitial.text = "👥"
            return
        }
        // avatarPath keeps the raw group value, not the full URL built by getFullMediaUrl.
        activity.avatarPath = group.avatarUrl ?: ""
        activity.binding.tvChatHeaderAvatarInitial.visibility = View.GONE
        activity.binding.ivChatHeaderAvatar.visibility = View.VISIBLE
        StringFormatter3.withAvatarOptions(Glide.with(activity).load(avatarUrl))
            .into(activity.binding.ivChatHeaderAvatar)
    }

    private suspend fun refreshMembers() {
        val result = SquadCallFetcher.fetchGroupInfo(activity.repository, activity.getGroupId().toInt())
        if (result.isFailure) return
        // Null members leaves groupMembers unchanged and skips the suggestion refresh.
        val members = result.getOrThrow().members ?: return
        activity.groupMembers = members
        // Suggestions are recomputed from the current input text only while the input has focus.
        if (activity.binding.etMessageInput.hasFocus())
            activity.updateMentionSuggestions(activity.binding.etMessageInput.text?.toString())
    }

    private suspend fun handleDefaultAction() {
        // The screen reports success and closes only after a successful block.
        val sendResult = activity.repository.setBlockedSuspend(activity.chatId, true)
        if (!sendResult.isSuccess) {
            if (!activity.isFinishing && !activity.isDestroyed) {
                activity.showStatusToast("Failed to block user", ToastType.ERROR, 2400L)
            } else {
                try {
                    android.widget.Toast.makeText(activity.applicationContext, "Failed to block user", android.widget.Toast.LENGTH_SHORT).show()
                } catch (ignored: Exception) {
                }
            }
            return
        }
        if (!activity.isFinishing && !activity.isDestroyed) {
            activity.showStatusToast("User blocked", ToastType.SUCCESS, 2400L)
        } else {
            try {
                android.widget.Toast.makeText(activity.applicationContext, "User blocked", android.widget.Toast.LENGTH_SHORT).show()
            } catch (ignored: Exception) {
            }
        }
        activity.finish()
    }
}
