/*
 * Handles a tap on a VIP video-quality row during a call. The premium flag is checked first, and
 * without it only an informational toast appears. With it, the row changes the activity's quality
 * badge text and asks the activity's WebRtcManager for a 1080p preset at 30 or 60 frames per
 * second. It then confirms the change with a toast.
 */
package unnamed;

import com.melroza.gc365.ui.activities.CallActivity;
import com.melroza.gc365.webrtc.VideoQualityPreset;
import com.melroza.gc365.webrtc.WebRtcManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The VIP rows of the call's video quality sheet: kind 0 Studio HD (1080p), kind 1 60 FPS. Without
 * VIP each row only says so; with VIP it sets the badge and the stream preset.
 */
public final class QualityClickListener implements Function0<Unit> {
    public final byte kind;
    public final CallActivity activity;
    /**
     * Fixed when the listener is built, so a later change of VIP status is only seen by a newly
     * created listener.
     */
    public final boolean isPremium;

    public QualityClickListener(byte kind, CallActivity activity, boolean isPremium) {
        this.kind = kind;
        this.activity = activity;
        this.isPremium = isPremium;
    }

    @Override
    public final Unit invoke() {
        CallActivity activity = this.activity;
        if (!isPremium) {
            ErrorNotifier.showToast(activity, kind == 0 ? "Studio HD is a \ud83d\udc51 VIP feature" : "60 FPS is a \ud83d\udc51 VIP feature", ToastType.INFO);
            return Unit.INSTANCE;
        }
        // The manager may be null; the badge and toast are still updated then, but no preset
        // reaches the stream.
        WebRtcManager manager = activity.webRtcManager;
        // Any kind other than 0 takes the 60 FPS branch.
        if (kind == 0) {
            activity.binding.tvCallQualityBadge.setText("1080p Studio HD");
            if (manager != null) {
                manager.setVideoQualityPreset(VideoQualityPreset.P1080_30FPS);
            }
            ErrorNotifier.showToast(activity, "Studio HD enabled (1080p)", ToastType.INFO);
        } else {
            activity.binding.tvCallQualityBadge.setText("1080p 60 FPS");
            if (manager != null) {
                manager.setVideoQualityPreset(VideoQualityPreset.P1080_60FPS);
            }
            ErrorNotifier.showToast(activity, "60 FPS Ultra-Smooth enabled", ToastType.INFO);
        }
        return Unit.INSTANCE;
    }
}
