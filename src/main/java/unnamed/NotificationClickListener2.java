/*
 * Click handler for one notification row. Both variants first mark an unread notification as read
 * and hide the row's unread dot, then hand the notification to an adapter callback. Variant 0
 * calls the moderation listener; any other variant calls the follow listener.
 */
package unnamed;

import android.view.View;

import com.melroza.gc365.api.SocialNotification;

public final class NotificationClickListener2 implements View.OnClickListener {
    public final byte variant;
    public final SocialNotification notification;
    public final InstagramNotificationViewHolder holder;
    public final InstagramNotificationAdapter adapter;

    public NotificationClickListener2(SocialNotification socialNotification, InstagramNotificationViewHolder instagramNotificationViewHolder, InstagramNotificationAdapter instagramNotificationAdapter, byte b) {
        this.variant = b;
        this.notification = socialNotification;
        this.holder = instagramNotificationViewHolder;
        this.adapter = instagramNotificationAdapter;
    }

    @Override
    public final void onClick(View it) {
        byte variant = this.variant;
        InstagramNotificationAdapter adapter = this.adapter;
        InstagramNotificationViewHolder instagramNotificationViewHolder = this.holder;
        SocialNotification socialNotification = this.notification;
        switch (variant) {
            case 0:
                // Read state and the dot change only on the first click; later clicks go straight
                // to the callback.
                if (!socialNotification.is_read()) {
                    socialNotification.set_read(true);
                    // 8 is View.GONE, so the dot also stops taking layout space.
                    instagramNotificationViewHolder.binding.viewUnreadDot.setVisibility(8);
                }
                // The callback runs after the local state change, so it already sees the
                // notification as read.
                adapter.moderationListener.invoke(socialNotification);
                return;
            default:
                if (!socialNotification.is_read()) {
                    socialNotification.set_read(true);
                    instagramNotificationViewHolder.binding.viewUnreadDot.setVisibility(8);
                }
                adapter.followListener.invoke(socialNotification);
                return;
        }
    }
}
