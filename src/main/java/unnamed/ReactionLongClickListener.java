/*
 * One listener type serves two screens, and kind decides both what target is cast to and what the
 * long press does. Kind 0 needs a PulseViewerActivity as target and any other kind a
 * PulsesFragment. A mismatched target fails with a ClassCastException at the press.
 */
package unnamed;

import android.view.View;

import com.melroza.gc365.ui.activities.PulseViewerActivity;

import kotlin.collections.CollectionsKt;

/**
 * Long presses of the pulse screens. kind 0 (viewer reaction buttons) opens the full emoji picker;
 * kind 1 (the pulses tab camera button) offers the studio or the dual camera (DualCameraLaunchAction).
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
            PulsesFragment fragment = (PulsesFragment) this.target;
            // Both sheet rows carry a DualCameraLaunchAction on the same fragment, told apart only
            // by byte 0 or 1. The context is taken at press time through requireContext, so the
            // fragment must still be attached.
            ErrorNotifier.showOptionsBottomSheet(fragment.requireContext(), "Camera Pulse", CollectionsKt.listOf(
                    new OptionItem("Pulse Studio", "Photos and videos from your gallery", null, "", false, false, new DualCameraLaunchAction(fragment, (byte) 0)),
                    new OptionItem("Dual Camera (50/50 Shot)", "Snap 50/50 dual photo with front & rear cameras", null, "", false, false, new DualCameraLaunchAction(fragment, (byte) 1))));
        }
        // Returning true consumes the long press in both branches, so Android does not also
        // deliver a click to the same view.
        return true;
    }
}
