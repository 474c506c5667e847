package com.melroza.gc365.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import unnamed.DragTarget;
import androidx.core.math.MathUtils;
import unnamed.TrimChangeListener;

/**
 * RangeTrimView — a View-based dual-thumb trim timeline for picking a segment
 * of a clip range: left handle = trim start, right handle = trim end, white
 * playhead between, drag the body of the bar to slide the whole window.
 *
 * <h3>Coordinate system</h3>
 *
 * All public getters and setters work in normalised 0..1 fraction units so
 * the caller never has to deal with pixel space. The handle widths are in
 * absolute pixels and converted on every touch/draw entry point.
 */
public final class RangeTrimView extends View {

    // ── Drawing ────────────────────────────────────────────────────────────────
    // Field initialisers run before the constructor body, so these values are
    // ready when the paints are built there.
    public final float density = getResources().getDisplayMetrics().density;
    public final float handleWidthPx = 18f * density;
    public final float edgeLineWidthPx = 3f * density;
    public final float touchSlopPx = 32f * density;

    public final Paint selectionStrokePaint;
    public final Paint handleFillPaint;
    public final Paint handleGripPaint;
    public final Paint dimOverlayPaint;
    public final Paint playheadPaint;

    public final RectF leftHandleRect = new RectF();
    public final RectF rightHandleRect = new RectF();

    // ── Public state ───────────────────────────────────────────────────────────
    public float minFraction = 0.05f;
    /**
     * Upper bound on the selection length. Defaults to 1.0 (no limit). The
     * selection is clamped live by every drag branch instead of being
     * validated on commit.
     */
    public float maxFraction = 1f;
    public float startFraction = 0f;
    public float endFraction = 1f;
    public float progressFraction = 0f;

    public TrimChangeListener onTrimChangeListener;

    // ── Touch state ────────────────────────────────────────────────────────────
    public DragTarget dragTarget = DragTarget.NONE;
    public float dragAnchorX = 0f;
    public float dragAnchorStart = 0f;
    public float dragAnchorEnd = 0f;

    public RangeTrimView(Context context) {
        this(context, null);
    }

    public RangeTrimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeTrimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        int accentColor = Color.parseColor("#0284C7"); // sky-600
        int dimOverlayColor = Color.parseColor("#B3000000");

        // Paints (kept as final fields so the draw path never allocates).
        selectionStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectionStrokePaint.setColor(accentColor);
        selectionStrokePaint.setStyle(Paint.Style.STROKE);
        selectionStrokePaint.setStrokeWidth(edgeLineWidthPx);

        handleFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        handleFillPaint.setColor(accentColor);
        handleFillPaint.setStyle(Paint.Style.FILL);

        handleGripPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        handleGripPaint.setColor(Color.WHITE);
        handleGripPaint.setStyle(Paint.Style.FILL);
        handleGripPaint.setStrokeCap(Paint.Cap.ROUND);
        handleGripPaint.setStrokeWidth(2f * density);

        dimOverlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dimOverlayPaint.setColor(dimOverlayColor);
        dimOverlayPaint.setStyle(Paint.Style.FILL);

        playheadPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        playheadPaint.setColor(Color.WHITE);
        playheadPaint.setStyle(Paint.Style.FILL);
        playheadPaint.setStrokeWidth(2.5f * density);
    }

    // ── Public API ─────────────────────────────────────────────────────────────

    /** Sets both range boundaries as fractions in [0, 1]. */
    public final void setRange(float start, float end) {
        startFraction = MathUtils.clamp(start, 0f, 1f);
        endFraction = MathUtils.clamp(end, startFraction + minFraction, 1f);
        progressFraction = MathUtils.clamp(progressFraction, startFraction, endFraction);
        invalidate();
    }

    /** Sets the live playhead position (drives the white line between handles). */
    public final void setPlaybackProgress(float fraction) {
        progressFraction = MathUtils.clamp(fraction, startFraction, endFraction);
        invalidate();
    }

    public final void setMinFraction(float value) { minFraction = value; }
    public final void setMaxFraction(float value) { maxFraction = value; }
    public final void setOnTrimChangeListener(TrimChangeListener listener) { onTrimChangeListener = listener; }

    public final float getStartFraction() { return startFraction; }
    public final float getEndFraction() { return endFraction; }
    public final float getProgressFraction() { return progressFraction; }
    public final float getMinFraction() { return minFraction; }
    public final float getMaxFraction() { return maxFraction; }
    public final TrimChangeListener getOnTrimChangeListener() { return onTrimChangeListener; }

    // ── Drawing ────────────────────────────────────────────────────────────────

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float width = getWidth();
        float height = getHeight();
        if (width <= 0 || height <= 0) return;

        // Track area = width - 2 * handleWidthPx. The left handle starts at
        // fraction * trackWidth; the right handle is offset by one handle width.
        float trackWidth = width - 2f * handleWidthPx;
        // Both handles share one track of width - 2 * handleWidthPx, so each fraction in 0..1
        // reaches its full range. Example: width 400px, handles 36px, track 328px; startFraction
        // 0.25 puts the left handle at x = 82.
        float startX = trackWidth * startFraction;
        // The right handle is shifted by one handle width, so at equal fractions the two handles
        // sit side by side instead of overlapping.
        float endX = handleWidthPx + trackWidth * endFraction;

        // 1) Dim the *outside* of the selection (outside the active window).
        if (startX > 0) {
            canvas.drawRect(0, 0, startX, height, dimOverlayPaint);
        }
        // The right handle ends at endX + handleWidthPx; the dim area starts there and is skipped
        // when the handle already reaches the right edge.
        if (endX + handleWidthPx < width) {
            canvas.drawRect(endX + handleWidthPx, 0, width, height, dimOverlayPaint);
        }

        // 2) Selection border (top + bottom edges).
        float edgeInset = edgeLineWidthPx / 2f;
        canvas.drawLine(startX, edgeInset, endX + handleWidthPx, edgeInset, selectionStrokePaint);
        canvas.drawLine(startX, height - edgeInset, endX + handleWidthPx, height - edgeInset, selectionStrokePaint);

        // 3) Two handles — solid accent rectangles with two grip lines in the middle.
        leftHandleRect.set(startX, 0, startX + handleWidthPx, height);
        canvas.drawRoundRect(leftHandleRect, 6f * density, 6f * density, handleFillPaint);
        float cxL = leftHandleRect.centerX();
        float hg = 2f * density;
        canvas.drawLine(cxL - hg, height * 0.38f, cxL - hg, height * 0.62f, handleGripPaint);
        canvas.drawLine(cxL + hg, height * 0.38f, cxL + hg, height * 0.62f, handleGripPaint);

        rightHandleRect.set(endX, 0, endX + handleWidthPx, height);
        canvas.drawRoundRect(rightHandleRect, 6f * density, 6f * density, handleFillPaint);
        float cxR = rightHandleRect.centerX();
        canvas.drawLine(cxR - hg, height * 0.38f, cxR - hg, height * 0.62f, handleGripPaint);
        canvas.drawLine(cxR + hg, height * 0.38f, cxR + hg, height * 0.62f, handleGripPaint);

        // 4) Playhead — white line between the two handles.
        if (progressFraction >= startFraction && progressFraction <= endFraction) {
            // The playhead runs only over the inner gap between the handles, from the left
            // handle's right edge to the right handle's left edge. The divisor endFraction -
            // startFraction is zero when the fractions are equal, which setRange prevents only
            // while minFraction is above zero.
            float playheadX = startX + handleWidthPx + (endX - startX - handleWidthPx) * ((progressFraction - startFraction) / (endFraction - startFraction));
            canvas.drawLine(playheadX, 0, playheadX, height, playheadPaint);
        }
    }

    // ── Touch handling ─────────────────────────────────────────────────────────

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float width = getWidth();
        // With no room for a track, deltaFraction in ACTION_MOVE would divide by zero or a
        // negative width, so touches are refused.
        if (width <= 0 || width - 2f * handleWidthPx <= 0) return false;

        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // The anchors record the gesture's starting point. Each MOVE applies the total
                // offset from the anchors rather than a per-event delta, so rounding does not
                // build up during a drag.
                dragAnchorX = x;
                dragAnchorStart = startFraction;
                dragAnchorEnd = endFraction;

                // Centres of the two handles.
                float trackWidth = width - 2f * handleWidthPx;
                // These are handle centres on the same layout onDraw uses. When the handles touch,
                // the points between them are closer to one of them and within slop, so a thumb
                // wins before MIDDLE.
                float leftX = dragAnchorStart * trackWidth + handleWidthPx / 2f;
                float rightX = dragAnchorEnd * trackWidth + handleWidthPx + handleWidthPx / 2f;
                float distLeft = Math.abs(x - leftX);
                float distRight = Math.abs(x - rightX);

                // Hit-test single thumb (whichever is closer, first priority) —
                // only then the whole body (middle of the selection) becomes
                // the "move the whole window" affordance.
                if (distLeft <= touchSlopPx && distLeft <= distRight) {
                    dragTarget = DragTarget.LEFT;
                } else if (distRight <= touchSlopPx) {
                    dragTarget = DragTarget.RIGHT;
                } else if (x >= leftX && x <= rightX) {
                    dragTarget = DragTarget.MIDDLE;
                } else {
                    dragTarget = DragTarget.NONE;
                }

                if (dragTarget != DragTarget.NONE) {
                    ViewParent parent = getParent();
                    // Once a thumb or the body is grabbed, the parent must not take the gesture as
                    // a scroll partway through the drag.
                    if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                return super.onTouchEvent(event);
            }
            case MotionEvent.ACTION_MOVE: {
                if (dragTarget == DragTarget.NONE) return false;

                float deltaFraction = (x - dragAnchorX) / (width - 2f * handleWidthPx);
                float newStart = startFraction;
                float newEnd = endFraction;
                float newProgress = progressFraction;

                switch (dragTarget) {
                    case LEFT:
                        // The left bound is compared with the live endFraction, so the selection
                        // never gets shorter than minFraction.
                        newStart = MathUtils.clamp(dragAnchorStart + deltaFraction, 0f, endFraction - minFraction);
                        newEnd = endFraction;
                        // Enforce the duration cap by clamping the start
                        // forward — the user feels resistance instead of a
                        // snap.
                        if (newEnd - newStart > maxFraction) {
                            // This can push newStart below 0 only if maxFraction is greater than
                            // endFraction. That never happens at the default maxFraction of 1.
                            newStart = newEnd - maxFraction;
                        }
                        // While a handle is dragged, the playhead follows it so the edge being
                        // trimmed is previewed.
                        newProgress = newStart;
                        break;
                    case RIGHT:
                        // This clamps against startFraction + minFraction, which holds the minimum
                        // length. Above 1 - minFraction the lower bound exceeds the upper bound,
                        // and the result then depends on how MathUtils.clamp orders its checks.
                        newEnd = MathUtils.clamp(dragAnchorEnd + deltaFraction, startFraction + minFraction, 1f);
                        if (newEnd - startFraction > maxFraction) {
                            newEnd = startFraction + maxFraction;
                        }
                        newProgress = newEnd;
                        break;
                    case MIDDLE: {
                        // The span is fixed when the touch goes down, so sliding the body never
                        // changes the selection's length.
                        float span = dragAnchorEnd - dragAnchorStart;
                        // The upper bound 1 - span keeps the whole window inside 0..1 while it
                        // slides.
                        newStart = MathUtils.clamp(dragAnchorStart + deltaFraction, 0f, 1f - span);
                        newEnd = newStart + span;
                        newProgress = newStart;
                        break;
                    }
                }

                startFraction = newStart;
                endFraction = newEnd;
                progressFraction = newProgress;
                invalidate();

                TrimChangeListener listener = onTrimChangeListener;
                // The true flag marks a change in progress. The matching call with false on UP or
                // CANCEL reports the final range once.
                if (listener != null) listener.onTrimChange(startFraction, endFraction, true, dragTarget);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (dragTarget != DragTarget.NONE) {
                    TrimChangeListener listener = onTrimChangeListener;
                    if (listener != null) listener.onTrimChange(startFraction, endFraction, false, dragTarget);
                    // The target is reset only after the listener runs, so the final callback
                    // still reports which part was dragged.
                    dragTarget = DragTarget.NONE;
                    ViewParent parent = getParent();
                    if (parent != null) parent.requestDisallowInterceptTouchEvent(false);
                    return true;
                }
                // When nothing was grabbed the touch goes to the default View handling. The
                // parent's interception is left as it was.
                return super.onTouchEvent(event);
            }
            default:
                return super.onTouchEvent(event);
        }
    }
}
