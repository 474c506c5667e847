/*
 * Forwards a no-argument callback to UiActionTask2. The stored target is cast to the screen type
 * its tag expects, and that task's result is returned. A target of the wrong type for its tag
 * fails with a ClassCastException when invoked, not at construction.
 */
package unnamed;


import com.melroza.gc365.ui.activities.CropImageActivity;
import com.melroza.gc365.ui.activities.MediaStagerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * No-argument callback picked by tag; target is the screen it serves. Tag 8: the crop screen's
 * Apply/Done action (saves the crop and returns it, UiActionTask2 kind 8). Tag 11: the media
 * stager's emoji-picker backspace, deleting the character before the caption's cursor (UiActionTask2
 * kind 11). Tag 12: the music picker's track list only reads target (the sheet). Tag 14: the
 * audience list asks whether rows offer "Follow Back", which is the case on the Followers tab
 * (tab 0; UiActionTask2's last kind).
 */
public final class StagerEmojiCallback implements Function0 {
    public final Object target;
    public final byte tag;

    public StagerEmojiCallback(Object target, byte tag) {
        this.target = target;
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        // Each handled tag is passed on unchanged as the UiActionTask2 kind, so the two numberings
        // must stay in step. Any tag not listed does nothing and returns Unit.
        switch (this.tag) {
            case 8:
                return new UiActionTask2((CropImageActivity) this.target, (byte) 8).invoke();
            case 11:
                return new UiActionTask2((MediaStagerActivity) this.target, (byte) 11).invoke();
            case 14:
                return new UiActionTask2((AudienceSheetFragment) this.target, (byte) 14).invoke();
            default:
                return Unit.INSTANCE;
        }
    }
}
