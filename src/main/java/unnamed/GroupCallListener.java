/*
 * Listens to peer connection state changes for a squad call. When a connection fails or closes, it
 * removes that participant from the activity's participant list on the UI thread and refreshes the
 * grid.
 */
package unnamed;

import com.melroza.gc365.ui.activities.GroupCallActivity;

import org.webrtc.PeerConnection;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Connection state of one squad call participant: a failed or closed connection removes the
 * participant's tile.
 */
public final class GroupCallListener implements Function2<Object, Object, Unit> {
    public final GroupCallActivity activity;
    public final byte kind;

    public GroupCallListener(GroupCallActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object userId, Object state) {
        PeerConnection.PeerConnectionState connectionState = (PeerConnection.PeerConnectionState) state;
        // Every other state, including DISCONNECTED, leaves the tiles in place.
        if (connectionState == PeerConnection.PeerConnectionState.FAILED
                || connectionState == PeerConnection.PeerConnectionState.CLOSED) {
            activity.runOnUiThread(() -> {
                // Removing through the iterator allows deletion while iterating. Every remote tile
                // with a matching id goes, while the local tile is always kept.
                Iterator it = activity.participants.iterator();
                while (it.hasNext()) {
                    GroupCallTile tile = (GroupCallTile) it.next();
                    if (!tile.isLocal && tile.userId.equals(userId)) {
                        it.remove();
                    }
                }
                // The grid layout is recomputed before the adapter redraws all tiles.
                activity.updateGridLayout();
                activity.gridAdapter.notifyDataSetChanged();
            });
        }
        return Unit.INSTANCE;
    }
}
