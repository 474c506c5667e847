/*
 * One listener class serves every button of the screen and picks its action by the kind byte it
 * was made with. It holds only that byte and the activity. Each branch returns right after its one
 * action. Any kind with no case of its own falls through to finishing the activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.melroza.gc365.R;
import com.melroza.gc365.ui.activities.MediaLinksDocsActivity;
import com.melroza.gc365.ui.activities.SettingsActivity;
import com.melroza.gc365.ui.activities.SocialProfileActivity;
import com.melroza.gc365.ui.activities.UserProfileActivity;
import com.melroza.gc365.util.AiCallHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlin.coroutines.EmptyCoroutineContext;
import unnamed.ErrorNotifier;

/**
 * Buttons of the contact profile screen. kind 0, 3, 6 and 7 close it (toolbar back, "Back to
 * Chat" and the close button), 4 and 8 open the chat, 1 opens the settings for the assistant, 2
 * sets up a voice call with the assistant (language and voice), 5 opens the community profile, 9 the shared media
 * timeline, and 10 asks before blocking the user.
 */
public final class ProfileActionListener implements View.OnClickListener {
    public final byte kind;
    public final UserProfileActivity activity;

    public ProfileActionListener(UserProfileActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        UserProfileActivity activity = this.activity;
        switch (this.kind) {
            case 1:
                activity.startActivity(new Intent(activity, SettingsActivity.class));
                return;
            case 2:
                // The setup dialog gets a DispatchingFunction of kind 8 for this activity as its
                // callback.
                AiCallHelper.showCallSetupDialog(activity, null, new DispatchingFunction(activity, (byte) 8));
                return;
            case 4:
            case 8:
                activity.openChat();
                return;
            case 5: {
                Intent intent = new Intent(activity, SocialProfileActivity.class);
                intent.putExtra("extra_username", activity.username);
                // The avatar extra is left out when there is no URL, so the receiving screen finds
                // it absent rather than null.
                if (activity.avatarUrl != null) {
                    intent.putExtra("extra_avatar_url", activity.avatarUrl);
                }
                activity.startActivity(intent);
                return;
            }
            case 9: {
                Intent intent = new Intent(activity, MediaLinksDocsActivity.class);
                intent.putExtra("extra_target_user", activity.username);
                // The name is read from what the profile header currently shows, not from a stored
                // field.
                intent.putExtra("extra_full_name", activity.binding.tvUserProfileFullName.getText().toString());
                activity.startActivity(intent);
                return;
            }
            case 10: {
                // Read once, so the dialog title, the server call and the toast all use the same
                // username.
                String username = activity.username;
                Function0 onConfirm = () -> {
                    Function2 block = (scope, continuation) -> activity.repository.setBlockedSuspend(username, true, (kotlin.coroutines.Continuation) continuation);
                    // GlobalScope is not tied to the activity, so the block call keeps running
                    // after finish() below closes the screen.
                    BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
                    // The toast and finish follow the launch at once, without waiting for the
                    // server's answer.
                    ErrorNotifier.showToastOnActivity(activity, "@" + username + " blocked", ToastType.SUCCESS);
                    activity.finish();
                    return Unit.INSTANCE;
                };
                ErrorNotifier.showConfirmationDialog(activity, "Block @" + username + "?",
                        "They will no longer be able to send you direct messages.", "Block", "Cancel",
                        R.drawable.ic_warning_amber, true, onConfirm);
                return;
            }
            // Any kind without a case, not only the listed close buttons, finishes the screen.
            default:
                activity.finish();
                return;
        }
    }
}
