/*
 * Bundles many screen-specific suspend actions into one callable object. Each instance stores up
 * to three captured values plus a flag, and invoke casts them by kind and hands them to one
 * private helper. Most helpers call the network service or a repository, then update lists, show
 * toasts or start activities on the objects they were given. The caller must pair each kind with
 * values of the matching types, or the casts in invoke throw. Kinds not listed in invoke, such as
 * 13 or 14, run followUser.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.util.Log
import android.view.InputEvent
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.Toast
import com.melroza.gc365.ChatAlarmReceiver
import com.melroza.gc365.work.ChatSyncWorker
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.api.ChatMessage
import com.melroza.gc365.api.CommunityLikeResponse
import com.melroza.gc365.api.CommunityPost
import com.melroza.gc365.api.FollowUserItem
import com.melroza.gc365.api.ForwardMessagesRequest
import com.melroza.gc365.api.GroupJoinRequest
import com.melroza.gc365.api.PulseItem
import com.melroza.gc365.api.PulseMusicTrack
import com.melroza.gc365.api.RecentChat
import com.melroza.gc365.api.StandardResponse
import com.melroza.gc365.ui.activities.AuthActivity
import com.melroza.gc365.ui.activities.PulseViewerActivity
import com.melroza.gc365.ui.activities.SavedPostsActivity
import com.melroza.gc365.ui.activities.ShareTargetActivity
import com.melroza.gc365.ui.activities.GroupCallActivity
import com.melroza.gc365.ui.activities.CallActivity
import com.melroza.gc365.ui.activities.ChatActivity
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Response

// Shared suspend block: [kind] selects which block runs on the captured values.
@Suppress("UNCHECKED_CAST")
class PulseSuspendTask : suspend (CoroutineScope) -> Any? {
    /**
     * Chooses the branch in invoke. It is set once by whichever constructor built the instance.
     */
    private val kind: Byte
    /**
     * The three untyped slots have no fixed meaning. Each branch of invoke decides what argument,
     * input and target hold.
     */
    private val argument: Any?
    private val input: Any?
    private val target: Any?
    private val openAfterSave: Boolean

    /**
     * Always builds a kind 9 task. It is the only constructor that can set openAfterSave to true.
     */
    constructor(mimeType: String, context: Context, openAfterSave: Boolean, savedUri: Ref.ObjectRef<*>) {
        kind = 9
        argument = mimeType
        input = context
        this.openAfterSave = openAfterSave
        target = savedUri
    }

    /**
     * The generic form. Its parameters map directly onto the fields in declaration order, and
     * openAfterSave is false.
     */
    constructor(argument: Any?, input: Any?, target: Any?, kind: Byte) {
        this.kind = kind
        this.argument = argument
        this.input = input
        this.target = target
        openAfterSave = false
    }

    /**
     * Differs from the other four-argument constructors only in parameter order. Callers pick the
     * overload whose positions match their values.
     */
    constructor(input: Any?, target: Any?, argument: String, kind: Byte) {
        this.kind = kind
        this.input = input
        this.target = target
        this.argument = argument
        openAfterSave = false
    }

    constructor(input: Any?, argument: String, target: Any?, kind: Byte) {
        this.kind = kind
        this.input = input
        this.argument = argument
        this.target = target
        openAfterSave = false
    }

    /**
     * Here both argument and input are Strings, matching branches such as 7 and 8 that read two
     * text values.
     */
    constructor(target: Any?, argument: String, input: String, kind: Byte) {
        this.kind = kind
        this.target = target
        this.argument = argument
        this.input = input
        openAfterSave = false
    }

    /**
     * Leaves argument null. Only branches 15, 18 and 19 cast argument to a nullable type.
     */
    constructor(input: Any?, target: Any?, kind: Byte) {
        this.kind = kind
        this.input = input
        this.target = target
        argument = null
        openAfterSave = false
    }

    /**
     * Returns the helper's result. Kind 4 yields a Result, kind 6 yields the raw API response, and
     * the rest yield Unit.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (kind.toInt()) {
            4 -> forwardMessages(argument as ChatRepository, input as List<Long>, target as List<String>)
            5 -> refreshPulseBadges(argument as ChatListFragment, input as ArrayList<String>, target as ArrayList<RecentChat>)
            6 -> postComment(input as CommentsBottomSheet, target as Long?, argument as String)
            7 -> blockUser(target as CommunityFragment, argument as String, input as String)
            8 -> createGroup(target as CreateGroupBottomSheet, argument as String, input as String)
            9 -> showSavedToast(argument as String, input as Context, target as Ref.ObjectRef<*>)
            10 -> forwardToTargets(input as ForwardPickerFragment, target as List<String>, argument as String)
            11 -> sendSignal(input as GroupCallActivity, argument as String, target as JSONObject)
            12 -> handleJoinRequest(input as GroupJoinRequestsDialog, target as GroupJoinRequest, argument as String)
            15 -> startBackgroundMusic(argument as PulseMusicTrack?, input as Ref.ObjectRef<*>, target as PulseViewerActivity)
            16 -> saveHighlightToProfile(input as PulseViewerActivity, target as PulseItem, argument as String)
            17 -> applyLikeResponse(input as CommunityPost, target as SavedPostsActivity, argument as String)
            18 -> logoutAndRedirect(target as SettingsFragment, argument as String?, input as String)
            19 -> cacheSharedUri(target as ShareTargetActivity, input as Uri, argument as String?)
            else -> followUser(input as AudienceSheetFragment, argument as String, target as FollowUserItem)
        }
    }

// ===============================
// 1. PulseViewerActivity Helpers
// ===============================

    private suspend fun saveHighlightToProfile(activity: PulseViewerActivity, item: PulseItem, highlightName: String): Unit {
        // A non-successful HTTP response is turned into an exception carrying the response
        // message, so HTTP errors and thrown errors both reach the failure branch below. A missing
        // token is sent as an empty string.
        val result = runCatching { ApiClient.getService().addPulseHighlight(activity.repository.getAuthToken() ?: "", item.id, highlightName).also { if (!it.isSuccessful) throw Exception(it.message()) } }
        if (result.isSuccess) {
            when {
                // When the activity is finishing or destroyed, a plain Toast on the application
                // context is used instead, and any exception from showing it is ignored.
                activity.isFinishing || activity.isDestroyed -> {
                    try {
                        android.widget.Toast.makeText(
                            activity.applicationContext,
                            "Saved to Profile Highlights!",
                            android.widget.Toast.LENGTH_SHORT
                        ).show()
                    } catch (e: Exception) {
                    }
                }
                else -> activity.runOnUiThread(NoticeTask(
                    activity,
                    "Saved to Profile Highlights!",
                    ToastType.SUCCESS,
                    2400L,
                    0
                ))
            }
        }
        // Falls back to a fixed message when the throwable carries none.
        val throwable = result.exceptionOrNull()
        if (throwable != null) {
            val msg = throwable.message ?: "Failed to save highlight"
            when {
                activity.isFinishing || activity.isDestroyed -> {
                    try {
                        android.widget.Toast.makeText(activity.applicationContext, msg,
                            android.widget.Toast.LENGTH_SHORT
                        ).show()
                    } catch (e: Exception) {
                    }
                }
                else -> activity.runOnUiThread(NoticeTask(
                    activity,
                    msg,
                    ToastType.ERROR,
                    2400L,
                    0
                ))
            }
        }
        // Runs after both outcomes, so playback resumes whether or not saving succeeded.
        activity.resumePlayback()
    }

    private suspend fun startBackgroundMusic(track: PulseMusicTrack?, musicUrl: Ref.ObjectRef<*>, activity: PulseViewerActivity): Unit {
        try {
            // A cached copy of the track is preferred over streaming the remote URL
            val file = if (track == null) null else withContext(Dispatchers.IO) { MusicCacheHelper.getCachedFile(activity, track) }
            val fullMediaUrl = ApiClient.getFullMediaUrl(musicUrl.element as String?)
            // No player is created only when both sources are missing.
            if (file == null && fullMediaUrl == null) {
                Log.e("PulseViewer", "No data source for bgMusic")
                return
            }
            Log.d("PulseViewer", "Setting up bgMediaPlayer: cacheFile=${file?.absolutePath}, remoteUrl=$fullMediaUrl")
            val player = MediaPlayer()
            player.setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build()
            )
            player.setVolume(1.0f, 1.0f)
            // The cached file is used only if it exists and is non-empty. Otherwise the remote URL
            // is used.
            if (file != null && file.exists() && file.length() > 0L) {
                Log.d("PulseViewer", "Using FileDescriptor, file size=${file.length()}")
                // MediaPlayer lets the caller close the descriptor once setDataSource returns, so
                // the stream is closed immediately.
                val stream = FileInputStream(file)
                player.setDataSource(stream.fd)
                stream.close()
            } else if (fullMediaUrl != null) {
                Log.d("PulseViewer", "Using remote URL: $fullMediaUrl")
                player.setDataSource(fullMediaUrl)
            }
            player.isLooping = true
            // Starts only if the activity is not paused at the moment preparation finishes.
            // Otherwise the player stays prepared but silent.
            player.setOnPreparedListener { mp -> if (!activity.isPaused) mp.start() }
            // Returning true marks the error as handled, so MediaPlayer does not go on to call a
            // completion listener.
            player.setOnErrorListener { _, _, _ -> activity.releaseMusicPlayer(); true }
            player.prepareAsync()
            Log.d("PulseViewer", "bgMusic prepareAsync() called")
            // Assigned only after prepareAsync returns. If any earlier step throws, the catch
            // releases through the activity without this player ever being stored.
            activity.musicPlayer = player
        } catch (e: Exception) {
            Log.e("PulseViewer", "Failed to setup bgMediaPlayer: ${e.message}", e)
            activity.releaseMusicPlayer()
        }
    }

// ===============================
// 2. SavedPostsActivity Like Engine
// ===============================

    private suspend fun applyLikeResponse(post: CommunityPost, adapter: SavedPostsActivity, token: String): Unit {
        try {
            // The like toggle runs on IO. The post changes only when the HTTP call succeeds and
            // the body status is "success". Every other outcome, including exceptions, leaves it
            // untouched.
            val mapped = withContext(Dispatchers.IO) { ApiClient.getService().toggleCommunityLike(token, post.id) }
            if (mapped.isSuccessful) {
                if (mapped.body()?.status == "success") {
                    val body = mapped.body()!!
                    post.is_liked = body.is_liked
                    post.likes_count = body.likes_count
                    // Refreshes the whole list rather than the single row.
                    adapter.adapter.notifyDataSetChanged()
                }
            }
        } catch (e: Exception) {
        }
    }

// ===============================
// 3. SettingsFragment Utilities
// ===============================

    private suspend fun logoutAndRedirect(fragment: SettingsFragment, token: String?, deviceId: String): Unit {
        // Logout errors are swallowed, so the local sign-out below always runs even when offline.
        try {
            val service = ApiClient.getService()
            service.logout(token ?: "", deviceId)
        } catch (e: Exception) {
        }
        // Order of teardown: the stored session is cleared, then the background service, alarm and
        // worker are stopped. After that, AuthActivity starts with NEW_TASK and CLEAR_TASK, which
        // removes the existing back stack.
        fragment.repository.clearSession()
        stopBackgroundChatService(fragment.requireContext())
        ChatAlarmReceiver.cancel(fragment.requireContext())
        ChatSyncWorker.cancel(fragment.requireContext())
        val intent = Intent(
            fragment.requireContext(),
            AuthActivity::class.java
        ).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        fragment.startActivity(intent)
    }

// ===============================
// 4. ShareTargetActivity Cache Manager
// ===============================

    private suspend fun cacheSharedUri(activity: ShareTargetActivity, uri: Uri, mime: String?): Unit {
        try {
            // Falls back to the extension of the last path segment, then to "jpg"
            val ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime)
                ?: uri.lastPathSegment?.substringAfterLast('.', "")?.takeIf { !it.isBlank() }
                ?: "jpg"
            val dir = File(activity.cacheDir, "share_temp")
            dir.mkdirs()
            // The millisecond timestamp keeps successive shares in the same share_temp folder
            // under distinct names.
            val file = File(dir, "share_${System.currentTimeMillis()}.$ext")
            // Only content URIs are copied. For any other scheme the method returns before
            // anything is written.
            if (uri.scheme != "content") {
                Log.w("ShareTargetActivity", "Rejected unauthorized URI scheme: ${uri.scheme}")
                return
            }
            // If the resolver returns a null stream, nothing is copied, and the size check below
            // ends the method.
            activity.applicationContext.contentResolver.openInputStream(uri)?.use { stream ->
                FileOutputStream(file).use { output -> stream.copyTo(output) }
            }
            // A missing or zero-byte copy stops here, so the main-thread step never sees an empty
            // file.
            if (!file.exists() || file.length() <= 0L) {
                return
            }
            // The follow-up step is given the activity and the cached file, and it runs on the
            // main thread.
            withContext(Dispatchers.Main, ActionContinuation(activity, file, null, 15) as suspend CoroutineScope.() -> Any?)
        } catch (e: Exception) {
            Log.e("ShareTargetActivity", "Failed to cache shared uri: ${e.message}", e)
        }
    }

// ===============================
// 5. Chat, Squad and Call Helpers
// ===============================

    private suspend fun forwardMessages(
        repository: ChatRepository,
        messageIds: List<Long>,
        targets: List<String>
    ): Result<StandardResponse> {
        // Without a token, a failure is returned before any network call.
        val token = repository.getAuthToken() ?: return Result.failure(Exception("Not authenticated"))
        return try {
            val response: Response<StandardResponse> =
                repository.apiService.forwardMessages(token, ForwardMessagesRequest(messageIds, targets))
            // Success needs both an HTTP success and a body. A body whose status equals "error" in
            // any letter case still fails. For example, status "ERROR" with message null and error
            // "limit" yields failure "limit".
            if (response.isSuccessful && response.body() != null) {
                val body = response.body()!!
                if (body.status.equals("error", ignoreCase = true)) {
                    Result.failure(Exception(body.message ?: body.error ?: "Forwarding failed"))
                } else {
                    Result.success(body)
                }
            } else {
                Result.failure(Exception(response.message()))
            }
        } catch (e: Exception) {
            // Any thrown exception is returned as a failure instead of propagating.
            Result.failure(e)
        }
    }

    private suspend fun refreshPulseBadges(
        fragment: ChatListFragment,
        usernames: ArrayList<String>,
        chats: ArrayList<RecentChat>
    ): Unit {
        try {
            // If the status lookup fails or returns null, the method returns quietly and leaves
            // every badge as it was.
            val statuses = fragment.repository.checkPulseStatus(usernames).getOrNull() ?: return
            for (chat in chats) {
                val user = statuses[chat.username]
                // Usernames missing from the status map count as neither active nor unread.
                val hasActive = user != null && user.hasActive
                val hasUnread = user != null && user.hasUnread
                // Chats whose flags are unchanged are skipped, so only rows that actually changed
                // get rebound.
                if (chat.pulseHasActive == hasActive && chat.pulseHasUnread == hasUnread) {
                    continue
                }
                chat.pulseHasActive = hasActive
                chat.pulseHasUnread = hasUnread
                // The chat objects are updated even when the fragment is detached. Only the
                // adapter notification is skipped in that case.
                if (fragment.isAdded && !fragment.isDetached) {
                    // The row is found by username in the adapter's current list. PAYLOAD_PULSE
                    // asks for a partial rebind of that row.
                    val index = fragment.adapter.currentList.indexOfFirst { it.username == chat.username }
                    if (index >= 0) {
                        fragment.adapter.notifyItemChanged(index, setOf("PAYLOAD_PULSE"))
                    }
                }
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine can stop. All other errors are dropped.
            if (e is CancellationException) throw e
        }
    }

    private suspend fun postComment(sheet: CommentsBottomSheet, parentId: Long?, text: String): Any? {
        // The response is returned unchecked, so the caller has to inspect its success and body.
        return ApiClient.getService().addCommunityComment(sheet.token, sheet.postId, parentId, text)
    }

    private suspend fun blockUser(fragment: CommunityFragment, username: String, token: String): Unit {
        val users = fragment.posts
        try {
            // If the block request throws, the method skips the removal and the toast, and the
            // post list stays as it was.
            withContext(Dispatchers.IO) { AuthRequest(0, token, username).execute() }
            // Removes every post accepted by the filter built from the blocked username.
            users.removeAll(CommunityPostUsernameFilter(username, 0) as (CommunityPost) -> Boolean)
            // Submits a fresh copy, because ListAdapter ignores a submitList call that passes the
            // same list instance.
            fragment.adapter.submitList(users.toList())
            ErrorNotifier.showToast(fragment.requireContext(), "@$username has been blocked", ToastType.SUCCESS)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
        }
    }

    private suspend fun forwardToTargets(picker: ForwardPickerFragment, targets: List<String>, targetNames: String): Unit {
        // When no message ids were preselected, only the picker's chatId is forwarded. For
        // example, an empty list and chatId 7 send [7].
        var messageIds = picker.initialChats as List<Long>
        if (messageIds.isEmpty()) {
            messageIds = listOf(picker.chatId)
        }
        val result = forwardMessages(picker.repository, messageIds, targets)
        // The forward button is re-enabled after either outcome.
        picker.binding.fabForward.isEnabled = true
        if (result.isSuccess) {
            ErrorNotifier.showToast(picker.requireContext(), "Forwarded to $targetNames! \uD83D\uDE80", ToastType.SUCCESS)
            // The completion callback runs before the sheet is dismissed.
            picker.onComplete?.invoke()
            picker.dismiss()
        } else {
            val message = result.exceptionOrNull()?.message ?: "Forward failed"
            ErrorNotifier.showToast(picker.requireContext(), message, ToastType.ERROR)
        }
    }

    private suspend fun createGroup(dialog: CreateGroupBottomSheet, name: String, description: String): Unit {
        // The selected members are copied into a list before the call.
        val result = dialog.repository.createGroup(name, description, dialog.mode, dialog.selectedMembers.toList())
        result.onSuccess { response ->
            var groupId = 0
            val createdId = response.groupId
            if (createdId != null) {
                groupId = createdId
            } else {
                val id = response.group?.id
                if (id != null) {
                    groupId = id
                }
            }
            ErrorNotifier.showToast(dialog.requireContext(), "Squad \"$name\" created! \uD83D\uDC65", ToastType.SUCCESS)
            dialog.dismiss()
            // The new chat opens only for a positive id. The success toast and dismissal happen
            // regardless.
            if (groupId > 0) {
                val intent = Intent(dialog.requireContext(), ChatActivity::class.java)
                intent.putExtra("extra_target_user", "group_$groupId")
                intent.putExtra("extra_target_name", name)
                dialog.startActivity(intent)
            }
        }
        val error = result.exceptionOrNull()
        // On failure, the create button is re-enabled and its label is reset, so the user can
        // retry.
        if (error != null) {
            dialog.binding.btnCreateGroup.isEnabled = true
            dialog.binding.btnCreateGroup.text = "Create Squad"
            ErrorNotifier.showToast(dialog.requireContext(), error.message ?: "Failed to create squad", ToastType.ERROR)
        }
    }

    private fun showSavedToast(mimeType: String, context: Context, savedUri: Ref.ObjectRef<*>): Unit {
        // The label follows the MIME prefix. "image/…" and "video/…" give Gallery, "audio/mpeg"
        // gives Music, and anything else, such as "application/pdf", gives Downloads.
        ErrorNotifier.showToast(
            context,
            if (!mimeType.startsWith("image") && !mimeType.startsWith("video")) {
                if (mimeType.startsWith("audio")) "Saved to Music! \u2713" else "Saved to Downloads! \u2713"
            } else {
                "Saved to Gallery! \u2713"
            },
            ToastType.SUCCESS
        )
        // The saved file is opened only when the flag is set and a URI was actually recorded.
        if (openAfterSave) {
            val uri = savedUri.element
            if (uri != null) {
                FileDownloadManager.openFile(context, uri as Uri, mimeType)
            }
        }
    }

    private suspend fun sendSignal(activity: GroupCallActivity, recipient: String, signal: JSONObject): Unit {
        try {
            // The signal JSON is sent as a string. Send failures are only logged as warnings.
            activity.identity.sendGroupSignal(activity.callId, recipient, signal.toString())
        } catch (e: Exception) {
            Log.w("GroupCallActivity", "Failed sending signal to $recipient: ${e.message}")
        }
    }

    private suspend fun handleJoinRequest(dialog: GroupJoinRequestsDialog, request: GroupJoinRequest, action: String): Unit {
        // Any action other than "approved" gets the rejection text.
        val result = dialog.repository.respondToJoinRequest(request.id, action)
        if (result.isSuccess) {
            val requests = dialog.requests
            ErrorNotifier.showToast(
                dialog.requireContext(),
                if (action == "approved") "Request approved! Member added to squad." else "Request rejected",
                ToastType.SUCCESS
            )
            // On success, the request is removed locally, the list is redrawn, and the empty label
            // is shown once no requests remain. The optional handler runs last.
            requests.remove(request)
            dialog.adapter.notifyDataSetChanged()
            dialog.binding.tvEmptyRequests.visibility = if (!requests.isEmpty()) View.GONE else View.VISIBLE
            dialog.requestHandler?.invoke()
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            ErrorNotifier.showToast(dialog.requireContext(), error.message ?: "Failed to process request", ToastType.ERROR)
        }
    }

    private suspend fun followUser(adapter: AudienceSheetFragment, username: String, item: FollowUserItem): Unit {
        try {
            // The follow toggle runs on IO. The callback fires only when the call does not throw,
            // and errors are swallowed silently.
            withContext(Dispatchers.IO) { ApiClient.getService().toggleFollow(username, item.username, item.username) }
            adapter.callback?.invoke()
        } catch (e: Exception) {
        }
    }
}
