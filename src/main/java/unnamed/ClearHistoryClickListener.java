/*
 * Click handler on the user profile screen that opens a confirmation dialog for one of two
 * destructive actions.
 */
package unnamed;

import android.view.View;

import com.melroza.gc365.ui.activities.UserProfileActivity;
import com.melroza.gc365.R;

public final class ClearHistoryClickListener implements View.OnClickListener {
    public final UserProfileActivity activity;
    public final boolean resetMode;

    public ClearHistoryClickListener(UserProfileActivity activity, boolean resetMode) {
        this.activity = activity;
        this.resetMode = resetMode;
    }

    @Override
    public final void onClick(View v) {
        // resetMode picks all dialog text. True offers to reset the AI conversation and memory;
        // false offers to clear the chat history with the user named by activity.username.
        boolean reset = this.resetMode;
        String title = reset ? "Reset AI Conversation?" : "Clear Chat History?";
        UserProfileActivity activity = this.activity;
        String message = reset
                ? "Clear all chat messages and reset AI memory? GlobalAI will start a fresh conversation with your saved customizations."
                : "Clear all conversation messages with @" + activity.username + "? This action is permanent and cannot be undone.";
        String posBtn = reset ? "Reset AI Memory" : "Clear History";
        // The confirm action is a ClickAction built with the same activity and flag, so the dialog
        // and the operation it runs always agree.
        ErrorNotifier.showConfirmationDialog(activity, title, message, posBtn, "Cancel", R.drawable.ic_lock_check_green, true, new ClickAction(activity, reset));
    }
}
