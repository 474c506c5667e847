/*
 * Refreshes the chat screen after a room event by reaching the current ChatActivity through
 * RealtimeWebSocketManager.listener. Both task types act only when a listener is registered and
 * the room matches. A room matches when its name equals the activity's chatType ignoring case,
 * when the room is "global", or when the activity's chatType starts with "global" in any case.
 * Otherwise run returns without effect.
 */
package unnamed;

import com.melroza.gc365.ui.activities.ChatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;

public final class ChatRefreshTask implements Runnable {
    public final byte taskType;
    public final String roomName;

    public ChatRefreshTask(String str, byte b) {
        this.taskType = b;
        this.roomName = str;
    }

    @Override
    public final void run() {
        // 0 re-initialises the chat mode; any other type clears and reloads the messages
        switch (this.taskType) {
            case 0:
                ActivityRef ref = RealtimeWebSocketManager.listener;
                if (ref != null) {
                    String roomName = this.roomName;
                    // The registered reference must hold a ChatActivity; any other activity type
                    // makes this cast throw.
                    ChatActivity activity = (ChatActivity) ref.activity;
                    // For example, room "Sports" matches chatType "sports", and any room matches
                    // while chatType is "GLOBAL_EN".
                    if (roomName.equalsIgnoreCase(activity.chatType) || roomName.equalsIgnoreCase("global") || StringsKt.startsWith(activity.chatType, "global", true)) {
                        ChatActivity.initChatMode(activity);
                        return;
                    }
                    return;
                }
                return;
            default:
                ActivityRef ref2 = RealtimeWebSocketManager.listener;
                if (ref2 != null) {
                    String roomName2 = this.roomName;
                    ChatActivity activity2 = (ChatActivity) ref2.activity;
                    if (roomName2.equalsIgnoreCase(activity2.chatType) || roomName2.equalsIgnoreCase("global") || StringsKt.startsWith(activity2.chatType, "global", true)) {
                        activity2.messages.clear();
                        ChatActivity.updateMessageList(activity2, null, 3);
                        // The follow-up task runs on the main dispatcher inside the activity's
                        // lifecycle scope, so it is cancelled if that lifecycle is destroyed
                        // first.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity2), Dispatchers.getMain(), CoroutineStart.DEFAULT, new ChatActivityTask(activity2, null, (byte) 7));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
