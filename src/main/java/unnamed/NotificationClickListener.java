/*
 * Click listener for a notification row that forwards the bound notification to one of the host
 * adapter's two listeners. Kind 0 goes to the review listener and any other kind to the avatar
 * listener, so one class serves both click targets.
 */
package unnamed;

import android.view.View;

import com.melroza.gc365.api.SocialNotification;

public final class NotificationClickListener implements View.OnClickListener {
    public final InstagramNotificationAdapter $host;
    public final SocialNotification $notification;
    public final byte kind;

    public NotificationClickListener(InstagramNotificationAdapter instagramNotificationAdapter, SocialNotification socialNotification, byte b) {
        this.kind = b;
        this.$host = instagramNotificationAdapter;
        this.$notification = socialNotification;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.$host.reviewListener.invoke(this.$notification);
                return;
            default:
                this.$host.avatarListener.invoke(this.$notification);
                return;
        }
    }
}
