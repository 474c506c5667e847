/*
 * Handles the social profile screen's taps by kind. Each branch reads the state the activity
 * holds, such as avatarUrl, username, following and followersCount, at the moment of the tap. The
 * follow branch first changes the screen through SocialProfileFollowToggle and then launches the
 * server call in the activity's lifecycle scope. That call gets the earlier values so it can
 * restore them if the request fails.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.melroza.gc365.ui.activities.MediaViewerActivity;
import com.melroza.gc365.ui.activities.SocialProfileActivity;

import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Clicks of the social profile screen. kind 0 closes it, 1 opens the avatar full screen, 2 and 3
 * open the followers and following sheet on that tab, and 4 toggles following.
 */
public final class SocialProfileClickListener implements View.OnClickListener {
    public final byte kind;
    public final SocialProfileActivity activity;

    public SocialProfileClickListener(SocialProfileActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SocialProfileActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.finish();
                return;
            case 1: {
                String url = activity.avatarUrl;
                // Without a picture there is nothing to enlarge.
                if (url == null || StringsKt.isBlank(url)) {
                    return;
                }
                Intent intent = new Intent(activity, MediaViewerActivity.class);
                intent.putExtra("EXTRA_IMAGE_URL", url);
                // The display name goes along so the media viewer can label the picture with its
                // owner.
                intent.putExtra("EXTRA_SENDER_NAME", activity.fullName);
                activity.startActivity(intent);
                return;
            }
            case 2:
            case 3: {
                AudienceSheetFragment sheet = new AudienceSheetFragment();
                Bundle arguments = new Bundle();
                // The sheet learns whose audience to list only through this argument, read by the
                // fragment after it is shown.
                arguments.putString("ARG_USERNAME", activity.username);
                // Tab 0 lists followers, tab 1 the followed users.
                arguments.putInt("ARG_INITIAL_TAB", this.kind == 2 ? 0 : 1);
                sheet.setArguments(arguments);
                sheet.show(activity.getSupportFragmentManager(), "AudienceSheet");
                return;
            }
            // Kind 4, and any other kind not listed above, toggles following.
            default: {
                boolean previousFollowing = activity.following;
                // Both values are captured before the toggle below changes them; these captured
                // values are what toggleFollow would restore.
                int previousFollowers = activity.followersCount;
                // The button and count change at once; toggleFollow restores these values when
                // the server refuses.
                new SocialProfileFollowToggle(activity, (byte) 0).invoke();
                // The username is read once here, so the request targets the profile shown at the
                // time of the tap.
                String target = activity.username;
                Function2 block = (scope, continuation) -> FollowToggleCoroutineKt.toggleFollow(activity, previousFollowing, previousFollowers, target, (kotlin.coroutines.Continuation) continuation);
                // Tied to the activity's lifecycle, so the request is cancelled if the screen is
                // destroyed while it is still running.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
                return;
            }
        }
    }
}
