/*
 * Runnable that applies one realtime chat event to the chat screen registered in
 * RealtimeWebSocketManager.listener, doing nothing when no screen is registered. The two-argument
 * constructor selects the read-receipt path (variant 1): it marks the listener user's own messages
 * in the open conversation as read. The four-argument constructor selects the refresh path
 * (variant 0): it reloads the chat when the event concerns the open chat. When that chat is the
 * event's conversation, the refresh path also resets paging and header state first.
 */
package unnamed;

import com.melroza.gc365.api.ChatMessage;
import com.melroza.gc365.ui.activities.ChatActivity;

import java.util.ArrayList;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ChatUpdateTask implements Runnable {
    /**
     * Fixed by the constructor used: 0 for the refresh path, 1 for the read-receipt path.
     */
    public final byte variant;
    public final String conversationId;
    public final String senderId;

    public ChatUpdateTask(String conversationId, String senderId) {
        this.variant = (byte) 1;
        this.conversationId = conversationId;
        this.senderId = senderId;
    }

    @Override
    public final void run() {
        byte variant = this.variant;
        String senderId = this.senderId;
        String conversationId = this.conversationId;
        switch (variant) {
            case 0: {
                ActivityRef activityRef = RealtimeWebSocketManager.listener;
                if (activityRef != null) {
                    ChatActivity chatActivity = (ChatActivity) activityRef.activity;
                    // The event is relevant if either id matches the open chatType ignoring case,
                    // or if both the open chat and the sender are "global"; otherwise the screen
                    // is left untouched.
                    if (senderId.equalsIgnoreCase(chatActivity.chatType) || conversationId.equalsIgnoreCase(chatActivity.chatType) || (Intrinsics.areEqual(chatActivity.chatType, "global") && senderId.equals("global"))) {
                        // Only a conversationId match cancels the pending job and clears hasMore
                        // before the header and typing indicator are updated, so refreshChat then
                        // starts from a reset state.
                        if (conversationId.equalsIgnoreCase(chatActivity.chatType)) {
                            kotlinx.coroutines.Job coroutineJob = chatActivity.emojiPanel;
                            if (coroutineJob != null) {
                                coroutineJob.cancel(null);
                            }
                            chatActivity.hasMore = false;
                            chatActivity.updateHeaderStatus();
                            chatActivity.updateTypingIndicator();
                        }
                        ChatActivity.refreshChat(chatActivity);
                    }
                }
                return;
            }
            default: {
                ActivityRef activityRef = RealtimeWebSocketManager.listener;
                if (activityRef != null) {
                    // Boxed 1 is compared through Intrinsics.areEqual, so a message whose isRead
                    // is null also counts as unread and gets set to 1.
                    Integer read = 1;
                    ChatActivity chatActivity = (ChatActivity) activityRef.activity;
                    if (conversationId.equalsIgnoreCase(chatActivity.chatType)) {
                        ArrayList list = chatActivity.messages;
                        boolean changed = false;
                        int size = list.size();
                        int i = 0;
                        while (i < size) {
                            ChatMessage chatMessage = (ChatMessage) list.get(i);
                            i++;
                            // Only messages whose effective sender equals the listener's username,
                            // ignoring case, are marked, for example sender "Ana" with username
                            // "ana".
                            if (!Intrinsics.areEqual(chatMessage.isRead(), read) && StringsKt.equals(chatMessage.getEffectiveSender(), (String) activityRef.username, true)) {
                                chatMessage.setRead(read);
                                changed = true;
                            }
                        }
                        // The list is redrawn only if at least one message changed, so a repeated
                        // receipt costs no UI update.
                        if (changed) {
                            ChatActivity.updateMessageList(chatActivity, null, 3);
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * Selects the refresh path; the timestamp and payload arguments are not kept.
     */
    public ChatUpdateTask(String conversationId, String senderId, long timestamp, JSONObject payload) {
        this.variant = (byte) 0;
        this.conversationId = conversationId;
        this.senderId = senderId;
    }
}
