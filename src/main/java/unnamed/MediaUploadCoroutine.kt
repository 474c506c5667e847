/*
 * Runs one of several suspend blocks, chosen by an integer kind, against a target object: a
 * screen, dialog, sheet, upload task or connectivity manager. invoke casts the target to the type
 * that kind expects and hands it to one private method. Most methods read from a repository, the
 * content resolver or a shared flow, then write the result back into the target's lists, adapters
 * and views. A few switch to Dispatchers.Main before touching views; the rest touch views
 * directly, so they rely on the dispatcher the caller launched them on. The upload and
 * network-loss methods share the tasks and uploadJobs maps held by MediaUploadManager.
 */
package unnamed

import android.content.ContentUris
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.google.gson.Gson
import com.melroza.gc365.R
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.databinding.ItemTierComparisonBinding
import com.melroza.gc365.ui.activities.BlockedUsersActivity
import com.melroza.gc365.ui.activities.CallActivity
import com.melroza.gc365.ui.activities.CommunityImagePickerActivity
import com.melroza.gc365.ui.activities.DualCameraCaptureActivity
import com.melroza.gc365.ui.activities.MediaLinksDocsActivity
import com.melroza.gc365.ui.activities.MediaPickerActivity
import com.melroza.gc365.ui.activities.MutedUsersActivity
import com.melroza.gc365.ui.activities.OfflineRoadActivity
import com.melroza.gc365.ui.activities.PulseMediaPickerActivity
import com.melroza.gc365.ui.activities.PulseStudioActivity
import com.melroza.gc365.ui.activities.SavedPostsActivity
import com.melroza.gc365.ui.activities.ShareTargetActivity
import com.melroza.gc365.ui.activities.SocialProfileActivity
import com.melroza.gc365.ui.activities.SplashActivity
import com.melroza.gc365.ui.activities.StarredMessagesActivity
import com.melroza.gc365.ui.activities.UserProfileActivity

import java.io.File
import java.io.FileOutputStream

import kotlin.coroutines.Continuation

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import org.json.JSONArray

