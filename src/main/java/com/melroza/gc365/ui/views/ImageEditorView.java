/*
 * Displays a bitmap fitted and centered in the view, lets one finger draw or erase strokes over
 * it, and can merge image and strokes into a new bitmap. Two fingers pan it, and so does one
 * finger while zoomed in with drawing off. onDraw recomputes the fitted rectangle into imageBounds
 * on each frame and applies pan and zoom to the canvas. onTouchEvent maps touches back through the
 * inverse of that pan and zoom, so strokes are stored in unzoomed view coordinates. renderToBitmap
 * scales those coordinates using imageBounds from the latest onDraw, so it needs the view to have
 * been drawn at least once.
 */
package com.melroza.gc365.ui.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.util.ArrayList;

import unnamed.DrawingStroke;
import androidx.core.math.MathUtils;
import unnamed.ZoomGestureListener;

/**
 * Custom View that shows an image and lets the user draw or erase strokes over it, with pinch zoom and pan.
 */
public final class ImageEditorView extends View {
    public Bitmap sourceBitmap;
    /**
     * Degrees of rotation; onDraw swaps width and height for fitting only when this is exactly 90
     * or 270.
     */
    public float rotation = 0f;
    
    /**
     * Canvas zoom about the view center; 1.0 is the fitted size, and at or below 1.0 clampPan
     * forces the pan to zero.
     */
    public float zoom = 1.0f;
    public float panX = 0f;
    public float panY = 0f;
    /**
     * Last pointer position for panning, shared by the two-finger midpoint pan and the one-finger
     * pan while zoomed.
     */
    public float lastMidX = 0f;
    public float lastMidY = 0f;
    /**
     * Set once two pointers are down and kept until ACTION_UP or ACTION_CANCEL, so the finger left
     * after a pinch neither draws nor pans.
     */
    public boolean multiTouch = false;
    /**
     * Receives every touch event first in onTouchEvent; its listener is given this view.
     */
    public final ScaleGestureDetector scaleDetector;

    /**
     * Finished strokes in unzoomed view coordinates, painted in list order, so an eraser stroke
     * clears only strokes added before it.
     */
    public final java.util.ArrayList<DrawingStroke> strokes = new java.util.ArrayList<>();
    /**
     * Stroke in progress; it is reset on ACTION_DOWN, when a second pointer arrives, and after
     * being copied into strokes on ACTION_UP.
     */
    public final Path currentPath = new Path();
    
    public int brushColor = Color.parseColor("#EF4444");
    public float brushSize = 8f;
    public boolean drawingEnabled = false;
    public boolean eraserMode = false;

    public float lastX, lastY;
    public final Matrix imageMatrix = new Matrix();
    /**
     * Fitted image rectangle in view coordinates, written by onDraw and read by renderToBitmap; it
     * stays empty until the first draw.
     */
    public final RectF imageBounds = new RectF();

