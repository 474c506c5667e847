/*
 * One click listener shared by two screens. Each constructor fixes the action byte and what the
 * untyped target and payload fields hold, and onClick casts them back. Action 0 reports a tapped
 * notification with its adapter position, and action 1 moves the selection in the Pulse studio.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.api.SocialNotification;
import com.melroza.gc365.ui.activities.PulseStudioActivity;

public final class DispatchClickListener implements View.OnClickListener {
    public final byte action;
    public final Object target;
    public final int position;
    public final Object payload;

    /**
     * Action 0: the target is the notification adapter and the payload is the tapped notification.
     */
    public DispatchClickListener(InstagramNotificationAdapter target, SocialNotification payload, int position) {
        this.action = 0;
        this.target = target;
        this.payload = payload;
        this.position = position;
    }

    /**
     * Action 1: the target is the studio activity and the payload is the adapter to refresh once
     * the selection moves.
     */
    public DispatchClickListener(PulseStudioActivity target, int position, MixedContentAdapter payload) {
        this.action = 1;
        this.target = target;
        this.position = position;
        this.payload = payload;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        byte b = this.action;
        Object obj = this.payload;
        int i = this.position;
        Object obj2 = this.target;
        switch (b) {
            case 0:
                InstagramNotificationAdapter instagramNotificationAdapter = (InstagramNotificationAdapter) obj2;
                SocialNotification socialNotification = (SocialNotification) obj;
                instagramNotificationAdapter.postClickListener.invoke(socialNotification, Integer.valueOf(i));
                return;
            default:
                PulseStudioActivity pulseStudioActivity = (PulseStudioActivity) obj2;
                RecyclerView.Adapter adapter = (MixedContentAdapter) obj;
                // Tapping the item that is already selected is ignored. saveTrimState runs while
                // selectedIndex still names the old item, before the index moves and the list and
                // preview are redrawn.
                if (pulseStudioActivity.selectedIndex != i) {
                    pulseStudioActivity.saveTrimState();
                    pulseStudioActivity.selectedIndex = i;
                    adapter.notifyDataSetChanged();
                    pulseStudioActivity.updatePreview();
                    return;
                }
                return;
        }
    }
}
