package unnamed;

import kotlin.jvm.functions.Function0;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import com.melroza.gc365.api.PulseItem;
import com.melroza.gc365.api.UserPulseGroup;
import com.melroza.gc365.databinding.ActivityPulseViewerBinding;
import com.melroza.gc365.ui.activities.PulseViewerActivity;
import com.melroza.gc365.ui.views.TransientZoomImageView;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dispatches gestures for two kinds of target chosen by the mode byte. Mode 0 drives
 * PulseViewerActivity: a double tap skips within a playing video, and a fling navigates between
 * pulses and groups. Mode 1 serves TransientZoomImageView by consuming down events and forwarding
 * single taps to its image-click callback. A double tap in any mode other than 0 is forwarded to
 * the target's double-tap-like callback. The target is cast according to the mode, so the mode
 * passed to the constructor must match the kind of target.
 */
public final class PulseGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final byte mode;
    /**
     * Cast to PulseViewerActivity or TransientZoomImageView according to mode, so the two values
     * must be given together.
     */
    public final KeyEvent.Callback target;

    public PulseGestureListener(KeyEvent.Callback target, byte b) {
        this.mode = b;
        this.target = target;
    }

    /**
     * Mode 0 handles double taps for PulseViewerActivity by seeking a playing video. Any other
     * mode treats the target as a TransientZoomImageView and runs its double-tap-like callback,
     * returning true even when no callback is set.
     */
    @Override
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        byte b = this.mode;
        KeyEvent.Callback callback = this.target;
        motionEvent.getClass();

        switch (b) {
            case 0: {
                PulseViewerActivity activity = (PulseViewerActivity) callback;
                ArrayList pulseItems = activity.pulses;
                // getOrNull yields null when pulseIndex is out of range, which makes isVideo false
                // and the method return false.
                PulseItem item = (PulseItem) kotlin.collections.CollectionsKt.getOrNull(pulseItems, activity.pulseIndex);
                boolean isVideo = Intrinsics.areEqual(item != null ? item.getMediaType() : null, "video");
                // Lower bound for a backward seek: any result below zero is clamped to the start
                // of the video.
                int seekPosition = 0;
                if (isVideo) {
                    ActivityPulseViewerBinding playingBinding = activity.binding;
                    if (playingBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Double taps are handled only while the video is playing. A paused video or
                    // an image pulse returns false.
                    if (playingBinding.videoPulse.isPlaying()) {
                        ActivityPulseViewerBinding rootBinding = activity.binding;
                        if (rootBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        int width = rootBinding.viewerRoot.getWidth();
                        ActivityPulseViewerBinding positionBinding = activity.binding;
                        if (positionBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        int currentPosition = positionBinding.videoPulse.getCurrentPosition();
                        // Left half skips back 10 seconds, right half skips forward 10 seconds.
                        if (motionEvent.getX() < width * 0.5F) {
                            // For example, from 4000 ms a back skip gives -6000, which stays below
                            // zero, so the seek goes to 0.
                            currentPosition -= 10000;
                            if (currentPosition >= 0) {
                                seekPosition = currentPosition;
                            }
                            ActivityPulseViewerBinding seekBinding = activity.binding;
                            if (seekBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            seekBinding.videoPulse.seekTo(seekPosition);
                            ActivityPulseViewerBinding feedbackBinding = activity.binding;
                            if (feedbackBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            TextView tvSkipFeedbackLeft = feedbackBinding.tvSkipFeedbackLeft;
                            tvSkipFeedbackLeft.getClass();
                            PulseViewerActivity.fadeOutView(tvSkipFeedbackLeft);
                            return true;
                        }
                        ActivityPulseViewerBinding durationBinding = activity.binding;
                        if (durationBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        int duration = durationBinding.videoPulse.getDuration();
                        // Forward skips are capped at the duration. For example, from 55000 ms in
                        // a 60000 ms video the target of 65000 exceeds the duration, so the seek
                        // goes to 60000.
                        currentPosition += 10000;
                        if (currentPosition <= duration) {
                            duration = currentPosition;
                        }
                        ActivityPulseViewerBinding seekBinding = activity.binding;
                        if (seekBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        seekBinding.videoPulse.seekTo(duration);
                        ActivityPulseViewerBinding feedbackBinding = activity.binding;
                        if (feedbackBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView tvSkipFeedbackRight = feedbackBinding.tvSkipFeedbackRight;
                        tvSkipFeedbackRight.getClass();
                        PulseViewerActivity.fadeOutView(tvSkipFeedbackRight);
                        return true;
                    }
                }
                return false;
            }
            default: {
                Function0 thunkFunction = ((TransientZoomImageView) callback).getOnDoubleTapLike();
                if (thunkFunction != null) {
                    thunkFunction.invoke();
                }
                return true;
            }
        }
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        byte b = this.mode;
        switch (b) {
            case 1:
                motionEvent.getClass();
                return true;
            default:
                return super.onDown(motionEvent);
        }
    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        byte b = this.mode;
        KeyEvent.Callback callback = this.target;
        switch (b) {
            case 0: {
                PulseViewerActivity activity = (PulseViewerActivity) callback;
                motionEvent2.getClass();
                boolean handled = false;
                // Without a start event no distance can be measured, so the fling is reported as
                // unhandled.
                if (motionEvent != null) {
                    float dx = motionEvent2.getX() - motionEvent.getX();
                    float dy = motionEvent2.getY() - motionEvent.getY();
                    float absX = Math.abs(dx);
                    float absY = Math.abs(dy);
                    // Each direction needs over 120 px of travel, travel mainly along that axis,
                    // and over 200 px/s of velocity the same way. A downward fling closes the
                    // viewer with a fade-out.
                    if (dy > 120.0F && absY > absX && f2 > 200.0F) {
                        int marker = PulseViewerActivity.CLASS_MARKER;
                        activity.finish();
                        activity.overridePendingTransition(0, android.R.anim.fade_out);
                    } else if (dy < -120.0F && absY > absX && f2 < -200.0F && activity.isOwnPulse) {
                        activity.showViewers();
                    } else if (dx < -120.0F && absX > absY && f < -200.0F) {
                        int marker = PulseViewerActivity.CLASS_MARKER;
                        activity.goNextGroupOrFinish();
                    } else {
                        // None of the four swipes matched, so the event is left unhandled.
                        if (!(dx > 120.0F) || !(absX > absY) || !(f > 200.0F)) {
                            return handled;
                        }
                        int marker = PulseViewerActivity.CLASS_MARKER;
                        ArrayList groups = activity.pulseGroups;
                        // A right swipe restarts the group at its first pulse when the pulse is
                        // the user's own, when there are no groups, or when the current group is
                        // already the first. Otherwise it steps back one group.
                        if (activity.isOwnPulse) {
                            activity.showPulse(0);
                        } else if (!groups.isEmpty()) {
                            int groupIndex = activity.groupIndex;
                            if (groupIndex > 0) {
                                groupIndex--;
                                activity.groupIndex = groupIndex;
                                // groupIndex is decremented before loadGroup, so the activity
                                // already points at the earlier group when it loads.
                                activity.loadGroup((UserPulseGroup) groups.get(groupIndex), false);
                            } else {
                                activity.showPulse(0);
                            }
                        } else {
                            activity.showPulse(0);
                        }
                    }
                    handled = true;
                }
                return handled;
            }
            default:
                return super.onFling(motionEvent, motionEvent2, f, f2);
        }
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        byte b = this.mode;
        KeyEvent.Callback callback = this.target;

        switch (b) {
            // Forwards the tap to the image's click callback and consumes the event even when no
            // callback is set.
            case 1: {
                motionEvent.getClass();
                Function0 thunkFunction = ((TransientZoomImageView) callback).getOnImageClick();
                if (thunkFunction != null) {
                    thunkFunction.invoke();
                }
                return true;
            }
            default:
                return super.onSingleTapConfirmed(motionEvent);
        }
    }
}
