/*
 * Draws a 3×3 grid of dots that one finger links in order. onSizeChanged lays out the dot centers,
 * indexed row by row from 0 to 8. Touches add dots to selected, and onDraw paints lines through
 * them plus a line to the finger. When the finger lifts, the indices are joined into a digit
 * string for the listener. ACTION_DOWN calls reset, which also clears any error set through
 * setPatternError, so an error stays visible until the next pattern begins.
 */
package com.melroza.gc365.ui.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melroza.gc365.R;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import unnamed.PatternListener;
import androidx.core.content.ContextCompat;

/**
 * 3×3 grid pattern lock, fully custom-drawn.
 * Reports the start of a pattern and the finished pattern, as a string of dot indices, to its listener.
 */
public final class PatternLockView extends View {

    // Dot grid
    public final float[][] dotPositions = new float[9][];
    /**
     * Dot indices in the order they were reached; an index appears at most once, because
     * selectDotAt skips dots already chosen.
     */
    public final ArrayList<Integer> selected = new ArrayList<>();
    /**
     * True from ACTION_DOWN until the finger lifts, while the line to the finger is drawn.
     */
    public boolean drawing   = false;
    public float   lastTouchX, lastTouchY;

    // Paints
    public final Paint dotPaint     = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint ringPaint    = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint linePaint    = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path  linePath     = new Path();

    // Dimensions (px)
    public final float dotRadius        = 8f * getResources().getDisplayMetrics().density;
    public final float selectedDotRadius = 10f * getResources().getDisplayMetrics().density;
    /**
     * Also sets the hit tolerance: 26 dp × 1.3 = 33.8 dp around each dot center.
     */
    public final float ringRadius       = 26f * getResources().getDisplayMetrics().density;

    // Colors
    public final int normalColor  ;
    public final int activeColor  ;
    public final int errorColor   ;
    /**
     * Switches the lines, rings and selected dots to errorColor; reset clears it.
     */
    public boolean patternError   = false;

    // Listener
    public PatternListener listener;

    {
        // This initializer runs after the View super constructor, so getContext and getResources
        // are usable here. It also allocates each dot's coordinate pair, which onSizeChanged later
        // fills in.
        dotPaint.setStyle(Paint.Style.FILL);

        ringPaint.setStyle(Paint.Style.STROKE);

        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);

        for (int i = 0; i < 9; i++) dotPositions[i] = new float[]{0f, 0f};

        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStrokeWidth(2f * density);
        linePaint.setStrokeWidth(4f * density);

        normalColor = ContextCompat.getColor(getContext(), R.color.ink_secondary_dark);
        activeColor = ContextCompat.getColor(getContext(), R.color.chat_green);
        errorColor  = ContextCompat.getColor(getContext(), R.color.danger_red);
    }

    // Layout
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Build a square grid
        int side = Math.min(w, h);
        // The grid fills the largest centered square, with 15% padding on each side. A 900 × 1200
        // view gives side 900, pad 135, usable 630, step 315, offX 135 and offY 150 + 135 = 285.
        float pad = side * 0.15f;
        float usable = side - pad * 2f;
        float step = usable / 2f;          // 3 columns → 2 gaps

        float offX = (w - side) / 2f + pad;
        float offY = (h - side) / 2f + pad;

        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                // Index order is row-major: 0 1 2 on the top row, 6 7 8 on the bottom, matching
                // the digits sent to the listener.
                int idx = row * 3 + col;
                dotPositions[idx][0] = offX + col * step;
                dotPositions[idx][1] = offY + row * step;
            }
        }
    }

    // Drawing
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Selected lines, rings and dots share one color, which is errorColor while patternError
        // is set.
        int color = patternError ? errorColor : activeColor;

        // Draw connecting lines
        if (!selected.isEmpty()) {
            linePaint.setColor(color);
            linePath.reset();

            // The path starts at the first selected dot and visits the rest in selection order.
            float[] first = dotPositions[((Number) CollectionsKt.first(selected)).intValue()];
            linePath.moveTo(first[0], first[1]);
            int n = selected.size();
            for (int i = 1; i < n; i++) {
                float[] pt = dotPositions[selected.get(i)];
                linePath.lineTo(pt[0], pt[1]);
            }
            // Rubber-band line to finger
            if (drawing) {
                linePath.lineTo(lastTouchX, lastTouchY);
            }
            canvas.drawPath(linePath, linePaint);
        }

        // Draw dots + rings
        for (int i = 0; i < 9; i++) {
            float cx = dotPositions[i][0];
            float cy = dotPositions[i][1];
            // Unselected dots are drawn as small normalColor dots with no ring.
            boolean active = selected.contains(i);

            if (active) {
                ringPaint.setColor(color);
                canvas.drawCircle(cx, cy, ringRadius, ringPaint);
                dotPaint.setColor(color);
                canvas.drawCircle(cx, cy, selectedDotRadius, dotPaint);
            } else {
                dotPaint.setColor(normalColor);
                canvas.drawCircle(cx, cy, dotRadius, dotPaint);
            }
        }
    }

    // Touch handling
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(@NonNull MotionEvent event) {
        // A disabled view consumes nothing, so the touches pass on to other views.
        if (!isEnabled()) return false;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each new touch starts from an empty, non-error grid, and onPatternStart fires
                // even when no dot is hit.
                reset();
                drawing = true;
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                selectDotAt(event.getX(), event.getY());
                if (listener != null) listener.onPatternStart();
                invalidate();
                return true;

            case MotionEvent.ACTION_MOVE:
                if (drawing) {
                    lastTouchX = event.getX();
                    lastTouchY = event.getY();
                    selectDotAt(event.getX(), event.getY());
                    invalidate();
                }
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (drawing) {
                    drawing = false;
                    // Indices are joined with no separator and no limit, e.g. [0, 4, 8, 5] gives
                    // "0485". A touch that hit no dot ends without a callback.
                    String pattern = "";
                    if (!selected.isEmpty()) {
                        pattern = CollectionsKt.joinToString(selected, "", "", "", -1, "...", null);
                        if (listener != null) listener.onPatternComplete(pattern);
                    }
                    invalidate();
                }
                return true;
        }
        // Other actions get the default View handling.
        return super.onTouchEvent(event);
    }

    public final void selectDotAt(float x, float y) {
        // Adds at most one dot per event: the lowest-numbered unselected dot within tolerance. A
        // dot crossed between two events is added only if a reported point lands near it.
        float tolerance = ringRadius * 1.3f;
        for (int i = 0; i < 9; i++) {
            Integer idx = i;
            if (selected.contains(idx)) continue;
            float[] pt = dotPositions[i];
            if ((float) Math.hypot(x - pt[0], y - pt[1]) <= tolerance) {
                selected.add(i);
                performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                break;
            }
        }
    }

    /** Reset the grid to empty, non-error state. */
    public final void reset() {
        // Clears selection, error and drawing state without notifying the listener.
        selected.clear();
        patternError = false;
        drawing      = false;
        invalidate();
    }

    /** Shows the pattern in the error color. */
    public final void setPatternError(boolean error) {
        this.patternError = error;
        invalidate();
    }

    public final void setListener(@Nullable PatternListener listener) { this.listener = listener; }

    public final PatternListener getListener() { return listener; }

    // Constructors
    public PatternLockView(@NonNull Context ctx) { this(ctx, null); }

    public PatternLockView(@NonNull Context ctx, @Nullable AttributeSet attrs) {
        this(ctx, attrs, 0);
    }

    public PatternLockView(@NonNull Context ctx, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(ctx, attrs, defStyleAttr);
    }
}