// Coroutine blocks launched from the screens and managers below; [kind] selects which one runs on [target].
class MediaUploadCoroutine(
    private val kind: Int,
    private val target: Any?,
) : suspend (CoroutineScope) -> Any? {

    /** The form the Java and Kotlin callers use: target, an unused continuation slot, then the kind. */
    constructor(target: Any?, continuation: Continuation<*>?, kind: Byte) : this(kind.toInt(), target)

    /**
     * Each kind maps to exactly one method, and a target of the wrong type throws
     * ClassCastException at the cast. Kinds 8 and 9 have no branch here, so they, and any value
     * below 0 or above 26, reach the else branch. For example, kind 9 would try to cast its target
     * to UserProfileActivity.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        0 -> loadBlockedUsers(target as BlockedUsersActivity)
        1 -> markMissedCall(target as CallActivity)
        2 -> syncMutedUsernames(target as ChatListFragment)
        3 -> loadCommunityMedia(target as CommunityImagePickerActivity)
        4 -> saveDualPhoto(target as DualCameraCaptureActivity)
        5 -> loadForwardTargets(target as ForwardPickerFragment)
        6 -> loadJoinRequests(target as GroupJoinRequestsDialog)
        7 -> requestLeaveOtp(target as LeaveGroupDialog)
        10 -> loadPickerMedia(target as MediaPickerActivity)
        11 -> uploadMediaMessage(target as UploadTask)
        12 -> loadReadReceipts(target as InfoDialog)
        13 -> fetchMutedUsers(target as MutedUsersActivity)
        14 -> networkRecovery(target as ConnectivityManager)
        15 -> loadSharedMedia(target as OfflineRoadActivity)
        16 -> loadGalleryMedia(target as PulseMediaPickerActivity)
        17 -> loadMusicTracks(target as MusicPickerSheet)
        18 -> refreshPulseStudio(target as PulseStudioActivity)
        19 -> loadPulseViewers(target as ViewersBottomSheet)
        20 -> observeStream(target as PulsesFragment)
        21 -> loadSavedPosts(target as SavedPostsActivity)
        22 -> filterRecentChats(target as ShareTargetActivity)
        23 -> loadProfileHighlights(target as SocialProfileActivity)
        24 -> syncRecentChats(target as SplashActivity)
        25 -> loadStarredMessages(target as StarredMessagesActivity)
        26 -> loadTierLimits(target as TierComparisonBottomSheet)
        else -> loadUserBlocked(target as UserProfileActivity)
    }

    /**
     * Replaces the blocked-user list with the repository's list, then refreshes the adapter and
     * empty state. Errors can arrive as a failed Result or as a thrown exception. Both log, build
     * the same "Error: ..." text and end in updateEmptyState. The top toast is used only while the
     * activity is alive; once it is finishing or destroyed, a plain Toast on the application
     * context is used instead.
     */
    private suspend fun loadBlockedUsers(activity: BlockedUsersActivity): Unit = activity.run {
        try {
            val result = repository.getBlockedUsers()
            result.onSuccess { list ->
                blockedUsers.clear()
                // Clearing before adding replaces the rows rather than appending to them, so
                // repeated loads never duplicate entries.
                blockedUsers.addAll(list)
                adapter.notifyDataSetChanged()
                updateEmptyState()
            }
            result.onFailure { error ->
                Log.e("BlockedUsersActivity", "Failed to fetch blocked users: ${error.message}", error)
                val msg = "Error: ${error.message}"
                if (!isFinishing && !isDestroyed) {
                    runOnUiThread { showTopToast(msg, ToastType.ERROR, 2400L) }
                } else {
                    // Toast.makeText can throw, for example on a thread without a Looper. The
                    // empty catch drops that, so updateEmptyState below still runs.
                    try {
                        Toast.makeText(applicationContext, msg, Toast.LENGTH_SHORT).show()
                    } catch (e: Exception) {
                    }
                }
                updateEmptyState()
            }
        } catch (e: Exception) {
            // Reached when getBlockedUsers throws instead of returning a failed Result; the
            // message handling is the same as the failure branch above.
            Log.e("BlockedUsersActivity", "Exception in fetchBlockedUsers: ${e.message}", e)
            val msg = "Error: ${e.message}"
            if (!isFinishing && !isDestroyed) {
                runOnUiThread { showTopToast(msg, ToastType.ERROR, 2400L) }
            } else {
                try {
                    Toast.makeText(applicationContext, msg, Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                }
            }
            updateEmptyState()
        }
    }

    // Marks the call as missed when it is still unanswered after the grace delay.
    private suspend fun markMissedCall(activity: CallActivity) {
        // Waits 1.5 seconds. The check runs only after the delay, so if this coroutine is
        // cancelled during the wait, endCall is never reached.
        delay(1500L)
        if (!activity.isAnswered) {
            activity.endCall("missed")
        }
    }

    // Merges the server's muted users into the locally stored lowercase username set.
    private suspend fun syncMutedUsernames(fragment: ChatListFragment) {
        // Runs only on success, so a failed fetch leaves the stored set unchanged. This method
        // only adds names and never removes any.
        fragment.repository.getMutedUsers().onSuccess { list ->
            val context = fragment.requireContext()
            val usernames = list.map { it.mutedUsername }
            val prefs = context.getSharedPreferences("GlobalChatMutePrefs", Context.MODE_PRIVATE)
            // The set returned by getStringSet must not be modified, so it is copied into a new
            // HashSet. Writing back a different instance also lets putStringSet record the change.
            val set = HashSet(prefs.getStringSet("muted_usernames_set", emptySet()) ?: emptySet())
            for (name in usernames) {
                if (!name.isBlank()) {
                    // Blank names are skipped and the rest are trimmed and lowercased, e.g. "
                    // Alice " is stored as "alice", so case and spacing never create duplicates.
                    set.add(name.trim().lowercase())
                }
            }
            // apply updates the in-memory preferences at once and writes to disk asynchronously.
            prefs.edit().putStringSet("muted_usernames_set", set).apply()
        }
    }

    /**
     * Builds one list of images and videos plus a map from album name to its items, then passes
     * both to populate on the main dispatcher. Each query has its own try, so a failing image
     * query still lets videos load, and the reverse. The LinkedHashMap keeps albums in first-seen
     * order: albums met in the image query come first, then albums found only among videos.
     */
    private suspend fun loadCommunityMedia(activity: CommunityImagePickerActivity) {
        val items = mutableListOf<PickerMediaItem>()
        val albumsMap = LinkedHashMap<String, MutableList<PickerMediaItem>>()

        try {
            activity.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                arrayOf("_id", "_display_name", "mime_type", "date_added", "bucket_display_name"),
                null, null, "date_added DESC"
            )?.use { cursor ->
                val idCol = cursor.getColumnIndexOrThrow("_id")
                // Only _id is required. The other columns use getColumnIndex, which returns -1
                // when a column is absent, and each -1 falls back to a default below.
                val nameCol = cursor.getColumnIndex("_display_name")
                val mimeCol = cursor.getColumnIndex("mime_type")
                val dateCol = cursor.getColumnIndex("date_added")
                val bucketCol = cursor.getColumnIndex("bucket_display_name")
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(idCol)
                    // A missing or null name becomes IMG_ plus the id, e.g. id 42 gives IMG_42. A
                    // missing mime type falls back to image/jpeg.
                    val name = if (nameCol != -1) cursor.getString(nameCol) ?: "IMG_$id" else "IMG_$id"
                    val mimeType = if (mimeCol != -1) cursor.getString(mimeCol) ?: "image/jpeg" else "image/jpeg"
                    // date_added is stored in seconds, so the fallback divides currentTimeMillis
                    // by 1000 to use the same unit.
                    val dateAdded = if (dateCol != -1) cursor.getLong(dateCol) else System.currentTimeMillis() / 1000L
                    // Images with no bucket name are grouped under Recents.
                    val album = if (bucketCol != -1) cursor.getString(bucketCol) ?: "Recents" else "Recents"
                    val uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
                    // An image gets duration 0 and false as its last argument; the video loop
                    // passes the real duration and true.
                    val item = PickerMediaItem(id, uri, name, mimeType, dateAdded, 0L, album, false)
                    items.add(item)
                    // getOrPut creates an album's list the first time that album is seen, then
                    // appends to it.
                    albumsMap.getOrPut(album) { mutableListOf() }.add(item)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            activity.contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                arrayOf("_id", "_display_name", "mime_type", "date_added", "duration", "bucket_display_name"),
                null, null, "date_added DESC"
            )?.use { cursor ->
                val idCol = cursor.getColumnIndexOrThrow("_id")
                val nameCol = cursor.getColumnIndex("_display_name")
                val mimeCol = cursor.getColumnIndex("mime_type")
                val dateCol = cursor.getColumnIndex("date_added")
                val durationCol = cursor.getColumnIndex("duration")
                val bucketCol = cursor.getColumnIndex("bucket_display_name")
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(idCol)
                    val name = if (nameCol != -1) cursor.getString(nameCol) ?: "VID_$id" else "VID_$id"
                    val mimeType = if (mimeCol != -1) cursor.getString(mimeCol) ?: "video/mp4" else "video/mp4"
                    val dateAdded = if (dateCol != -1) cursor.getLong(dateCol) else System.currentTimeMillis() / 1000L
                    // MediaStore stores video duration in milliseconds; the value is 0 when the
                    // column is absent.
                    val duration = if (durationCol != -1) cursor.getLong(durationCol) else 0L
                    val album = if (bucketCol != -1) cursor.getString(bucketCol) ?: "Recents" else "Recents"
                    val uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id)
                    val item = PickerMediaItem(id, uri, name, mimeType, dateAdded, duration, album, true)
                    items.add(item)
                    albumsMap.getOrPut(album) { mutableListOf() }.add(item)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Each query is already newest first, but all images sit ahead of all videos. This re-sort
        // interleaves them by date_added, e.g. an image at 200 and a video at 300 put the video
        // first. The album lists are not re-sorted, so within each album images still come before
        // videos.
        items.sortByDescending { it.dateAdded }

        withContext(Dispatchers.Main) {
            activity.populate(items, albumsMap)
        }
    }

    // Combines both camera frames, writes the result as JPEG to the cache dir and shows it.
    private suspend fun saveDualPhoto(activity: DualCameraCaptureActivity) {
        // Both frames must be present: !! throws NullPointerException if either is null, before
        // anything is recycled or written.
        val combined = DualCameraCaptureActivity.combineBitmaps(activity.frontBitmap!!, activity.backBitmap!!)
        // The old combined bitmap is recycled only after the new one exists, so a failed combine
        // leaves the previous bitmap untouched.
        activity.combinedBitmap?.recycle()
        activity.combinedBitmap = combined
        // The millisecond timestamp in the name keeps successive captures from overwriting each
        // other in the cache directory.
        val file = File(activity.cacheDir, "dual_photo_${System.currentTimeMillis()}.jpg")
        // Writes at JPEG quality 94 of 100. use closes the stream even if compress throws.
        FileOutputStream(file).use { stream ->
            combined.compress(Bitmap.CompressFormat.JPEG, 94, stream)
        }
        // capturedFile is set only after the file has been fully written and closed.
        activity.capturedFile = file
        withContext(Dispatchers.Main) {
            activity.showPreview(combined)
        }
    }

    // Lists chats to forward to, without the global chat, the current user and, if excluded, the AI chats.
    private suspend fun loadForwardTargets(dialog: ForwardPickerFragment): Unit = dialog.run {
        // On failure nothing changes and the earlier allChats stays. All name comparisons ignore
        // case. AI chats are dropped only while excludeAi is true, e.g. "GlobalAI" is kept when
        // excludeAi is false.
        repository.fetchContactsSuspend().onSuccess { list ->
            val currentUser = repository.getCurrentUsername()
            allChats.clear()
            allChats.addAll(list.filter { chat ->
                val isGlobal = chat.username.equals("global", ignoreCase = true)
                val isSelf = chat.username.equals(currentUser, ignoreCase = true)
                val isAi = chat.username.equals("ai", ignoreCase = true) ||
                    chat.username.equals("globalai", ignoreCase = true)
                !isGlobal && !isSelf && (!excludeAi || !isAi)
            })
            // Reapplies whatever is already typed in the search box, so the refreshed list stays
            // filtered.
            filterChats(binding.etSearch.text?.toString() ?: "")
        }
    }

    private suspend fun loadJoinRequests(dialog: GroupJoinRequestsDialog): Unit = dialog.run {
        // requests and the adapter are updated only on success.
        val result = SquadCallFetcher.fetchJoinRequests(repository, groupId)
        result.onSuccess { list ->
            requests.clear()
            requests.addAll(list)
            adapter.notifyDataSetChanged()
            // The empty label shows only when the fetched list has no entries.
            binding.tvEmptyRequests.visibility = if (requests.isEmpty()) View.VISIBLE else View.GONE
        }
        result.onFailure {
            // A failed fetch shows the empty label but leaves any earlier requests in the list and
            // adapter.
            binding.tvEmptyRequests.visibility = View.VISIBLE
        }
    }

    private suspend fun requestLeaveOtp(dialog: LeaveGroupDialog): Unit = dialog.run {
        val result = SquadCallFetcher.requestLeaveOtp(repository, groupId)
        // The button is re-enabled and relabelled before the result is checked, so it becomes
        // usable again after both success and failure.
        binding.btnRequestOtp.isEnabled = true
        binding.btnRequestOtp.text = "Resend Code"
        result.onSuccess { response ->
            ErrorNotifier.showToast(
                requireContext(),
                response.message ?: "Verification code sent to your registered email!",
                ToastType.SUCCESS
            )
            // Focus moves to the code field so the user can enter the code at once.
            binding.etEmailOtp.requestFocus()
        }
        result.onFailure { error ->
            ErrorNotifier.showToast(requireContext(), error.message ?: "Failed to send OTP", ToastType.ERROR)
        }
    }

    // Loads the device media off the main thread and groups it by album, blank albums as "Other".
    private suspend fun loadPickerMedia(activity: MediaPickerActivity) {
        // queryDeviceMedia runs on the IO dispatcher. Everything after this block runs back on the
        // caller's dispatcher.
        val items = withContext(Dispatchers.IO) {
            activity.queryDeviceMedia()
        }
        activity.mediaItems.clear()
        activity.mediaItems.addAll(items)
        // albums is cleared and rebuilt from the new items, so no album keeps entries from an
        // earlier load. Empty and whitespace-only bucket names both go to Other.
        activity.albums.clear()
        for (item in items) {
            val album = if (item.bucketName.isBlank()) "Other" else item.bucketName
            activity.albums.getOrPut(album) { ArrayList() }.add(item)
        }
        // onMediaLoaded is called only after both mediaItems and albums have been filled.
        activity.onMediaLoaded()
    }

    // Cancellation is logged and swallowed; the job entry is always cleared afterwards.
    private suspend fun uploadMediaMessage(task: UploadTask) {
        // Uploads one queued message and settles its state in the shared MediaUploadManager maps.
        val msgId = task.messageId
        try {
            Log.d("MediaUploadManager", "Starting upload stream for msgId=$msgId")
            // Builds a new ChatRepository from the manager's context for each upload. Null
            // caption, unlock time and AI mode are sent as empty strings.
            val result = ChatRepository(MediaUploadManager.getContext()).uploadMedia(
                task.recipient,
                task.file,
                task.mimeType,
                task.caption ?: "",
                task.replyToId,
                task.timeCapsuleUnlockAt ?: "",
                task.isViewOnce,
                task.aiChatMode ?: "",
                // Kind 9 records each progress value on the task and refreshes the notification.
                CaseDispatcher(task, 9.toByte()),
                task.clientId
            )

            // On success the task is marked SENT at 100 and removed from both tasks and
            // uploadJobs. The status store, progress channel and status flow are then told, in
            // that order. tryEmit does not suspend; it returns false if the event cannot be
            // buffered.
            if (result.isSuccess) {
                Log.d("MediaUploadManager", "Upload succeeded for msgId=$msgId")
                task.status = UploadState.SENT
                task.progress = 100
                MediaUploadManager.tasks.remove(msgId)
                MediaUploadManager.uploadJobs.remove(msgId)
                MediaUploadManager.getStatusStore().updateMessageStatus(msgId, "sent")
                ChatFlows.progressChannel.tryEmit(UploadProgressEvent(msgId, 100))
                ChatFlows.emitStatus(msgId, "sent")
                MediaUploadManager.updateNotification(true)
            } else {
                // A failed Result with no exception gets a generic one, so handleUploadError
                // always receives a Throwable.
                MediaUploadManager.handleUploadError(
                    task,
                    result.exceptionOrNull() ?: Exception("Upload rejected by server")
                )
            }
        } catch (e: CancellationException) {
            // On cancellation, handleUploadError is not called and the task is left in tasks; only
            // the finally block below runs.
            Log.d("MediaUploadManager", "Upload job cancelled for msgId=$msgId")
        } catch (e: Exception) {
            Log.e("MediaUploadManager", "Upload encountered exception for msgId=$msgId", e)
            MediaUploadManager.handleUploadError(task, e)
        } finally {
            // Runs on every path, so the job entry is removed however the upload ends. After a
            // success this repeats a removal already done, which has no effect on the map.
            MediaUploadManager.uploadJobs.remove(msgId)
            MediaUploadManager.updateNotification(true)
        }
    }

    /**
     * Fetches receipts for messageId. The spinner is hidden whatever the outcome.
     */
    private suspend fun loadReadReceipts(dialog: InfoDialog): Unit = dialog.run {
        val result = adapter.getReadReceipts(messageId)
        binding.progressBar.visibility = View.GONE
        result.onSuccess { response ->
            val readBy = response.readBy ?: emptyList()
            val deliveredTo = response.deliveredTo ?: emptyList()

            // Counts as read by all when the server says so, or when deliveredTo is empty and
            // someone has read it, e.g. 3 readers and 0 delivered gives blue double ticks.
            if (response.isReadByAll || (deliveredTo.isEmpty() && readBy.isNotEmpty())) {
                binding.tvMessageTicks.text = "\u2713\u2713"
                binding.tvMessageTicks.setTextColor(ContextCompat.getColor(requireContext(), R.color.chat_tick_blue))
                binding.tvStatusSummary.text = "\u2713\u2713 Read by all squad members"
                binding.tvStatusSummary.setTextColor(ContextCompat.getColor(requireContext(), R.color.chat_tick_blue))
            } else if (readBy.isNotEmpty()) {
                binding.tvMessageTicks.text = "\u2713\u2713"
                binding.tvMessageTicks.setTextColor(ContextCompat.getColor(requireContext(), R.color.chat_tick_gray))
                // The total counts readers plus members it was only delivered to, e.g. 2 read and
                // 3 delivered shows "Read by 2 of 5 members".
                val total = readBy.size + deliveredTo.size
                binding.tvStatusSummary.text = "Read by ${readBy.size} of $total members"
                binding.tvStatusSummary.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.nothing_text_secondary)
                )
            } else {
                // With no readers, a single gray tick and the delivered summary are shown.
                binding.tvMessageTicks.text = "\u2713"
                binding.tvMessageTicks.setTextColor(ContextCompat.getColor(requireContext(), R.color.chat_tick_gray))
                binding.tvStatusSummary.text = "Delivered to squad"
                binding.tvStatusSummary.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.nothing_text_secondary)
                )
            }

            // Each section is shown only when its list is non-empty, and it gets a new adapter
            // built from that list.
            if (readBy.isNotEmpty()) {
                binding.layoutReadBySection.visibility = View.VISIBLE
                binding.tvReadByCount.text = "${readBy.size} members"
                binding.rvReadBy.adapter = ReadReceiptAdapter(readBy, true)
            } else {
                binding.layoutReadBySection.visibility = View.GONE
            }

            if (deliveredTo.isNotEmpty()) {
                binding.layoutDeliveredToSection.visibility = View.VISIBLE
                binding.tvDeliveredToCount.text = "${deliveredTo.size} members"
                binding.rvDeliveredTo.adapter = ReadReceiptAdapter(deliveredTo, false)
            } else {
                binding.layoutDeliveredToSection.visibility = View.GONE
            }
        }
        result.onFailure {
            // On failure only the summary text changes; the ticks and both sections keep their
            // layout defaults.
            binding.tvStatusSummary.text = "Could not load read receipts"
        }
    }

    /**
     * Follows the same flow as the blocked-user loader but logs nothing. The in-window notice is
     * posted as a NoticeTask runnable rather than a lambda.
     */
    private suspend fun fetchMutedUsers(activity: MutedUsersActivity): Unit = activity.run {
        try {
            val result = repository.getMutedUsers()
            result.onSuccess { list ->
                mutedUsers.clear()
                mutedUsers.addAll(list)
                adapter.notifyDataSetChanged()
                updateEmptyState()
            }
            result.onFailure { error ->
                val msg = "Error: ${error.message}"
                if (!isFinishing && !isDestroyed) {
                    runOnUiThread(NoticeTask(this, msg, ToastType.ERROR, 2400L, 0))
                } else {
                    try {
                        Toast.makeText(applicationContext, msg, Toast.LENGTH_SHORT).show()
                    } catch (e: Exception) {
                    }
                }
                updateEmptyState()
            }
        } catch (e: Exception) {
            val msg = "Error: ${e.message}"
            if (!isFinishing && !isDestroyed) {
                runOnUiThread(NoticeTask(this, msg, ToastType.ERROR, 2400L, 0))
            } else {
                try {
                    Toast.makeText(applicationContext, msg, Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                }
            }
            updateEmptyState()
        }
    }

    /**
     * Neither query is wrapped in try, so an exception from either one leaves this method and
     * populate is never called. Names and mime types are left empty, and items with no bucket go
     * to Camera.
     */
    private suspend fun loadGalleryMedia(activity: PulseMediaPickerActivity): Unit = activity.run {
        val items = mutableListOf<PickerMediaItem>()
        val albumsMap = LinkedHashMap<String, MutableList<PickerMediaItem>>()

        // 1. QUERY IMAGES
        contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.BUCKET_DISPLAY_NAME),
            null, null, "${MediaStore.Images.Media.DATE_ADDED} DESC"
        )?.use { cursor ->
            val idCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            // DATE_ADDED is required here through getColumnIndexOrThrow; only duration and bucket
            // may be absent.
            val dateCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED)
            val bucketCol = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
            while (cursor.moveToNext()) {
                val id = cursor.getLong(idCol)
                val dateAdded = cursor.getLong(dateCol)
                val album = if (bucketCol != -1) cursor.getString(bucketCol) ?: "Camera" else "Camera"
                val uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
                val item = PickerMediaItem(id, uri, "", "", dateAdded, 0L, album, false)
                items.add(item)
                albumsMap.getOrPut(album) { mutableListOf() }.add(item)
            }
        }

        // 2. QUERY VIDEOS
        contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Video.Media._ID, MediaStore.Video.Media.DATE_ADDED, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.BUCKET_DISPLAY_NAME),
            null, null, "${MediaStore.Video.Media.DATE_ADDED} DESC"
        )?.use { cursor ->
            val idCol = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
            val dateCol = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED)
            val durationCol = cursor.getColumnIndex(MediaStore.Video.Media.DURATION)
            val bucketCol = cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME)
            while (cursor.moveToNext()) {
                val id = cursor.getLong(idCol)
                val dateAdded = cursor.getLong(dateCol)
                val duration = if (durationCol != -1) cursor.getLong(durationCol) else 0L
                val album = if (bucketCol != -1) cursor.getString(bucketCol) ?: "Camera" else "Camera"
                val uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id)
                val item = PickerMediaItem(id, uri, "", "", dateAdded, duration, album, true)
                items.add(item)
                albumsMap.getOrPut(album) { mutableListOf() }.add(item)
            }
        }

        // Sort combined list chronologically descending
        if (items.size > 1) items.sortByDescending { it.dateAdded }

        withContext(Dispatchers.Main) {
            populate(items, albumsMap)
        }
    }

    /**
     * The loader is hidden first. On success allTracks is replaced and the subtitle is set from
     * its count, e.g. 12 tracks gives "12 Background Tracks Available", while an empty list shows
     * the prompt instead. A failure leaves the list and subtitle untouched.
     */
    private suspend fun loadMusicTracks(sheet: MusicPickerSheet): Unit = sheet.run {
        val result = repository.getMusicTracks()

        binding.pbLoadingMusic.visibility = View.GONE

        result.onSuccess { list ->
            allTracks.clear()
            allTracks.addAll(list)

            if (allTracks.isNotEmpty()) {
                binding.tvMusicSubtitle.text = "${allTracks.size} Background Tracks Available"
            } else {
                binding.tvMusicSubtitle.text = "Choose background music for your pulse"
            }

            // filterTracks runs after allTracks is refilled, so the visible list reflects the new
            // tracks.
            filterTracks()
        }
    }

    // Failures are ignored.
    private suspend fun refreshPulseStudio(activity: PulseStudioActivity) {
        try {
            activity.repository.refreshPulseCache()
        } catch (e: Exception) {
        }
    }

    private suspend fun loadPulseViewers(sheet: ViewersBottomSheet): Unit = sheet.run {
        val result = repository.getPulseViewers(pulseId)

        // The loader is hidden in both outcomes.
        binding.pbLoadingViewers.visibility = View.GONE

        result.onSuccess { response ->
            viewers.clear()
            viewers.addAll(response.viewers)

            binding.tvViewersTitle.text =
                "Viewers (${response.totalViews})"

            // The current search text is trimmed and lowercased before filtering, e.g. " Sam "
            // becomes "sam".
            val query =
                (binding.etSearchViewer.text?.toString() ?: "").trim().lowercase()

            filter(query)
        }
        result.onFailure {
            // A failure reuses the empty label for the error text and leaves the viewers list as
            // it was.
            binding.tvEmptyViewers.text = "Unable to load viewers"
            binding.tvEmptyViewers.visibility = View.VISIBLE
        }
    }

    private suspend fun observeStream(fragment: PulsesFragment) {
        // collect suspends while the flow is active, so this coroutine lasts until it is cancelled
        // or the flow completes. Each response is applied in emission order.
        FeedFlow.flow.collect { response ->
            fragment.applyFeedResponse(response)
        }
    }

    private suspend fun loadSavedPosts(activity: SavedPostsActivity): Unit = activity.run {
        try {
            // Requests up to 50 saved posts. The indicators are stopped before the result is read,
            // so both outcomes clear them.
            val result = repository.getSavedPosts(50)

            binding.pbLoading.visibility = View.GONE
            binding.swipeRefreshSaved.isRefreshing = false

            result.onSuccess { posts ->
                savedPosts.clear()
                // Every returned post is flagged as saved, since the list itself is the saved
                // list.
                posts.forEach { it.is_saved = true }
                savedPosts.addAll(posts)

                // toList hands the adapter a snapshot, so later changes to savedPosts do not alter
                // the list already submitted.
                adapter.submitList(savedPosts.toList())
                updateEmptyState()
            }
            result.onFailure {
                // On failure the empty state is updated before the notice is shown.
                updateEmptyState()
                if (!isFinishing && !isDestroyed) {
                    runOnUiThread { showTopToast("Could not load saved posts", ToastType.ERROR, 2400L) }
                } else {
                    try {
                        Toast.makeText(applicationContext, "Could not load saved posts", Toast.LENGTH_SHORT).show()
                    } catch (e: Exception) {
                    }
                }
            }
        } catch (e: Exception) {
            // A thrown exception resets the indicators and the empty state but shows no message.
            binding.pbLoading.visibility = View.GONE
            binding.swipeRefreshSaved.isRefreshing = false
            updateEmptyState()
        }
    }

    // Share targets exclude the global chat and the current user.
    private suspend fun filterRecentChats(activity: ShareTargetActivity): Unit = activity.run {
        // Unlike the forward picker, AI chats are kept. A failed fetch leaves the current list
        // unchanged.
        repository.fetchContactsSuspend().onSuccess { list ->
            val currentUser = repository.getCurrentUsername()
            val chatsList = list
                .filter { chat ->
                    !chat.username.equals("global", ignoreCase = true) && !chat.username.equals(currentUser, ignoreCase = true)
                }.toMutableList()
            setChats(ArrayList(chatsList))
        }
    }

    private suspend fun loadProfileHighlights(activity: SocialProfileActivity): Unit = activity.run {
        // An empty result hides the card, and a failed call leaves the card as it was. The label
        // uses the singular only for exactly one, e.g. "1 highlight" but "3 highlights".
        repository.getProfileHighlights(username).onSuccess { res ->
            if (res.isNotEmpty()) {
                posts = res
                highlightsAdapter.submitList(posts)
                binding.tvHighlightsCount.text = "${res.size} ${if (res.size == 1) "highlight" else "highlights"}"
                binding.cardProfileHighlights.visibility = View.VISIBLE
            } else {
                binding.cardProfileHighlights.visibility = View.GONE
            }
        }
    }

    // Caches the recent chats locally and warms the Glide cache with their profile pictures.
    private suspend fun syncRecentChats(activity: SplashActivity): Unit = activity.run {
        try {
            val api = ApiClient.service
            // If no token is stored, !! throws; the outer catch then logs it as a failed sync.
            val response = api.getRecentChats(repository.getAuthToken()!!)

            if (response.isSuccessful && response.body() != null) {
                val chats = response.body()!!
                // The chats are serialised with Gson and reparsed as a JSONArray because
                // saveConversations takes org.json data.
                val jsonString = Gson().toJson(chats)

                LocalChatDatabase.getInstance(applicationContext).saveConversations(JSONArray(jsonString))

                // Preloading is best effort. An exception skips the remaining pictures, but the
                // conversations were already saved above.
                try {
                    for (chat in chats) {
                        var finalUrl = chat.profilePic

                        if (finalUrl != null && !finalUrl.isBlank()) {
                            // getFullMediaUrl resolves the stored picture value; if it returns
                            // null, the raw value is used.
                            finalUrl = ApiClient.getFullMediaUrl(finalUrl) ?: finalUrl

                            // Loading through a GlideUrl built from the final URL makes that URL
                            // the cache key.
                            val cacheKey = GlideUrl(finalUrl)

                            // downloadOnly with preload fetches the file into Glide's disk cache
                            // without showing it, and does not wait for the download.
                            Glide.with(applicationContext)
                                .downloadOnly()
                                .load(cacheKey)
                                .preload()
                        }
                    }
                } catch (e: Exception) {
                }
            }

        } catch (e: Exception) {
            // The exception is not passed to the log, so only this fixed text is recorded.
            Log.e("SplashActivity", "Background sync failed: ")
        }
    }

    private suspend fun loadStarredMessages(activity: StarredMessagesActivity): Unit = activity.run {
        try {
            // A missing token is sent as an empty string rather than stopping the request.
            val token = repository.getAuthToken() ?: ""
            val response = ApiClient.service.getStarredMessages(token)

            // An unsuccessful response changes nothing and shows no message. A null starred list
            // is treated as empty.
            if (response.isSuccessful && response.body() != null) {
                val data = response.body()?.starredMessages ?: emptyList()

                starredMessages.clear()
                starredMessages.addAll(data)
                adapter.notifyDataSetChanged()
                updateEmptyState()
            }
        } catch (e: Exception) {
            // Only a thrown exception reaches this notice; HTTP errors are handled by the check
            // above.
            if (!isFinishing && !isDestroyed) {
                runOnUiThread(NoticeTask(this, "Error loading starred messages", ToastType.ERROR, 2400L, 0))
            } else {
                try {
                    Toast.makeText(applicationContext, "Error loading starred messages", Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                }
            }
        }
    }

    // Renders the free/VIP comparison rows grouped under category headers.
    private suspend fun loadTierLimits(fragment: TierComparisonBottomSheet) {
        // Returns without touching views if the sheet was detached while the request was pending,
        // because requireContext would throw after that.
        fragment.run {
            val result = repository.getTierLimits()
            if (!isAdded) return

            binding.pbLoadingLimits.visibility = View.GONE

            if (result.isSuccess) {
                // A missing comparison list renders an empty container, which is still shown.
                val comparison = result.getOrNull()?.comparison ?: emptyList()

                binding.containerComparisonItems.removeAllViews()
                val userTheme = repository.getVipTheme()

                ChatThemes.createTheme(requireContext(), userTheme)
                val textColor = ChatThemes.getTextColor(requireContext(), userTheme)
                val inflater = LayoutInflater.from(requireContext())

                // A header is added whenever a row's category differs from the previous row's, so
                // rows must arrive grouped by category. For example, the order A, B, A produces
                // three headers.
                var lastCategory = ""

                for (item in comparison) {
                    // A null category is shown as General.
                    val category = item.category ?: "General"
                    if (category != lastCategory) {
                        val header = TextView(requireContext())
                        header.text = "📌 $category"
                        header.textSize = 12f
                        header.setTypeface(null, Typeface.BOLD)
                        header.setTextColor(textColor)
                        // These padding values are raw pixels, not dp.
                        header.setPadding(8, 20, 8, 8)
                        binding.containerComparisonItems.addView(header)
                        lastCategory = category
                    }

                    // attachToParent is false; the row is added to the container explicitly at the
                    // end of the loop.
                    val itemBinding = ItemTierComparisonBinding.inflate(inflater, binding.containerComparisonItems, false)
                    itemBinding.tvItemTitle.text = item.title ?: ""
                    itemBinding.tvItemDesc.text = item.description ?: ""

                    // formatValue receives the value, the item title and a flag that is true only
                    // for the VIP column.
                    itemBinding.tvFreeVal.text = TierComparisonBottomSheet.formatValue(item.freeVal, item.title, false)
                    itemBinding.tvVipVal.text = TierComparisonBottomSheet.formatValue(item.vipVal, item.title, true)

                    itemBinding.layoutFreeBox.background = ChatThemes.createSearchBackground(requireContext(), userTheme)
                    itemBinding.layoutVipBox.background = ChatThemes.createPanelBackground(requireContext(), userTheme, 8f)

                    binding.containerComparisonItems.addView(itemBinding.root)
                }

                binding.scrollComparison.visibility = View.VISIBLE
                // This return skips the error toast and dismiss below, which run only on failure.
                return
            }

            // Reached only when the result failed: shows the error, or a generic message, then
            // closes the sheet.
            ErrorNotifier.showToast(
                requireContext(),
                result.exceptionOrNull()?.message ?: "Could not load limits",
                ToastType.ERROR
            )
            dismiss()
        }
    }

    // Waits out short drops; uploads are paused only if the network is still gone after the delay.
    private suspend fun networkRecovery(connectivityManager: ConnectivityManager) {
        // 3.5-second debounce: uploads are never paused for a drop that recovers within this
        // window.
        delay(3500L)

        val recovered = try {
            // Requires both INTERNET and VALIDATED on the active network. A null active network
            // yields null capabilities, which counts as lost.
            val caps = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            caps != null &&
                caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        } catch (e: Exception) {
            // If the check itself throws, the network is treated as recovered and uploads
            // continue.
            true
        }
        if (recovered) {
            Log.d("NetworkStateMonitor", "Network recovered during debounce window; active uploads uninterrupted.")
            return
        }

        Log.w("NetworkStateMonitor", "Network loss confirmed after debounce delay.")
        NetworkStateMonitor.isWorking = false

        Log.w("MediaUploadManager", "onNetworkLost: pausing active uploads into WAITING_FOR_NETWORK")
        // Only tasks currently in UPLOADING are stopped; tasks in any other state are left as they
        // are.
        MediaUploadManager.tasks.forEach { (msgId, task) ->
            if (task.status == UploadState.UPLOADING) {
                MediaUploadManager.stopUpload(msgId, StopReason.NETWORK_LOST)
            }
        }
    }

    private suspend fun loadSharedMedia(activity: OfflineRoadActivity) {
        // lastState starts null, so the first emission always reaches the collector. After that
        // only changes pass, e.g. true, true, false delivers true and then false.
        var lastState: Boolean? = null
        val collector = ConnectivityCollector(kotlin.jvm.internal.Ref.BooleanRef(), activity)

        // collect suspends until this coroutine is cancelled or the flow ends.
        ConnectivityHolder.get(activity).flow.collect { isConnected ->
            if (lastState != isConnected) {
                lastState = isConnected
                collector.onConnectivityChanged(isConnected)
            }
        }
    }

    private suspend fun loadUserBlocked(activity: UserProfileActivity): Unit = activity.run {
        // The toast and finish run only when this call succeeds; on failure an error is shown and
        // the screen stays open.
        val result = repository.setBlockedSuspend(username, true)
        if (result.isFailure) {
            val msg = result.exceptionOrNull()?.message ?: "Could not block user"
            // Unlike the success path, there is no plain-Toast fallback; a finishing activity gets
            // no error message.
            if (!isFinishing && !isDestroyed) {
                runOnUiThread(NoticeTask(this, msg, ToastType.ERROR, 2400L, 0))
            }
            return@run
        }
        if (!isFinishing && !isDestroyed) {
            runOnUiThread(NoticeTask(this, "User blocked 🚫", ToastType.INFO, 2400L, 0))
        } else {
            try {
                Toast.makeText(applicationContext, "User blocked 🚫", Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
            }
        }
        // finish is called after a successful block whether or not the notice could be shown.
        finish()
    }

}
