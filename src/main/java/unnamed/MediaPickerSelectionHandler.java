/*
 * Handles a media item chosen in PulseMediaPickerActivity; kind selects the behaviour. With kind
 * 0, outside multi-select mode, the item is returned as the activity result: its URI as data, a
 * one-element URI list, the video flag and the duration, sent with code -1 before the activity
 * finishes. In multi-select mode, kind 0 only toggles the item. Any other kind switches
 * multi-select mode on if needed, refreshes the selection UI and adapter, and then toggles the
 * item. invoke always returns Unit.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.melroza.gc365.ui.activities.PulseMediaPickerActivity;

import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;

public final class MediaPickerSelectionHandler implements Function1 {
    public final byte kind;

    public final PulseMediaPickerActivity activity;

    public MediaPickerSelectionHandler(PulseMediaPickerActivity pulseMediaPickerActivity, byte b) {
        this.kind = b;
        this.activity = pulseMediaPickerActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        PulseMediaPickerActivity pulseMediaPickerActivity = this.activity;
        // The argument must be a PickerMediaItem, otherwise the cast throws ClassCastException.
        PickerMediaItem mediaItem = (PickerMediaItem) obj;
        switch (this.kind) {
            case 0:
                Uri uri = mediaItem.uri;
                // Outside selection mode a tap returns the item right away
                if (!pulseMediaPickerActivity.multiSelectMode) {
                    Intent intent = new Intent();
                    intent.setData(uri);
                    // The same URI is also supplied as a single-element list under
                    // "extra_media_uris", so readers of either the data field or the list receive
                    // it.
                    intent.putParcelableArrayListExtra("extra_media_uris", CollectionsKt.arrayListOf(new Uri[]{uri}));
                    intent.putExtra("extra_is_video", mediaItem.isVideo);
                    intent.putExtra("extra_duration_ms", mediaItem.durationMs);
                    // -1 is Activity.RESULT_OK. The result must be set before finish() so it is
                    // delivered to the caller.
                    pulseMediaPickerActivity.setResult(-1, intent);
                    pulseMediaPickerActivity.finish();
                } else {
                    pulseMediaPickerActivity.toggleSelection(mediaItem);
                }
                break;
            default:
                // A long press enters selection mode before toggling the item
                if (!pulseMediaPickerActivity.multiSelectMode) {
                    // The flag is set before the UI refresh and adapter redraw so both already see
                    // multi-select mode.
                    pulseMediaPickerActivity.multiSelectMode = true;
                    pulseMediaPickerActivity.updateSelectionUi();
                    // Redraws every row, since switching mode changes how all items are displayed.
                    pulseMediaPickerActivity.adapter.notifyDataSetChanged();
                }
                // The toggle runs after the mode switch, so a long-pressed item becomes the first
                // selection.
                pulseMediaPickerActivity.toggleSelection(mediaItem);
                break;
        }
        return unit;
    }
}
