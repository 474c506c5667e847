/*
 * Turns taps in the notifications list into navigation from NotificationsActivity. Kind 1 opens
 * the sender's profile, and kind 2 takes a post id and opens that post. Every other kind first
 * launches markNotificationRead in the activity's lifecycle scope, then opens the linked post or,
 * except for kind 4, the sender's profile. openProfile is the shared helper and needs a non-empty
 * sender username.
 */
package unnamed;

import android.content.Intent;

import com.melroza.gc365.api.SocialNotification;
import com.melroza.gc365.ui.activities.NotificationsActivity;
import com.melroza.gc365.ui.activities.PostDetailActivity;
import com.melroza.gc365.ui.activities.SocialProfileActivity;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Row callbacks of the notifications list, in the adapter's constructor order: 0 row click
 * (followListener), 1 avatar click (reviewListener), 2 post thumbnail with the post id
 * (announcementListener), 3 review button (avatarListener), 4 announcement row (moderationListener).
 * A notification about a post opens that post; any other opens the sender's profile. A tapped row
 * is marked read on the server.
 */
public final class NotificationCallback implements Function1 {
    public final byte kind;
    public final NotificationsActivity activity;

    public NotificationCallback(NotificationsActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        NotificationsActivity activity = this.activity;
        switch (this.kind) {
            case 1:
                openProfile(activity, (SocialNotification) obj);
                break;
            case 2: {
                // The post thumbnail of a notification row passes the post id.
                Intent intent = new Intent(activity, PostDetailActivity.class);
                // obj must be a Long here; any other type fails the cast.
                intent.putExtra("EXTRA_POST_ID", ((Long) obj).longValue());
                activity.startActivity(intent);
                break;
            }
            // Kinds 0, 3 and 4, and any unknown kind, share this path.
            default: {
                SocialNotification notification = (SocialNotification) obj;
                // The row is already shown read: the server is told too.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, cont) -> NotificationMarkReadJobKt.markNotificationRead(activity, notification, cont));
                Long postId = notification.getPost_id();
                // Only a positive post id counts. A null, 0 or -1 falls through to the profile,
                // and kind 4 then stays on this screen.
                if (postId != null && postId > 0) {
                    Intent intent = new Intent(activity, PostDetailActivity.class);
                    intent.putExtra("EXTRA_POST_ID", postId.longValue());
                    activity.startActivity(intent);
                } else if (this.kind != 4) {
                    openProfile(activity, notification);
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }

    private static void openProfile(NotificationsActivity activity, SocialNotification notification) {
        String username = notification.getSender_username();
        // A null or empty username returns without navigating.
        if (username == null || username.isEmpty()) {
            return;
        }
        Intent intent = new Intent(activity, SocialProfileActivity.class);
        intent.putExtra("extra_username", username);
        // The name and avatar extras are added only when present, so the profile screen may
        // receive the username alone.
        if (notification.getFull_name() != null) {
            intent.putExtra("extra_full_name", notification.getFull_name());
        }
        if (notification.getProfile_pic() != null) {
            intent.putExtra("extra_avatar_url", notification.getProfile_pic());
        }
        activity.startActivity(intent);
    }
}
