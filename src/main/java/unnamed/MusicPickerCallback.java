/*
 * Reacts to a track tapped in MusicPickerSheet using the sheet's shared preview state.
 * currentTrackUrl marks the active preview, and stopPreview ends any playback before anything else
 * happens, so each tap stops the running preview before another can start.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwnerKt;

import com.melroza.gc365.api.PulseMusicTrack;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Track actions of the music picker sheet, given the tapped track: 0 starts the track's preview
 * (startPreview), or stops it when it is the one playing; 1 picks the track for the pulse and
 * closes the sheet.
 */
public final class MusicPickerCallback implements Function1 {
    public final byte kind;
    public final MusicPickerSheet sheet;

    public MusicPickerCallback(MusicPickerSheet sheet, byte b) {
        this.kind = b;
        this.sheet = sheet;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        PulseMusicTrack track = (PulseMusicTrack) obj;
        MusicPickerSheet sheet = this.sheet;
        if (this.kind == 0) {
            // currentTrackUrl holds the id of the track being previewed.
            boolean wasPlaying = track.getId().equals(sheet.currentTrackUrl);
            sheet.stopPreview();
            if (!wasPlaying) {
                // The tapped track is the selection; startPreview plays it from the cache once prepared.
                sheet.currentTrackUrl = track.getId();
                // Runs in the view lifecycle scope, so the preview coroutine is cancelled when the
                // sheet's view is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(sheet.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, cont) -> ActionCoroutineKt.startPreview(sheet, track, cont));
            }
            // Rows are redrawn in both branches so they match currentTrackUrl; a null adapter is
            // skipped.
            if (sheet.adapter != null) {
                sheet.adapter.notifyDataSetChanged();
            }
            return Unit.INSTANCE;
        }
        // For any kind other than 0, the preview stops before the listener gets the track. A null
        // onTrackSelected still lets the sheet dismiss.
        sheet.stopPreview();
        Function1 onTrackSelected = sheet.onTrackSelected;
        if (onTrackSelected != null) {
            onTrackSelected.invoke(track);
        }
        sheet.dismiss();
        return Unit.INSTANCE;
    }
}
