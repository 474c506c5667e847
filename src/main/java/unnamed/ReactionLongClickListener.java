package unnamed;

import android.view.View;

import com.melroza.gc365.ui.activities.PulseViewerActivity;

/**
 * Long presses of the pulse screens. kind 0 (viewer reaction buttons) opens the full emoji picker;
 * kind 1 (the pulses tab camera button) opens the text pulse composer instead of the studio.
 */
public final class ReactionLongClickListener implements View.OnLongClickListener {
    public final Object target;
    public final byte kind;

    public ReactionLongClickListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean onLongClick(View view) {
        if (this.kind == 0) {
            ((PulseViewerActivity) this.target).showEmojiPicker();
        } else {
            ((PulsesFragment) this.target).openTextComposer();
        }
        return true;
    }
}
