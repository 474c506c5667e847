/*
 * Resumes video playback in a PulseViewerActivity once a specific bottom sheet is detached, and
 * then removes itself. The kind byte selects which sheet to watch, and onFragmentDetached ignores
 * every other fragment and leaves the callback registered for them.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.melroza.gc365.ui.activities.PulseViewerActivity;

public final class PulseViewerCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
    // 0: emoji picker sheet, otherwise: viewers sheet.
    public final byte kind;
    public final PulseViewerActivity activity;

    public PulseViewerCallbacks(PulseViewerActivity pulseViewerActivity, byte kind) {
        this.kind = kind;
        this.activity = pulseViewerActivity;
    }

    @Override
    public final void onFragmentDetached(FragmentManager manager, Fragment fragment) {
        switch (this.kind) {
            case 0:
                PulseViewerActivity pulseViewerActivity = this.activity;
                if (fragment instanceof EmojiPickerSheet) {
                    // Playback resumes only if the reply field is not focused and no long press or
                    // multi-touch is active. The callback unregisters either way, so it fires only
                    // once.
                    if (!pulseViewerActivity.isReplyFocused && !pulseViewerActivity.isLongPressing && !pulseViewerActivity.isMultiTouch) {
                        pulseViewerActivity.resumePlayback();
                    }
                    pulseViewerActivity.getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(this);
                    return;
                }
                return;
            default:
                // For the viewers sheet, playback resumes with no gesture or focus checks.
                PulseViewerActivity pulseViewerActivity2 = this.activity;
                if (fragment instanceof ViewersBottomSheet) {
                    pulseViewerActivity2.resumePlayback();
                    pulseViewerActivity2.getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(this);
                    return;
                }
                return;
        }
    }
}
