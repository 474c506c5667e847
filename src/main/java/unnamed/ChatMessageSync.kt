/*
 * Fetches the chat's messages from the server and merges them with the messages already held
 * locally, then redraws the list, the scroll position and the pinned-message banner. A successful
 * fetch passes through four steps: filtering, copying local-only fields onto server rows,
 * gathering and de-duplicating local unsent rows, and rebuilding `messages`. A failed fetch only
 * refreshes the UI and falls back to the local cache. `keepHeaderUpdated` is a separate loop that
 * refreshes the header once a second until its scope ends.
 */
package unnamed

import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melroza.gc365.api.ChatMessage
import com.melroza.gc365.ui.activities.ChatActivity
import com.melroza.gc365.webrtc.CallSignalingHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Results reach the caller only as side effects on the activity and the local database, and
 * `messages` is cleared and refilled in place.
 */
internal suspend fun ChatActivity.syncChatMessages(scope: CoroutineScope) {
    val result = FetchMessagesCoroutine(chatType, chatType, repository, 0L, 1).invoke(scope)
    result.onSuccess { response ->
        if (response.status == "account_deleted") {
            aiJob?.cancel()
            // The activity's own toast is used only while the activity is alive; otherwise a plain
            // `Toast` on `applicationContext` is tried, and any exception from it is swallowed.
            if (!isFinishing && !isDestroyed) {
                showStatusToast("This account has been deleted.", ToastType.ERROR, 2400L)
            } else {
                try {
                    Toast.makeText(applicationContext, "This account has been deleted.", Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                    // ignored
                }
            }
            finish()
            return
        }

        val serverMessages = response.messages ?: emptyList()
        removeMessages(serverMessages)

        val originalMessages = messages

        // Filter out locally deleted/unsent messages from server fetch
        val filteredServerMessages = serverMessages.filter { msg ->
            val isLocallyDeleted = msg.isMessageDeleted
            // Server rows whose text is either placeholder phrase are dropped, whatever their
            // case, even when their deleted flag is false.
            val isUnsentPlaceholder = msg.message.equals("This message was unsent", ignoreCase = true) ||
                                      msg.message.equals("This message was deleted", ignoreCase = true)
            !isLocallyDeleted && !isUnsentPlaceholder
        }

        // For a group chat, the next page after the highest remaining id is requested on the IO
        // dispatcher. The request is not awaited, so it runs alongside the rest of this sync.
        if (isGroupChat() && getGroupId() > 0 && filteredServerMessages.isNotEmpty()) {
            val maxId = filteredServerMessages.maxOfOrNull { it.id } ?: 0L
            if (maxId > 0) {
                scope.launch(Dispatchers.IO) {
                    repository.fetchPageAfterSuspend(getGroupId().toInt(), maxId)
                }
            }
        }

        val sortedMessages = CallSignalingHelper.filterChatMessages(filteredServerMessages)

        val uname = repository.getUsername()

        // A local row matches a server row by equal id or by equal non-blank clientId. The server
        // row then keeps local-only values: `localUri`, a positive `localCreatedAt`, the
        // time-capsule fields when the server lacks them, and for the user's own messages the
        // local `time` and `formattedTime`.
        for (serverMsg in sortedMessages) {
            val existing = originalMessages.find { it.id == serverMsg.id ||
                (!it.clientId.isNullOrBlank() && it.clientId == serverMsg.clientId) }
            if (existing != null) {
                if (!existing.localUri.isNullOrBlank() && serverMsg.localUri.isNullOrBlank()) {
                    serverMsg.localUri = existing.localUri
                }
                if (existing.localCreatedAt != null && existing.localCreatedAt!! > 0L) {
                    serverMsg.localCreatedAt = existing.localCreatedAt
                }
                if (!existing.time.isNullOrBlank() && serverMsg.isSentBy(uname)) {
                    serverMsg.time = existing.time
                    serverMsg.formattedTime = existing.formattedTime
                }

                if (existing.timeCapsuleUnlockAtMs != null && serverMsg.timeCapsuleUnlockAtMs == null) {
                    serverMsg.timeCapsuleUnlockAtMs = existing.timeCapsuleUnlockAtMs
                }
                if (serverMsg.timeCapsuleUnlockAt.isNullOrBlank() && !existing.timeCapsuleUnlockAt.isNullOrBlank()) {
                    serverMsg.timeCapsuleUnlockAt = existing.timeCapsuleUnlockAt
                }
            }
        }

        val oldSize = messages.size
        // This compares the new count with the count before the merge; for example, 21 server rows
        // against 20 held rows counts as new messages.
        val hasNewMessages = sortedMessages.size > oldSize

        // Keep local messages that are still pending, failed or recently sent
        val nowCheck = System.currentTimeMillis()
        // A row is kept as unsent if its status is pending, failed or error, if its id is at least
        // 1000000000000, or if the user sent it and its id is within 60000 of the current
        // millisecond clock.
        val unsentFromAdapter = messages.filter { msg ->
            msg.sendStatus == "pending" || msg.sendStatus == "failed" || msg.sendStatus == "error" || msg.id >= 1000000000000L ||
            (msg.isSentBy(uname) && (nowCheck - msg.id < 60000))
        }
        val unsentFromDb = repository.loadMessages(chatType).filter { msg ->
            msg.sendStatus == "pending" || msg.sendStatus == "failed" || msg.sendStatus == "error" || msg.id >= 1000000000000L ||
            (msg.isSentBy(uname) && (nowCheck - msg.id < 60000))
        }
        // Adapter rows come first, so when the dedup below finds two rows with the same key, the
        // adapter copy wins over the database copy.
        val combinedUnsentList = unsentFromAdapter + unsentFromDb

        val uniqueUnsent = HashSet<String?>()
        val deduplicatedUnsent = ArrayList<ChatMessage>()
        for (msg in combinedUnsentList) {
            // The key is the clientId when it is non-blank, otherwise the id as text.
            val clientIdOrId = if (!msg.clientId.isNullOrBlank()) msg.clientId else msg.id.toString()
            if (uniqueUnsent.add(clientIdOrId)) {
                deduplicatedUnsent.add(msg)
            }
        }

        val uniqueUnsentFinal = ArrayList<ChatMessage>()
        for (unsent in deduplicatedUnsent) {
            var isDuplicate = false
            for (serverMsg in sortedMessages) {
                if ((!unsent.clientId.isNullOrBlank() && unsent.clientId == serverMsg.clientId) ||
                    unsent.id == serverMsg.id) {
                    isDuplicate = true
                    break
                }
                // A row is also treated as already delivered when the user's own server message
                // has identical text and either time field pair passes `ChatActivity.isSameUser`.
                if (serverMsg.isSentBy(uname) && !serverMsg.message.isNullOrBlank() && !unsent.message.isNullOrBlank()) {
                    val sameText = serverMsg.message == unsent.message
                    val sameUser = ChatActivity.isSameUser(serverMsg.time, unsent.time) ||
                                   ChatActivity.isSameUser(serverMsg.formattedTime, unsent.formattedTime)
                    if (sameText && sameUser) {
                        isDuplicate = true
                        break
                    }
                }
            }
            if (isDuplicate) {
                // Only duplicates with large ids are deleted from the local database; other
                // duplicates are simply dropped from the list.
                if (unsent.id >= 1000000000000L) {
                    LocalChatDatabase.getInstance(this).deleteMessage(unsent.id)
                }
            } else {
                uniqueUnsentFinal.add(unsent)
            }
        }

        // Upload progress and send status are copied from the previous list, because a database
        // copy may hold a stale status.
        for (dbMsg in uniqueUnsentFinal) {
            val match = originalMessages.find { it.id == dbMsg.id ||
                (!it.clientId.isNullOrBlank() && it.clientId == dbMsg.clientId) }
            if (match != null) {
                dbMsg.uploadProgress = match.uploadProgress
                dbMsg.sendStatus = match.sendStatus
            }
        }

        // This count is taken before the list is rebuilt, so the scroll action can compare the old
        // and new sizes.
        val countBeforeSync = messages.size

        messages.clear()
        messages.addAll(sortedMessages)

        // if any upload/sending is still active/pending, readd local items
        val hasActiveUploads = MediaUploadManager.countActive() > 0
        val hasActivePending = uniqueUnsentFinal.any { it.id >= 1000000000000L ||
            it.sendStatus in listOf("pending", "uploading", "waiting_network", "stopped") ||
            (nowCheck - it.id < 60000) }

        // When the server returned nothing and no upload or pending row is active, the leftover
        // unsent rows are deleted from the database rather than shown. In every other case they
        // are appended after the server rows.
        if (sortedMessages.isEmpty() && !hasActiveUploads && !hasActivePending) {
            if (uniqueUnsentFinal.isNotEmpty()) {
                for (m in uniqueUnsentFinal) {
                    LocalChatDatabase.getInstance(this).deleteMessage(m.id)
                }
            }
        } else {
            messages.addAll(uniqueUnsentFinal)
        }

        // Refresh chat theme if key has changed
        val freshKey = getChatKey()
        if (freshKey != currentKey) {
            applyChatTheme(freshKey)
        }

        val layoutManager = binding.rvMessages.layoutManager as? LinearLayoutManager
        val firstVis = layoutManager?.findFirstVisibleItemPosition() ?: -1
        val isScrolling = binding.rvMessages.scrollState != RecyclerView.SCROLL_STATE_IDLE
        // The list counts as at the bottom if it cannot scroll further down, or if the first
        // visible position has reached the old last index (for example, 20 old rows with position
        // 19 visible). A missing layout manager yields -1, which leaves only the first test.
        val wasAtBottom = !binding.rvMessages.canScrollVertically(1) || (oldSize > 0 && firstVis >= oldSize - 1)

        // Refresh the message list with the scroll state captured above
        updateMessageList(ScrollToBottomAction(
            this,
            countBeforeSync,
            hasNewMessages,
            wasAtBottom,
            isScrolling,
            sortedMessages
        ))

        val pinnedMessages = messages.filter { it.isMessagePinned && !it.isMessageDeleted }
        if (pinnedMessages.isNotEmpty()) {
            binding.cardChatPinned.visibility = View.VISIBLE
            // `retryCount` serves as the index of the pinned message to show and wraps to 0 once
            // it runs past the end. With 3 pinned messages and `retryCount` 3, the first message
            // is shown with the label " (1/3)".
            if (retryCount >= pinnedMessages.size) retryCount = 0
            val msg = pinnedMessages[retryCount]
            // The label falls back from text to photo, voice note, document (using the file name,
            // else "Document") and finally a generic label. Text equal to the unsent placeholder
            // is skipped.
            val text = if (!msg.message.isNullOrBlank() && msg.message != "This message was unsent") msg.message
                       else if (!msg.imagePath.isNullOrBlank()) "\ud83d\udcf7 Photo"
                       else if (!msg.audioPath.isNullOrBlank()) "\ud83c\udf99\ufe0f Voice note"
                       else if (!msg.filePath.isNullOrBlank()) "\ud83d\udcc4 ${msg.fileName ?: "Document"}"
                       else "Pinned message"

            val extra = if (pinnedMessages.size > 1) " (${retryCount + 1}/${pinnedMessages.size})" else ""
            binding.tvChatPinnedMessage.text = text + extra

            // Each listener gets its own copy of the pinned list, with byte 0 for the card and
            // byte 1 for the close button.
            binding.cardChatPinned.setOnClickListener(PinnedMessageClickListener(ArrayList(pinnedMessages), this, 0.toByte()))
            binding.btnCloseChatPinned.setOnClickListener(PinnedMessageClickListener(ArrayList(pinnedMessages), this, 1.toByte()))
        } else {
            binding.cardChatPinned.visibility = View.GONE
        }
    }
    result.onFailure {
        refreshOnUi()
        // The local cache is loaded only when nothing is on screen, so a failed fetch never
        // replaces messages already shown.
        if (messages.isEmpty()) loadLocalCachedMessages(true)
    }
}

/**
 * `delay` suspends and checks for cancellation, so cancelling the scope ends the loop during its
 * one-second wait.
 */
internal suspend fun ChatActivity.keepHeaderUpdated(scope: CoroutineScope) {
    while (scope.isActive) {
        updateHeaderStatus()
        delay(1000)
    }
}
