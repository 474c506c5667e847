/*
 * Keeps an open chat in step with the server through a polling loop. If the message list is empty,
 * it is first filled from the local cache. Each round then fetches a delta after the highest
 * confirmed message id. The delta's presence, read receipts, chat clearing, deletions and new or
 * changed messages are applied to activity.messages, the local database and the views. An
 * exception inside a round is swallowed and the loop carries on. Rounds are spaced 900 ms apart
 * while activity is recent, otherwise 2500 ms apart.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import com.melroza.gc365.api.ChatMessage
import com.melroza.gc365.api.SyncDeltaResponse
import com.melroza.gc365.ui.activities.ChatActivity
import com.melroza.gc365.webrtc.CallSignalingHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class ChatSyncCoroutine(private val activity: ChatActivity) {
    final suspend fun CoroutineScope.run() {
        // list is the same object as activity.messages, so the clear and edits below change the
        // activity's list directly.
        val list: MutableList<ChatMessage> = activity.messages;
        if (list.isEmpty()) {
            activity.loadLocalCachedMessages(true);
        }
        activity.refreshOnUi();
        
        while (isActive) {
            try {
                // The cursor is the largest positive id among messages that are not pending, so
                // queued local sends never move it. An empty list gives 0.
                var maxId: Long = 0;
                for (msg in list) {
                    if (msg.id > 0 && msg.sendStatus != "pending") {
                        val msg_id: Long = msg.id;
                        maxId = Math.max(maxId, msg_id);
                    }
                }
                val syncDelta: SyncDeltaResponse?;
                // A failed result becomes null, and nothing is applied this round.
                syncDelta = activity.repository.fetchAroundSuspend(maxId, activity.chatType).getOrNull();
                if (syncDelta != null) {
                    // Peer presence and typing state
                    val presence = syncDelta.target_presence;
                    if (presence != null) {
                        val online = presence.isOnline;
                        val typing = presence.isTyping;
                        val lastSeen = presence.last_seen?.takeIf { !it.isBlank() };
                        val lastActive = presence.last_active_formatted?.takeIf { !it.isBlank() };
                        // last_seen is used only when it parses with the "yyyy-MM-dd HH:mm:ss"
                        // pattern. Otherwise the order is last_active_formatted, then raw
                        // last_seen, then the current lastSeenText. For example, an unparsable
                        // last_seen with last_active "Active now" gives "Active now".
                        val statusText = if (!lastSeen.isNullOrBlank() && runCatching { java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).parse(lastSeen) }.getOrNull() != null) {
                            lastSeen;
                        } else {
                            lastActive ?: lastSeen ?: activity.lastSeenText;
                        };
                        if (typing) {
                            // While the peer is typing, lastSendAttemptMillis is refreshed, which
                            // keeps the delay below at 900 ms.
                            activity.lastSendAttemptMillis = System.currentTimeMillis();
                        }
                        // Views are redrawn only when a presence value differs. A blank statusText
                        // keeps the previous lastSeenText.
                        if (activity.isPeerOnline != online || activity.hasMore != typing || activity.lastSeenText != statusText) {
                            activity.isPeerOnline = online;
                            activity.hasMore = typing;
                            if (!statusText.isNullOrBlank()) {
                                activity.lastSeenText = statusText;
                            }
                            activity.updatePresenceViews();
                            activity.updateSubtitle();
                        }
                    }

                    // Read receipts
                    val readIds = syncDelta.read_msg_ids;
                    if (readIds != null && !readIds.isEmpty()) {
                        var changed = false;
                        for (message in list) {
                            // Only unread messages are marked read. Each one is saved to the
                            // database on its own, and the list is rendered once afterwards.
                            if (readIds.contains(message.id) && message.isRead == 0) {
                                message.isRead = 1;
                                activity.repository.dbHelper.insertSingleMessage(org.json.JSONObject(activity.repository.gson.toJson(message)), activity.chatType);
                                changed = true;
                            }
                        }
                        if (changed) {
                            activity.renderMessages();
                        }
                    }

                    // Clearing needs a non-empty list, so a repeated chat_cleared flag after the
                    // list is empty does nothing.
                    if (syncDelta.chat_cleared && !list.isEmpty()) {
                        list.clear();
                        activity.renderMessages();
                        activity.repository.dbHelper.deleteConversation(activity.chatType);
                    }

                    // Messages deleted on the server
                    val deletedIds = syncDelta.deleted_message_ids;
                    if (deletedIds != null && !deletedIds.isEmpty()) {
                        // The removed snapshot drives both the in-memory removal and the database
                        // deletes, which run on the IO dispatcher after the UI has been
                        // re-rendered.
                        val removed = activity.messages.filter { deletedIds.contains(it.id) };
                        if (!removed.isEmpty()) {
                            activity.messages.removeAll(removed);
                            activity.renderMessages();
                            activity.lifecycleScope.launch(Dispatchers.IO) {
                                removed.forEach { activity.repository.dbHelper.deleteMessage(it.id) };
                            };
                        }
                    }

                    val messages = syncDelta.messages;
                    if (messages != null && !messages.isEmpty()) {
                        // Every returned message is cached, including deleted or unsent ones,
                        // before the display filtering.
                        activity.cacheMessages(messages);
                        val visible = messages.filter {
                            !it.isMessageDeleted
                                    && !it.message.equals("This message was unsent", ignoreCase = true)
                                    && !it.message.equals("This message was deleted", ignoreCase = true)
                        };
                        val filtered = CallSignalingHelper.filterChatMessages(visible);
                        if (!filtered.isEmpty()) {
                            // A message counts as new only if no existing message matches it by id
                            // or by a non-blank clientId. This stops a locally sent copy from
                            // being duplicated when the server returns it.
                            val newMessages = filtered.filter { msg ->
                                activity.messages.none { existing ->
                                    existing.id == msg.id
                                            || (!existing.clientId.isNullOrBlank() && existing.clientId == msg.clientId)
                                }
                            };
                            // When any message in the batch is new, changed copies of existing
                            // messages in that same batch are not replaced this round.
                            if (!newMessages.isEmpty()) {
                                activity.lastSendAttemptMillis = System.currentTimeMillis();
                                val myId = activity.repository.getUsername();
                                // Incoming message from the peer: chime and clear the typing state
                                if (newMessages.any { !it.isSentBy(myId) }) {
                                    SoundEffectsManager.getInstance(activity).playSound("chime", false);
                                    activity.typingJob?.cancel();
                                    activity.hasMore = false;
                                    activity.updatePresenceViews();
                                    activity.updateSubtitle();
                                }
                                activity.onNewMessagesSynced();
                            }
                            else {
                                // Replace changed copies of messages already shown
                                var changed = false;
                                for (msg in filtered) {
                                    val index = activity.messages.indexOfFirst { existing ->
                                        existing.id == msg.id
                                                || (!existing.clientId.isNullOrBlank() && existing.clientId == msg.clientId)
                                    };
                                    // A message is replaced only when the server copy is not equal
                                    // to the shown one, so unchanged rounds cause no re-render.
                                    if (index != -1 && activity.messages[index] != msg) {
                                        activity.messages[index] = msg;
                                        changed = true;
                                    }
                                }
                                if (changed) {
                                    activity.renderMessages();
                                }
                            }
                        }
                    }
                }
            }
            catch (e: Exception) {
                // Failed sync rounds are retried on the next tick
            }
            val delayMs: Long;
            // For example, with hasMore false and the last activity 20 s ago, the delay is 2500
            // ms. At 10 s ago, or while hasMore is true, it is 900 ms.
            if (!activity.hasMore && System.currentTimeMillis() - activity.lastSendAttemptMillis >= 15000L) {
                delayMs = 2500L;
            }
            else {
                delayMs = 900L;
            }
            delay(delayMs);
        }
    }
}