    /**
     * Shared by every stroke draw, so each use sets color, width and xfermode first, and the
     * xfermode is set back to null afterwards.
     */
    public final Paint strokePaint;
    public final PorterDuffXfermode eraserXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);

    public ImageEditorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Round caps and joins make the quadratic segments and single taps render as smooth,
        // rounded lines.
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint = paint;
        scaleDetector = new ScaleGestureDetector(context, new ZoomGestureListener(this, (byte) 0));
    }

    /**
     * Replaces the image and discards rotation, strokes, zoom and pan, since stored strokes are
     * placed relative to the old fit.
     */
    public final void setImageBitmap(Bitmap bitmap) {
        this.sourceBitmap = bitmap;
        this.rotation = 0f;
        this.strokes.clear();
        this.zoom = 1.0f;
        this.panX = 0f;
        this.panY = 0f;
        invalidate();
        invalidate();
    }

    /**
     * Limits pan to 1.5 times the zoomed overflow on each side: for a 1000 px wide view at zoom 2
     * the overflow is 1000 * 1 / 2 = 500, so panX is clamped to -750..750.
     */
    public final void clampPan() {
        if (zoom <= 1.0f) {
            panX = 0f;
            panY = 0f;
        } else {
            float maxPanX = (getWidth() * (zoom - 1)) / 2f;
            float maxPanY = (getHeight() * (zoom - 1)) / 2f;
            panX = MathUtils.clamp(panX, -maxPanX * 1.5f, maxPanX * 1.5f);
            panY = MathUtils.clamp(panY, -maxPanY * 1.5f, maxPanY * 1.5f);
        }
    }

    public final void setDrawingEnabled(boolean enabled) {
        this.drawingEnabled = enabled;
    }

    /**
     * Choosing a color leaves eraser mode and turns drawing on.
     */
    public final void setBrushColor(int color) {
        this.eraserMode = false;
        this.brushColor = color;
        this.drawingEnabled = true;
    }

    /**
     * Turning the eraser off leaves drawingEnabled unchanged, so the brush takes over again.
     */
    public final void setEraserMode(boolean enabled) {
        this.eraserMode = enabled;
        if (enabled) {
            this.drawingEnabled = true;
        }
    }

    public final void setBrushSize(float size) {
        this.brushSize = size;
    }

    /**
     * Returns a new bitmap of the image at its rotation with the strokes painted in; with no
     * source it returns an 800 x 800 bitmap into which the view draws itself.
     */
    public final Bitmap renderToBitmap() {
        if (sourceBitmap == null) {
            Bitmap placeholder = Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888);
            draw(new Canvas(placeholder));
            return placeholder;
        }

        Bitmap output;
        // An unrotated image is copied as mutable, keeping its config or falling back to ARGB_8888
        // when the config is null.
        if (rotation == 0f) {
            Bitmap.Config config = sourceBitmap.getConfig();
            if (config == null) config = Bitmap.Config.ARGB_8888;
            output = sourceBitmap.copy(config, true);
        } else {
            // Any other angle goes through createBitmap with a rotation matrix, which sizes the
            // result to the rotated bounds.
            Matrix rotationMatrix = new Matrix();
            rotationMatrix.postRotate(rotation);
            output = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), rotationMatrix, true);
        }

        if (strokes.isEmpty()) return output;

        // Copied again as mutable ARGB_8888 so that a Canvas can draw on it.
        Bitmap finalBitmap = output.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(finalBitmap);

        // Strokes are in view space, so they are scaled by bitmap size over imageBounds size and
        // shifted by the bounds origin. With bounds 1000 x 500 at (0, 250) and a 2000 x 1000
        // bitmap, the scale is 2 and view point (500, 500) lands at (1000, 500). Empty bounds skip
        // the strokes.
        if (imageBounds.width() > 0 && imageBounds.height() > 0) {
            float scaleX = (float) finalBitmap.getWidth() / imageBounds.width();
            float scaleY = (float) finalBitmap.getHeight() / imageBounds.height();

            canvas.save();
            canvas.translate(-imageBounds.left * scaleX, -imageBounds.top * scaleY);
            canvas.scale(scaleX, scaleY);

            // Strokes go into a separate layer, so CLEAR eraser strokes remove earlier strokes
            // while the image underneath stays.
            int sc = canvas.saveLayer(0f, 0f, getWidth(), getHeight(), null);
            for (DrawingStroke stroke : strokes) {
                if (stroke.isEraser) {
                    strokePaint.setXfermode(eraserXfermode);
                    strokePaint.setColor(Color.TRANSPARENT);
                } else {
                    strokePaint.setXfermode(null);
                    strokePaint.setColor(stroke.color);
                }
                strokePaint.setStrokeWidth(stroke.strokeWidth);
                canvas.drawPath(stroke.path, strokePaint);
            }
            strokePaint.setXfermode(null);
            canvas.restoreToCount(sc);
            canvas.restore();
        }

        return finalBitmap;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        // The dark fill is painted first, so the letterbox margins and the no-image case show it.
        canvas.drawColor(Color.parseColor("#090D16"));

        if (sourceBitmap == null) return;
        if (getWidth() <= 0 || getHeight() <= 0) return;

        boolean isRotated90 = rotation == 90f || rotation == 270f;
        float bw = isRotated90 ? sourceBitmap.getHeight() : sourceBitmap.getWidth();
        float bh = isRotated90 ? sourceBitmap.getWidth() : sourceBitmap.getHeight();
        
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        
        // Fit-inside scale: a 2000 x 1000 image in a 1000 x 1000 view gives min(0.5, 1.0) = 0.5, a
        // 1000 x 500 drawn size, and top = 250.
        float scale = Math.min(viewWidth / bw, viewHeight / bh);
        
        float drawWidth = bw * scale;
        float drawHeight = bh * scale;
        
        float left = (viewWidth - drawWidth) / 2f;
        float top = (viewHeight - drawHeight) / 2f;
        imageBounds.set(left, top, left + drawWidth, top + drawHeight);

        // Pan is applied outermost and zoom pivots on the view center; onTouchEvent inverts this
        // same pair of steps.
        canvas.save();
        canvas.translate(panX, panY);
        canvas.scale(zoom, zoom, viewWidth / 2f, viewHeight / 2f);

        // Centers the bitmap on the origin, rotates it there, scales it to fit, then moves it to
        // the view center, so rotation keeps the image centered.
        imageMatrix.reset();
        imageMatrix.postTranslate(-sourceBitmap.getWidth() / 2f, -sourceBitmap.getHeight() / 2f);
        imageMatrix.postRotate(rotation);
        imageMatrix.postScale(scale, scale);
        imageMatrix.postTranslate(viewWidth / 2f, viewHeight / 2f);

        canvas.drawBitmap(sourceBitmap, imageMatrix, null);

        // As in renderToBitmap, the layer holds only strokes, so eraser strokes leave the bitmap
        // intact.
        int sc = canvas.saveLayer(0f, 0f, viewWidth, viewHeight, null);
        for (DrawingStroke stroke : strokes) {
            if (stroke.isEraser) {
                strokePaint.setXfermode(eraserXfermode);
                strokePaint.setColor(Color.TRANSPARENT);
            } else {
                strokePaint.setXfermode(null);
                strokePaint.setColor(stroke.color);
            }
            strokePaint.setStrokeWidth(stroke.strokeWidth);
            canvas.drawPath(stroke.path, strokePaint);
        }

        // The in-progress path is drawn last, with the current brush or eraser settings.
        if (drawingEnabled) {
            if (eraserMode) {
                strokePaint.setXfermode(eraserXfermode);
                strokePaint.setColor(Color.TRANSPARENT);
            } else {
                strokePaint.setXfermode(null);
                strokePaint.setColor(brushColor);
            }
            strokePaint.setStrokeWidth(brushSize);
            canvas.drawPath(currentPath, strokePaint);
        }

        strokePaint.setXfermode(null);
        canvas.restoreToCount(sc);
        canvas.restore();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);

        // Any event with two or more pointers drops the current path and pans by the movement of
        // the midpoint of the first two pointers.
        if (event.getPointerCount() >= 2) {
            multiTouch = true;
            currentPath.reset();

            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_POINTER_DOWN) {
                lastMidX = (event.getX(0) + event.getX(1)) / 2f;
                lastMidY = (event.getY(0) + event.getY(1)) / 2f;
            } else if (action == MotionEvent.ACTION_MOVE) {
                float midX = (event.getX(0) + event.getX(1)) / 2f;
                float midY = (event.getY(0) + event.getY(1)) / 2f;

                float dx = midX - lastMidX;
                float dy = midY - lastMidY;

                panX += dx;
                panY += dy;

                lastMidX = midX;
                lastMidY = midY;

                clampPan();
                invalidate();
            }
            return true;
        }

        // Lifting the last finger ends the multi-touch gesture, and that final up is consumed so
        // no stroke is committed.
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            boolean wasMultiTouch = multiTouch;
            multiTouch = false;
            if (wasMultiTouch) {
                return true;
            }
        }

        if (multiTouch) {
            return true;
        }

        if (drawingEnabled) {
            float[] points = new float[]{event.getX(), event.getY()};
            
            // Maps the touch through the inverse of onDraw's pan and zoom, so the path keeps its
            // place on the image when zoom or pan later change. If the matrix can't be inverted,
            // the raw point is used.
            Matrix invMatrix = new Matrix();
            Matrix transform = new Matrix();
            transform.postScale(zoom, zoom, getWidth() / 2f, getHeight() / 2f);
            transform.postTranslate(panX, panY);
            
            if (transform.invert(invMatrix)) {
                invMatrix.mapPoints(points);
            }
            
            PointF localPt = new PointF(points[0], points[1]);
            float x = localPt.x;
            float y = localPt.y;

            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    currentPath.reset();
                    currentPath.moveTo(x, y);
                    lastX = x;
                    lastY = y;
                    invalidate();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // Moves under 2 px on both axes are skipped. Otherwise a quadratic curve uses
                    // the previous point as control and ends at the midpoint: from (10, 10) to
                    // (14, 10) it ends at (12, 10).
                    float dx = Math.abs(x - lastX);
                    float dy = Math.abs(y - lastY);
                    if (dx >= 2 || dy >= 2) {
                        float midX = (x + lastX) / 2;
                        float midY = (y + lastY) / 2;
                        currentPath.quadTo(lastX, lastY, midX, midY);
                        lastX = x;
                        lastY = y;
                    }
                    invalidate();
                    return true;
                case MotionEvent.ACTION_UP:
                    // The final point finishes the curve, and the path is copied so that resetting
                    // currentPath leaves the saved stroke unchanged.
                    currentPath.lineTo(x, y);
                    DrawingStroke newStroke = new DrawingStroke(
                        new Path(currentPath), brushColor, brushSize, eraserMode
                    );
                    strokes.add(newStroke);
                    currentPath.reset();
                    invalidate();
                    return true;
            }
        } else if (zoom > 1.0f) {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                lastMidX = event.getX();
                lastMidY = event.getY();
                return true;
            } else if (action == MotionEvent.ACTION_MOVE) {
                float dx = event.getX() - lastMidX;
                float dy = event.getY() - lastMidY;
                panX += dx;
                panY += dy;
                lastMidX = event.getX();
                lastMidY = event.getY();
                clampPan();
                invalidate();
                return true;
            }
        }

        // Events not handled above get the default View handling.
        return super.onTouchEvent(event);
    }

    public ImageEditorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageEditorView(Context context) {
        this(context, null, 0);
    }
}
