/*
 * Posted to run later; it calls one of the activity's call buttons, chosen by the flag fixed at
 * construction.
 */
package unnamed;

import com.melroza.gc365.ui.activities.ChatActivity;

/**
 * UI-thread update of the chat screen. Tag 1: starts the outgoing call, video when the flag is
 * set, voice otherwise.
 */
public final class ChatUiUpdate implements Runnable {
    public final byte kind;
    public final ChatActivity activity;
    public final boolean flag;

    public ChatUiUpdate(ChatActivity activity, boolean flag, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // The switch has only a default branch, so every kind starts a call.
            default:
                if (this.flag) {
                    this.activity.onVideoCallClicked();
                } else {
                    this.activity.onVoiceCallClicked();
                }
        }
    }
}
