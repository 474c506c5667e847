/*
 * One Runnable class drives two once-per-second loops by reposting itself through a Handler. The
 * tag picks both the cast of target and the loop. Tag 20 repeats only while the adapter still
 * points at this instance and some capsule is locked, and tag 15 only while the call is active.
 * Any other tag does nothing.
 */
package unnamed;

import com.melroza.gc365.api.ChatMessage;
import com.melroza.gc365.ui.activities.GroupCallActivity;

import java.util.List;
import java.util.Locale;

import kotlin.collections.SetsKt;

/**
 * Delayed task picked by tag. Tag 20 is MessageAdapter's once-per-second time-capsule countdown:
 * every capsule row gets a PAYLOAD_COUNTDOWN refresh (an unlocked one is then fully rebound), and
 * the task reposts itself while a capsule is still locked. Tag 15 is GroupCallActivity's call
 * timer (its timeoutTask): while the call is active it adds a second and shows "mm:ss" every
 * second.
 */
public final class RefreshTask implements Runnable {
    public final Object target;
    public final byte tag;

    public RefreshTask(Object target, byte tag) {
        this.target = target;
        this.tag = tag;
    }

    @Override
    public final void run() {
        switch (this.tag) {
            case 20: {
                MessageAdapter adapter = (MessageAdapter) this.target;
                // A task that was cancelled or replaced does nothing.
                if (adapter.refreshTask != this) {
                    return;
                }
                // Every capsule row is notified on each tick, locked or not; anyLocked alone
                // decides whether another tick follows.
                List current = adapter.getCurrentList();
                boolean anyLocked = false;
                for (int i = 0; i < current.size(); i++) {
                    ChatMessage message = (ChatMessage) current.get(i);
                    if (message.isTimeCapsule()) {
                        // The payload set is passed to the adapter's bind, so it can tell a
                        // countdown tick from a full change of the row.
                        adapter.notifyItemChanged(i, SetsKt.setOf("PAYLOAD_COUNTDOWN"));
                        if (message.isTimeCapsuleLocked()) {
                            anyLocked = true;
                        }
                    }
                }
                if (anyLocked) {
                    adapter.mainHandler.postDelayed(this, 1000L);
                } else {
                    // Nothing left to count down; startCountdownRefreshIfNeeded schedules a new
                    // task when a locked capsule appears.
                    adapter.refreshTask = null;
                }
                return;
            }
            case 15: {
                GroupCallActivity activity = (GroupCallActivity) this.target;
                // Once the call is inactive the task returns without reposting, which ends the
                // timer chain and leaves elapsedSeconds as it was.
                if (!activity.callActive) {
                    return;
                }
                activity.elapsedSeconds++;
                // For example, 125 seconds shows 02:05. Since %02d only sets a minimum width, 6000
                // seconds shows 100:00. Locale.US keeps the digits ASCII.
                activity.binding.tvCallTimer.setText(String.format(Locale.US, "%02d:%02d", activity.elapsedSeconds / 60, activity.elapsedSeconds % 60));
                // The timer counts ticks rather than reading a clock, so each delayed run adds
                // exactly one second whatever the real delay was.
                activity.handler.postDelayed(this, 1000L);
                return;
            }
            default:
                return;
        }
    }
}
