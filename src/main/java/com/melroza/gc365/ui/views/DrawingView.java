/*
 * Collects finger strokes and repaints them over a background bitmap or color. onTouchEvent grows
 * currentPath from touch points, and on lift copies it into a PathItem with the brush color, size
 * and eraser flag of that moment. onDraw fills the background first, then replays all stored
 * strokes and the active one inside an offscreen layer, reusing one Paint that it reconfigures per
 * stroke. The setters change fields read by the next touch or redraw; only setBackgroundBitmap
 * redraws at once.
 */
package com.melroza.gc365.ui.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import unnamed.PathItem;

/**
 * Simple finger-drawing view with a brush, an eraser and an optional background bitmap.
 * Strokes are smoothed with quadratic curves through the touch midpoints.
 */
public final class DrawingView extends View {

    /**
     * Drawn in insertion order, so a later eraser stroke covers every earlier stroke beneath it.
     */
    public final ArrayList<PathItem> strokes = new ArrayList<>();
    public final Path currentPath = new Path();
    public final Paint strokePaint = new Paint();

    public int brushColor = Color.parseColor("#000000");
    public float brushSize = 8.0f;
    /**
     * Cleared by setBrushColor, so picking a color always leaves eraser mode.
     */
    public boolean eraserEnabled;
    public int backgroundColor = Color.WHITE;
    public Bitmap backgroundBitmap;
    public final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final PorterDuffXfermode eraserXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);

    // Last touch point used for curve smoothing
    public float lastX, lastY;

    public DrawingView(Context context) {
        this(context, null);
    }

    public DrawingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public final int getCanvasBackgroundColor() {
        return backgroundColor;
    }

    public final void setCanvasBackgroundColor(int color) {
        this.backgroundColor = color;
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        
        // 1. Draw Background
        if (backgroundBitmap != null) {
            // Center-fit: example, a 540×540 bitmap in a 1080×1920 view gives scale min(2.0, 3.56)
            // = 2, drawn 1080×1080, dx 0, dy (1920−1080)/2 = 420.
            float scale = Math.min((float) getWidth() / backgroundBitmap.getWidth(), (float) getHeight() / backgroundBitmap.getHeight());
            float dx = (getWidth() - backgroundBitmap.getWidth() * scale) / 2f;
            float dy = (getHeight() - backgroundBitmap.getHeight() * scale) / 2f;
            canvas.save();
            canvas.translate(dx, dy);
            canvas.scale(scale, scale);
            canvas.drawBitmap(backgroundBitmap, 0, 0, bitmapPaint);
            canvas.restore();
        } else {
            canvas.drawColor(backgroundColor);
        }

        // 2. Draw Committed Strokes
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        for (PathItem item : strokes) {
            if (item.isEraser) {
                // Eraser strokes paint the background color, or clear the stroke layer so the
                // bitmap shows through when a bitmap is shown. The choice follows the current
                // background, not the one present when the stroke was made.
                strokePaint.setColor(backgroundBitmap != null ? Color.TRANSPARENT : backgroundColor);
                strokePaint.setXfermode(backgroundBitmap != null ? eraserXfermode : null);
            } else {
                strokePaint.setColor(item.color);
                strokePaint.setXfermode(null);
            }
            // Each stored stroke keeps the width it was drawn with, independent of the current
            // brush size.
            strokePaint.setStrokeWidth(item.strokeWidth);
            canvas.drawPath(item.path, strokePaint);
        }

        // 3. Draw Active Stroke in progress
        if (eraserEnabled) {
            strokePaint.setColor(backgroundBitmap != null ? Color.TRANSPARENT : backgroundColor);
            strokePaint.setXfermode(backgroundBitmap != null ? eraserXfermode : null);
        } else {
            strokePaint.setColor(brushColor);
            strokePaint.setXfermode(null);
        }
        strokePaint.setStrokeWidth(brushSize);
        // The active stroke is drawn last, inside the same layer, so an eraser in progress already
        // clears strokes under it.
        canvas.drawPath(currentPath, strokePaint);
        // The paint is shared across frames, so it must not keep the CLEAR mode past this call.
        strokePaint.setXfermode(null);
        // Composites the stroke layer over the background drawn before saveLayer.
        canvas.restoreToCount(layer);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float px = event.getX();
        float py = event.getY();

        // The action is not masked, so secondary-finger events carry index bits, match none of
        // these cases and go to the default branch.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                currentPath.reset();
                currentPath.moveTo(px, py);
                lastX = px;
                lastY = py;
                invalidate();
                return true;

            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(px - lastX);
                float dy = Math.abs(py - lastY);
                if (dx >= 3 || dy >= 3) {
                    // Curve through the midpoint for a smooth stroke
                    currentPath.quadTo(lastX, lastY, (px + lastX) / 2f, (py + lastY) / 2f);
                    lastX = px;
                    lastY = py;
                }
                invalidate();
                return true;

            case MotionEvent.ACTION_UP:
                // Closes the gap from the last midpoint to the last accepted point; the lift
                // position itself is not added.
                currentPath.lineTo(lastX, lastY);
                // A copy is stored because currentPath is reset and reused for the next stroke.
                PathItem finished = new PathItem(new Path(currentPath), brushColor, brushSize, eraserEnabled);
                strokes.add(finished);
                currentPath.reset();
                invalidate();
                return true;
            default:
                // Events other than down, move and up are left to View's default handling.
                return super.onTouchEvent(event);
        }
    }

    public final void setBrushColor(int color) {
        this.eraserEnabled = false;
        this.brushColor = color;
    }

    public final void setBrushSize(float size) {
        this.brushSize = size;
    }

    public final void setEraserMode(boolean enabled) {
        this.eraserEnabled = enabled;
    }

    public final void setBackgroundBitmap(Bitmap bitmap) {
        // Eraser strokes choose between painting the background color and clearing by this bitmap,
        // so setting or removing it changes how every existing eraser stroke looks.
        this.backgroundBitmap = bitmap;
        invalidate();
    }
}
