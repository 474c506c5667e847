/*
 * Parameter order picks the constructor and so the action. (flag, activity) sets clearHistory
 * false, (activity, flag) sets it true, and invoke branches on that field. The same flag field
 * means "is the assistant" in one case and "memory reset" in the other.
 */
package unnamed;

import android.content.Intent;

import com.melroza.gc365.ui.activities.MediaViewerActivity;
import com.melroza.gc365.ui.activities.UserProfileActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

/**
 * Two actions of the contact profile. Built as (isAi, activity) it is the avatar tap: a contact's
 * picture opens full screen, the assistant's does nothing. Built as (activity, reset) it is the
 * confirmed "Clear History" / "Reset AI Memory": the local conversation with the user is deleted.
 */
public final class ClickAction implements Function0 {
    public final UserProfileActivity activity;
    public final boolean flag;
    public final boolean clearHistory;

    public ClickAction(boolean isAi, UserProfileActivity activity) {
        this.activity = activity;
        this.flag = isAi;
        this.clearHistory = false;
    }

    public ClickAction(UserProfileActivity activity, boolean reset) {
        this.activity = activity;
        this.flag = reset;
        this.clearHistory = true;
    }

    @Override
    public final Object invoke() {
        UserProfileActivity activity = this.activity;
        if (this.clearHistory) {
            // Deletes the local conversation for the profile's username, then shows a success
            // toast whose wording depends on the flag.
            LocalChatDatabase.getInstance(activity).deleteConversation(activity.username);
            ErrorNotifier.showToastOnActivity(activity, this.flag ? "AI memory reset" : "Chat history cleared", ToastType.SUCCESS);
        } else if (!this.flag && activity.avatarUrl != null && !StringsKt.isBlank(activity.avatarUrl)) {
            Intent intent = new Intent(activity, MediaViewerActivity.class);
            intent.putExtra("EXTRA_IMAGE_URL", activity.avatarUrl);
            intent.putExtra("EXTRA_SENDER_NAME", activity.username);
            activity.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}
