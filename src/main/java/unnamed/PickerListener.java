/*
 * Function1 callback for taps in CommunityImagePickerActivity's grid. It casts the tapped object
 * to PickerMediaItem, calls selectMedia for kind 0 or toggleSelection for any other kind, and
 * returns Unit.
 */
package unnamed;

import com.melroza.gc365.ui.activities.CommunityImagePickerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Grid taps of the community post picker. kind 0 (a tap outside multi-select) shows the item in
 * the crop preview as the only selection; kind 1 (a tap in multi-select, or on the badge) adds the
 * item to the numbered selection or removes it.
 */
public final class PickerListener implements Function1 {
    public final CommunityImagePickerActivity activity;
    public final byte kind;

    public PickerListener(CommunityImagePickerActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a PickerMediaItem; anything else fails the cast before either call.
        PickerMediaItem item = (PickerMediaItem) obj;
        if (this.kind == 0) {
            this.activity.selectMedia(item);
        } else {
            this.activity.toggleSelection(item);
        }
        return Unit.INSTANCE;
    }
}
