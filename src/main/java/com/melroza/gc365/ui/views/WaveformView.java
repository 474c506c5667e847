/*
 * Draws a row of rounded bars from normalized sample heights and splits them at a progress
 * fraction into played and unplayed colors. Samples come either from real data resampled to 16–64
 * bars or from a seeded 40-bar placeholder. Touching the view converts x to a 0..1 fraction,
 * stores it through setProgress, ticks haptically once per bar crossed and hands the fraction to
 * the seek listener. Live recording mode draws every bar in one fixed color and declines touches.
 */
package com.melroza.gc365.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.core.math.MathUtils;

public final class WaveformView extends View {

    public Function1<? super Float, Unit> onSeekListener;
    /**
     * Matches the shape that a null seed or empty data produces.
     */
    public float[] samples = placeholderSamples(7);

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();

    public float progress = 0f;
    public int unplayedColor = Color.argb(90, 255, 255, 255);
    public int playedColor = Color.WHITE;

    /**
     * While on, every bar is drawn in the recording color and seek input is ignored.
     */
    public boolean liveRecording = false;

    /**
     * Set back to -1 on release, so the first contact of the next touch always ticks.
     */
    public int lastHapticIndex = -1;

    public WaveformView(Context context) {
        this(context, null);
    }

    public WaveformView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveformView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setOnSeekListener(Function1<? super Float, Unit> callback) {
        onSeekListener = callback;
    }

    public Function1<? super Float, Unit> getOnSeekListener() {
        return onSeekListener;
    }

    public void setWaveformSeed(String seed) {
        // Equal strings hash equally, so the same seed always yields the same bars; null falls
        // back to 7.
        samples = placeholderSamples(Math.abs(seed != null ? seed.hashCode() : 7));
        invalidate();
    }

    public void setWaveformData(@Nullable List<Float> data) {
        if (data == null || data.isEmpty()) {
            samples = placeholderSamples(7);
            invalidate();
            return;
        }

        // Example: 10 values give 16 bars, with bars 10 to 15 repeating the last value; 100 values
        // keep only the first 64.
        int targetCount = MathUtils.clamp(data.size(), 16, 64);
        float[] resampled = new float[targetCount];
        for (int idx = 0; idx < targetCount; idx++) {
            int sourceIndex = Math.min(idx, data.size() - 1);
            resampled[idx] = MathUtils.clamp((float) data.get(sourceIndex), 0.14f, 1f);
        }
        samples = resampled;
        invalidate();
    }

    public int getPlayedColor() {
        return playedColor;
    }

    public int getUnplayedColor() {
        return unplayedColor;
    }

    public void setPlayedColor(int color) {
        playedColor = color;
        invalidate();
    }

    public void setUnplayedColor(int color) {
        unplayedColor = color;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setLiveRecordingMode(boolean recording) {
        liveRecording = recording;
        invalidate();
    }

    @Override
    public void onDraw(@androidx.annotation.NonNull Canvas canvas) {
        super.onDraw(canvas);

        float width = getWidth();
        float height = getHeight();
        if (width <= 0f || height <= 0f || samples.length == 0) {
            return;
        }

        int count = samples.length;
        float density = getResources().getDisplayMetrics().density;
        float spacing = 2.2f * density;
        // The width is split among count bars and count − 1 gaps, then held to 2–4.5 dp. Example:
        // 600 px at density 2 with 40 bars gives (600 − 39 × 4.4) / 40 ≈ 10.7, which clamps to 9.
        float barWidth = MathUtils.clamp((width - ((count - 1) * spacing)) / count, 2f * density, 4.5f * density);
        float radius = barWidth / 2f;
        float verticalCenter = height / 2f;
        float usableHeight = height * 0.76f;
        float progressEdge = width * progress;

        for (int idx = 0; idx < count; idx++) {
            float normalized = MathUtils.clamp(samples[idx], 0.14f, 1f);
            // Never shorter than the bar is wide, so the lowest bar draws as a circle.
            float barHeight = Math.max(barWidth, normalized * usableHeight);
            float left = idx * (barWidth + spacing);
            float right = left + barWidth;
            float top = verticalCenter - (barHeight / 2f);
            float bottom = verticalCenter + (barHeight / 2f);

            if (liveRecording) {
                paint.setColor(Color.parseColor("#FC4C01"));
                bounds.set(left, top, right, bottom);
                canvas.drawRoundRect(bounds, radius, radius, paint);
                continue;
            }

            // Bars whose right edge is at or before the progress x count as played.
            if (right <= progressEdge) {
                paint.setColor(playedColor);
                bounds.set(left, top, right, bottom);
                canvas.drawRoundRect(bounds, radius, radius, paint);
            } else if (left >= progressEdge) {
                paint.setColor(unplayedColor);
                bounds.set(left, top, right, bottom);
                canvas.drawRoundRect(bounds, radius, radius, paint);
            } else {
                // A bar that straddles the edge is drawn unplayed in full, then redrawn in the
                // played color clipped to its left part; save and restore keep the clip on this
                // bar alone.
                paint.setColor(unplayedColor);
                bounds.set(left, top, right, bottom);
                canvas.drawRoundRect(bounds, radius, radius, paint);

                canvas.save();
                canvas.clipRect(left, top, progressEdge, bottom);
                paint.setColor(playedColor);
                canvas.drawRoundRect(bounds, radius, radius, paint);
                canvas.restore();
            }
        }
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // Returning false on ACTION_DOWN means this view receives no further events of that
        // gesture.
        if (liveRecording) return false;

        // getAction is not masked, so multi-touch pointer actions fall to the default branch.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE: {
                ViewParent parent = getParent();
                if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
                // Example: x 100 on a 400 px view gives 0.25; touches outside the view pin to 0 or
                // 1.
                float fraction = MathUtils.clamp(event.getX() / getWidth(), 0f, 1f);
                setProgress(fraction);

                // With 40 samples, 0.25 maps to bar 10; the tick fires only when this index
                // changes.
                int hapticIndex = (int) (samples.length * fraction);
                if (hapticIndex != lastHapticIndex) {
                    lastHapticIndex = hapticIndex;
                    performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK);
                }

                // The listener gets the fraction after progress has already been updated.
                if (onSeekListener != null) onSeekListener.invoke(fraction);
                return true;
            }

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                ViewParent parent = getParent();
                if (parent != null) parent.requestDisallowInterceptTouchEvent(false);
                lastHapticIndex = -1;
                return true;

            default:
                return super.onTouchEvent(event);
        }
    }

    public void setProgress(float value) {
        progress = MathUtils.clamp(value, 0f, 1f);
        invalidate();
    }

    /** Placeholder bars built from a seed, so one seed always draws the same shape. */
    public static float[] placeholderSamples(int seed) {
        java.util.Random random = new java.util.Random(seed);
        float[] bars = new float[40];
        for (int i = 0; i < bars.length; i++) {
            // nextFloat lies in [0, 1), so each bar falls in [0.14, 1.0).
            bars[i] = 0.14f + random.nextFloat() * 0.86f;
        }
        return bars;
    }
}
