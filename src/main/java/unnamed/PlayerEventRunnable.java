/*
 * Holds two objects and an int so that a listener event can be replayed later through
 * ListenerSet.Event.invoke, with kind choosing the listener type. Through execute it can also act
 * as a menu-click action that forwards an event to a dispatcher's owner.
 */
package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class PlayerEventRunnable implements ListenerSet.Event, MenuClickListener {
    public final int index;

    public final byte kind;
    public final Object first;
    public final Object second;

    /**
     * Position-change form: kind 1, holding the old and new positions together with the index.
     */
    public PlayerEventRunnable(Player.PositionInfo positionInfo, Player.PositionInfo positionInfo2, int i) {
        this.kind = 1;
        this.index = i;
        this.first = positionInfo;
        this.second = positionInfo2;
    }

    public PlayerEventRunnable(Object first, Object second, int i, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.index = i;
    }

    @Override
    public void invoke(Object obj) {
        // Kind 0 goes to DefaultAnalyticsCollector.A; every other kind, including 1 from the
        // position constructor, takes the default branch to SimpleBasePlayer.H.
        switch (this.kind) {
            case 0:
                DefaultAnalyticsCollector.A((AnalyticsListener.EventTime) this.first, (MediaItem) this.second, this.index, (AnalyticsListener) obj);
                return;
            default:
                Player.PositionInfo oldPosition = (Player.PositionInfo) this.first;
                Player.PositionInfo newPosition = (Player.PositionInfo) this.second;
                Player.Listener listener = (Player.Listener) obj;
                SimpleBasePlayer.H(this.index, oldPosition, newPosition, listener);
        }
    }

    @Override // unnamed.MenuClickListener
    public Object execute() {
        EventDispatcher eventDispatcher = (EventDispatcher) this.first;
        EventContext eventContext = (EventContext) this.second;
        ConnectivityHolder listener = (ConnectivityHolder) eventDispatcher.owner;
        // The owner receives the index plus one, so an index of 0 arrives as 1, with false as the
        // last argument.
        listener.notifyEvent(eventContext, this.index + 1, false);
        // Always returns null, since the call is made only for its effect.
        return null;
    }
}
