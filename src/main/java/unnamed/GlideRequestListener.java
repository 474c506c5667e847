/*
 * Watches one Glide load in PulseViewerActivity. For the full image (kind 0), it restarts the
 * active segment's progress animation once the image shows, or skips to the next pulse if the load
 * fails. It reads and replaces the activity's progress state (pulses, pulseIndex, segmentViews,
 * pausedDurationMs, progressJob). Every callback returns false, so Glide still updates the target
 * itself.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.melroza.gc365.api.PulseItem;
import com.melroza.gc365.ui.activities.PulseViewerActivity;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Photo pulse loading in the viewer. kind 1 watches the small blurred thumbnail and only lets
 * Glide show it; kind 0 watches the full image: once it is ready the spinner and blur go and the
 * pulse's progress starts, and when it fails the viewer moves on to the next pulse.
 */
public final class GlideRequestListener implements RequestListener<Drawable> {
    public final PulseViewerActivity activity;
    public final byte kind;

    public GlideRequestListener(PulseViewerActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Thumbnail failures are ignored. A null binding means the viewer's views are gone, so
        // nothing is touched.
        if (this.kind == 0 && this.activity.binding != null) {
            this.activity.binding.pbMediaLoading.setVisibility(View.GONE);
            this.activity.nextPulse();
        }
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        PulseViewerActivity viewer = this.activity;
        if (this.kind != 0 || viewer.binding == null) {
            return false;
        }
        viewer.binding.pbMediaLoading.setVisibility(View.GONE);
        try {
            // setRenderEffect exists only on newer Android versions. On older ones the call fails
            // with a LinkageError, which is caught so the rest still runs.
            viewer.binding.ivPulsePhoto.setRenderEffect(null);
        } catch (Exception | LinkageError ignored) {
        }
        // getOrNull returns null for an index outside the list, so an out-of-range index starts no
        // timer.
        PulseItem pulse = (PulseItem) CollectionsKt.getOrNull(viewer.pulses, viewer.pulseIndex);
        View activeFill = (View) CollectionsKt.getOrNull(viewer.segmentViews, viewer.pulseIndex);
        ViewParent parent = activeFill != null ? activeFill.getParent() : null;
        // No timer starts unless the segment fill sits inside a parent view, which is handed to
        // the animation.
        if (pulse == null || !(parent instanceof View)) {
            return false;
        }
        // As for text pulses: the pulse's own duration, or 7 seconds when it has none.
        long duration = pulse.getDurationSec() > 0 ? 1000 * ((long) pulse.getDurationSec()) : 7000;
        ViewGroup.LayoutParams lp = activeFill.getLayoutParams();
        // The fill is reset to zero width so the animation starts from empty.
        lp.width = 0;
        activeFill.setLayoutParams(lp);
        // Paused time is cleared because a new pulse starts its timing fresh.
        viewer.pausedDurationMs = 0;
        Job previous = viewer.progressJob;
        if (previous != null) {
            // The old job is cancelled so only one animation ever drives the segments.
            previous.cancel(null);
        }
        // lifecycleScope ties the animation to the activity's lifecycle. It receives the start
        // time, duration, fill view and parent view.
        viewer.progressJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewer), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new PulseProgressAnimation(viewer, System.currentTimeMillis(), duration, activeFill, (View) parent, null));
        return false;
    }
}
