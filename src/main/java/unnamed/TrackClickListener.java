/*
 * One listener class serves all three click targets of a track row, told apart by the kind byte
 * fixed at construction. onClick decides which of the adapter's two callbacks receives the row's
 * track.
 */
package unnamed;

import android.view.View;

import com.melroza.gc365.api.PulseMusicTrack;

import kotlin.jvm.functions.Function1;

/**
 * Clicks on a music track row: 0 the play button and 2 the row itself preview the track through
 * the adapter's track callback; 1 the select button picks it through the adapter's second callback.
 */
public final class TrackClickListener implements View.OnClickListener {
    public final byte kind;
    public final MultiTypeAdapter adapter;
    public final PulseMusicTrack track;

    public TrackClickListener(MultiTypeAdapter adapter, PulseMusicTrack track, byte b) {
        this.kind = b;
        this.adapter = adapter;
        this.track = track;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 1 goes to selectedItems, cast to a one-argument function; every other kind, 0 and 2
        // alike, falls through to callback.
        if (this.kind == 1) {
            ((Function1) adapter.selectedItems).invoke(track);
            return;
        }
        adapter.callback.invoke(track);
    }
}
