/*
 * Click listener that forwards any click to the activity's overlay close call; the clicked view is
 * not used.
 */
package unnamed;

import android.view.View;

import com.melroza.gc365.ui.activities.ChatActivity;

/**
 * Click listener for views of the chat screen. Tag 5: a tap on the floating copy of the focused
 * message closes the message focus overlay.
 */
public final class ChatViewClickListener implements View.OnClickListener {
    public final byte kind;
    public final ChatActivity activity;

    public ChatViewClickListener(ChatActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Only the default branch exists, so every kind closes the overlay.
            default:
                this.activity.hideMessageFocusOverlay();
        }
    }
}
