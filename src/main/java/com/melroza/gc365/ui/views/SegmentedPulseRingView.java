/*
 * Draws a ring of pulseCount arcs inside the view, coloured by whether any pulse is unread.
 * setPulseCount and setHasUnread store a value and invalidate only when it actually changes. On
 * every frame, onDraw rebuilds the arc bounds from the current size, inset by half the stroke so
 * the stroke stays inside the view. A single pulse is drawn as a closed oval with no gap.
 */
package com.melroza.gc365.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Ring drawn around a pulse avatar: one arc per active pulse with small gaps between them, bright
 * while the user has unseen pulses and grey once all were seen.
 */
public final class SegmentedPulseRingView extends View {

    /** Gap between two segments, in degrees. */
    private static final float GAP_DEGREES = 6f;

    /**
     * Stroked with round caps and 3 dp wide, configured in the constructor.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused by onDraw so no rectangle is allocated per frame.
     */
    public final RectF bounds = new RectF();

    /**
     * setPulseCount keeps this at 1 or more, so the sweep division in onDraw has a positive
     * divisor when it is set that way.
     */
    public int pulseCount = 1;
    public boolean hasUnread;
    public int unreadColor = Color.parseColor("#00E676");
    public int seenColor = Color.argb(110, 255, 255, 255);

    public SegmentedPulseRingView(@NonNull Context context) {
        this(context, null);
    }

    public SegmentedPulseRingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3f * getResources().getDisplayMetrics().density);
    }

    /** Sets the number of segments; fewer than one still draws a full ring. */
    public final void setPulseCount(int count) {
        // Clamps zero and negatives to 1; for example, 0 becomes 1 and draws the full oval.
        int value = Math.max(1, count);
        if (value != pulseCount) {
            pulseCount = value;
            invalidate();
        }
    }

    public final void setHasUnread(boolean unread) {
        if (unread != hasUnread) {
            hasUnread = unread;
            invalidate();
        }
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        // Half of a stroke lies outside its path, so the bounds are inset by that much; at density
        // 3 the stroke is 9 px and the inset is 4.5 px.
        float inset = paint.getStrokeWidth() / 2f;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // Skips drawing before layout, or when the view is no larger than the stroke.
        if (bounds.width() <= 0f || bounds.height() <= 0f) {
            return;
        }
        paint.setColor(hasUnread ? unreadColor : seenColor);
        if (pulseCount == 1) {
            canvas.drawOval(bounds, paint);
            return;
        }
        // Example with 4 pulses: the sweep is 90°, so each arc is 84° long and the first runs from
        // -87° to -3°. This leaves 6° gaps centred on the top, right, bottom and left.
        float sweep = 360f / pulseCount;
        for (int i = 0; i < pulseCount; i++) {
            // Segments start at the top and run clockwise.
            canvas.drawArc(bounds, -90f + i * sweep + GAP_DEGREES / 2f, sweep - GAP_DEGREES, false, paint);
        }
    }
}
