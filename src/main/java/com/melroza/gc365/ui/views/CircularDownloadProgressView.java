/*
 * Draws a round, translucent badge whose content follows a DownloadState2 value: a progress ring
 * with a cancel icon while downloading, and otherwise a retry, check or download icon. setState
 * and setProgress are the inputs; both invalidate, and onDraw paints from state and progress.
 * setProgress may animate progress over 250 ms. The animator is cancelled on a new value, on
 * leaving DOWNLOADING and on detach, so only one animator writes the field at a time. Colors and
 * drawables come from lazies that are resolved the first time onDraw needs them.
 */
package com.melroza.gc365.ui.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import kotlin.Lazy;
import kotlin.LazyKt;

import unnamed.DownloadState2;
import unnamed.IconColorProvider;

/**
 * Round media button drawn over chat thumbnails and the viewer: a download arrow, a progress ring
 * with a cancel cross while downloading or uploading, a retry arrow after a failure and a check
 * once ready. Colors and icons are resolved lazily by IconColorProvider (ids 0 to 6).
 */
public final class CircularDownloadProgressView extends View {
    public static final int DEFAULT_VALUE = 0;

    /**
     * DOWNLOAD has no case of its own in onDraw, so it falls to the default: the download icon
     * alone.
     */
    public DownloadState2 state = DownloadState2.DOWNLOAD;

    /** Progress shown by the ring, 0 to 100. */
    public float progress = 0.0f;

    public ValueAnimator progressAnimator = null;

    /**
     * Each lazy is evaluated once, on its first getValue, so the lookup is not repeated every
     * frame.
     */
    public final Lazy accentColor;
    public final Lazy trackColor;
    public final Lazy mutedColor;
    public final Lazy retryIcon;
    public final Lazy downloadIcon;
    public final Lazy cancelIcon;
    public final Lazy checkIcon;

    public final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final RectF arcBounds = new RectF();

    public CircularDownloadProgressView(Context context) {
        this(context, null);
    }

    public CircularDownloadProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularDownloadProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        accentColor = LazyKt.lazy(new IconColorProvider(context, (byte) 0));
        trackColor = LazyKt.lazy(new IconColorProvider(context, (byte) 1));
        mutedColor = LazyKt.lazy(new IconColorProvider(context, (byte) 2));
        retryIcon = LazyKt.lazy(new IconColorProvider(context, (byte) 3));
        downloadIcon = LazyKt.lazy(new IconColorProvider(context, (byte) 4));
        cancelIcon = LazyKt.lazy(new IconColorProvider(context, (byte) 5));
        checkIcon = LazyKt.lazy(new IconColorProvider(context, (byte) 6));

        backgroundPaint.setStyle(Paint.Style.FILL);
        // Black at alpha 140 of 255, about 55 percent, so the thumbnail below shows through.
        backgroundPaint.setColor(Color.argb(140, 0, 0, 0));
        trackPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStyle(Paint.Style.STROKE);
        // Round caps give the arc rounded ends; the track needs none because it is a full circle.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public final void setState(DownloadState2 newState) {
        // Setting the same state again returns without a redraw.
        if (this.state == newState) {
            return;
        }
        this.state = newState;
        // Leaving DOWNLOADING stops any running animation and resets progress, so the next
        // download starts the ring at 0 instead of the last value.
        if (newState != DownloadState2.DOWNLOADING) {
            if (progressAnimator != null) {
                progressAnimator.cancel();
            }
            this.progress = 0.0f;
        }
        invalidate();
    }

    /**
     * Values outside 0 to 100 are clamped. With animate the ring eases from the shown value.
     */
    public final void setProgress(int value, boolean animate) {
        // For example, 130 becomes 100 and -5 becomes 0.
        float target = Math.max(0, Math.min(100, value));
        // Cancelling the previous animation first keeps two animators from writing progress
        // alternately.
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        if (!animate) {
            this.progress = target;
            invalidate();
            return;
        }
        // Starts from the progress currently shown, even in the middle of an animation, so the
        // ring does not jump: moving from 40 to 80 eases over 250 ms.
        ValueAnimator animator = ValueAnimator.ofFloat(this.progress, target);
        animator.setDuration(250L);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> {
            this.progress = (Float) a.getAnimatedValue();
            invalidate();
        });
        progressAnimator = animator;
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animator from updating a view that is no longer attached to a window.
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A zero width or height, as before layout, draws nothing.
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0.0f) {
            return;
        }
        float cx = getWidth() / 2.0f;
        float cy = getHeight() / 2.0f;
        // For a 100 px view the stroke is 7 and the radius 43, so the ring's outer edge at 46.5
        // stays inside the 50 px background circle.
        float stroke = size * 0.07f;
        float radius = size / 2.0f - stroke;
        canvas.drawCircle(cx, cy, size / 2.0f, backgroundPaint);

        Drawable icon;
        switch (state) {
            case DOWNLOADING:
                // Stroke widths are set on every draw because they scale with the view's size.
                trackPaint.setStrokeWidth(stroke);
                trackPaint.setColor((Integer) trackColor.getValue());
                progressPaint.setStrokeWidth(stroke);
                progressPaint.setColor((Integer) accentColor.getValue());
                arcBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
                canvas.drawCircle(cx, cy, radius, trackPaint);
                // Starts at -90 degrees, the top, and sweeps clockwise: a progress of 25 draws a
                // 90 degree quarter.
                canvas.drawArc(arcBounds, -90.0f, 360.0f * progress / 100.0f, false, progressPaint);
                icon = (Drawable) cancelIcon.getValue();
                break;
            case RETRY:
                icon = (Drawable) retryIcon.getValue();
                break;
            case READY:
            // READY and OPENED share the check icon; only the tint below tells them apart.
            case OPENED:
                icon = (Drawable) checkIcon.getValue();
                break;
            default:
                icon = (Drawable) downloadIcon.getValue();
                break;
        }
        if (icon != null) {
            // Extends 22 percent of size on each side of the center, so a 100 px view gets a
            // centered 44 px icon.
            int half = (int) (size * 0.22f);
            icon.setBounds((int) cx - half, (int) cy - half, (int) cx + half, (int) cy + half);
            // The tint is set on every draw because the check icon is white for READY and muted
            // for OPENED.
            icon.setTint(state == DownloadState2.OPENED ? (Integer) mutedColor.getValue() : Color.WHITE);
            icon.draw(canvas);
        }
    }
}
