package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.Timeline;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.NetworkTypeObserver;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.drm.OfflineLicenseHelper;
import androidx.media3.exoplayer.source.preload.PreloadMediaSource;
import androidx.media3.exoplayer.video.VideoRendererEventListener;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import androidx.media3.ui.PlayerView;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.background.greedy.TimeLimiter;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.melroza.gc365.databinding.ActivityPulseStudioBinding;
import com.melroza.gc365.ui.activities.PulseStudioActivity;
import com.melroza.gc365.webrtc.GroupWebRtcManager;
import com.melroza.gc365.webrtc.GroupWebRtcManager$switchCamera$1;


import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;


/**
 * Runs one of many small actions chosen by kind. Target and argument are cast to whatever that
 * kind expects, so a mismatched pair fails with ClassCastException only when run() is called.
 */
public final class TaggedRunnable implements Runnable {
    public final byte kind;
    public final Object target;

    // The argument the runnable operates on
    public final Object argument;

    /**
     * Always kind 1. The parameters come argument first, then target, which is the reverse of the
     * general constructor.
     */
    public TaggedRunnable(Function1 argument, GroupWebRtcManager target) {
        this.kind = 1;
        this.argument = argument;
        this.target = target;
    }

    /**
     * The caller must pair the kind with a target and argument of the types its branch casts to.
     */
    public TaggedRunnable(Object target, Object argument, byte kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        // Any kind not listed below, including a negative byte, falls to the default branch and is
        // treated as a WorkerWrapper call.
        switch (kind) {
            case 0:
                GroupWebRtcManager.invokeRemoteVideoTrackRemoved(((GroupWebRtcManager) target), ((String) argument));
                return;
            case 1:
                GroupWebRtcManager$switchCamera$1.notifyCameraSwitchError(((Function1) argument), ((GroupWebRtcManager) target));
                return;
            case 2: {
                ResultSupplier v = (ResultSupplier) target;
                TaskCompletionSource tcs = (TaskCompletionSource) argument;
                // Any Exception from getResult is routed into the task rather than thrown from
                // run(), so the task completes either way. Errors still escape.
                try {
                    tcs.setResult(v.getResult());
                } catch (Exception e) {
                    tcs.setException(e);
                }
                return;
            }
            case 3: {
                JobService service = ((JobInfoSchedulerService) target);
                JobParameters parameters = ((JobParameters) argument);
                int schedulerValue = JobInfoSchedulerService.c;
                // Passing false tells JobScheduler the job finished and should not be rescheduled.
                service.jobFinished(parameters, false);
                return;
            }
            case 4:
                NetworkTypeObserver.a(((NetworkTypeObserver) target), ((NetworkTypeObserver.Listener) argument));
                return;
            case 5:
                OfflineLicenseHelper.b(((OfflineLicenseHelper) target), ((SettableFuture) argument));
                return;
            case 6:
                PlayerView.a(((PlayerView) target), ((Bitmap) argument));
                return;
            case 7:
                PreloadMediaSource.e(((PreloadMediaSource) target), ((Timeline) argument));
                return;
            case 8: {
                FrameLayout flVideoTimeline = (FrameLayout) target;
                PulseStudioActivity activity = (PulseStudioActivity) argument;
                int zeroValue = PulseStudioActivity.ZERO_VALUE;
                // The width is in pixels. It is zero until the timeline has been measured.
                float f2 = flVideoTimeline.getWidth();

                // Only wire up the trim handles once the timeline has been laid out
                if (!(f2 <= 0f)) {
                    // Both handle listeners get this same array and the same width.
                    int[] location = new int[2];
                    PulseStudioActivity.updateTrimViews(activity, f2);

                    ActivityPulseStudioBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // A byte of 0 marks the start handle; 1 marks the end handle below.
                    binding.ivTrimStart.setOnTouchListener(new TrimTouchListener(activity, flVideoTimeline, location, f2, (byte) 0));

                    ActivityPulseStudioBinding endBinding = activity.binding;
                    if (endBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    endBinding.ivTrimEnd.setOnTouchListener(new TrimTouchListener(activity, flVideoTimeline, location, f2, (byte) 1));
                }
                return;
            }
            case 9:
                ((AbstractComponent) target).setTypeface(((Typeface) argument));
                return;
            case 10:
                SimpleBasePlayer.p((SimpleBasePlayer) target, ((Payload2) argument));
                return;
            case 11:
                SphericalGLSurfaceView.b(((SphericalGLSurfaceView) target), ((SurfaceTexture) argument));
                return;
            case 12:
                TimeLimiter.a(((TimeLimiter) target), ((StartStopToken) argument));
                return;
            case 13: {
                Runnable inner = (Runnable) target;
                ReleasableLock lock = (ReleasableLock) argument;
                // The lock is released even if inner throws, and the exception still propagates.
                try {
                    inner.run();
                } finally {
                    lock.release();
                }
                return;
            }
            case 14: {
                Function0 onEnd = (Function0) target;
                View animatedView = (View) argument;

                // The callback runs before the scale animation starts, not when it ends.
                onEnd.invoke();

                // Springs the view back to full size over 260 ms with a strong overshoot, then
                // chains a follow-up action.
                animatedView.animate().scaleX(1f).scaleY(1f)
                        .setDuration(260)
                        .setInterpolator(new OvershootInterpolator(3.4f))
                        .withEndAction(new ActionRunnable(animatedView, (byte)14))
                        .start();
                return;
            }
            case 15:
                Util.b(((SettableFuture) target), ((Payload2) argument));
                return;
            case 18:
                VideoRendererEventListener.EventDispatcher.f(((VideoRendererEventListener.EventDispatcher) target), (VideoSize) argument);
                return;
            case 19:
                VideoRendererEventListener.EventDispatcher.b(((VideoRendererEventListener.EventDispatcher) target), (Exception) argument);
                return;
            case 20:
                VideoRendererEventListener.EventDispatcher.i(((VideoRendererEventListener.EventDispatcher) target), (String) argument);
                return;
            case 22: {
                TagHolder th = (TagHolder) target;
                View[] tagTargets = (View[]) argument;

                // Stamp each view with the current time under the timestamp tag key, if one is set
                if (th.timestampTagKey != -1) {
                    // A key of -1 means no key is set. Each view reads nanoTime separately, so the
                    // stamps differ slightly and only suit measuring intervals.
                    for (View v : tagTargets) {
                        v.setTag(th.timestampTagKey, System.nanoTime());
                    }
                }

                // Clear the removal tag key on each view, if one is set
                if (th.removedTagKey != -1) {
                    // The removal tag is cleared after the timestamps are written; the two keys
                    // are handled independently.
                    for (View v : tagTargets) {
                        v.setTag(th.removedTagKey, null);
                    }
                }
                return;
            }
            default:
                WorkerWrapper.a(((WorkerWrapper)target), (Payload2)argument);
        }
    }
}
