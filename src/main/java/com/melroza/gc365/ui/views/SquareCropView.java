/*
 * Lets the user position a photo under a centred crop frame and then extract the covered pixels.
 * setImageUri decodes the photo with power-of-two subsampling and hands it to showBitmap.
 * showBitmap resets the frame from computeCropRect and then fits the image with fitImageToCrop;
 * rotate, flip and reset all go through it too. imageMatrix is the shared state: panning and the
 * scale detector change it, constrainImageToCrop pulls it back so the image covers cropRect,
 * onDraw draws with it, and getCroppedBitmap inverts it to map the frame back to bitmap pixels.
 * The frame must be set before fitting, because fitting reads cropRect.
 */
package com.melroza.gc365.ui.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import java.io.InputStream;

import unnamed.ZoomGestureListener;

/**
 * Photo crop view: the image is panned with one finger and pinched (ZoomGestureListener kind 1)
 * under a fixed crop frame, and always covers the frame. The frame has the width over height
 * ratio given to setCropAspectRatio; 0 is free, which takes the image's own shape.
 */
public final class SquareCropView extends AppCompatImageView {

    /** Longest side a loaded photo is decoded to, to keep the bitmap memory small. */
    public static final int MAX_DECODE_SIZE = 2048;

    /** Maps bitmap pixels to view pixels; the gestures change it, onDraw draws with it. */
    public final Matrix imageMatrix = new Matrix();
    /**
     * The frame in view coordinates. It stays empty until the view has a content box, and every
     * step that depends on it checks isEmpty first.
     */
    public final RectF cropRect = new RectF();
    /**
     * Fed every touch in onTouchEvent before the pan handling runs.
     */
    public final ScaleGestureDetector scaleDetector;
    public final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    /**
     * Translucent black laid over everything outside the frame.
     */
    public final Paint dimPaint = new Paint();
    public final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** The photo as loaded, and the one shown (after rotate and flip). */
    @Nullable public Bitmap originalBitmap;
    @Nullable public Bitmap bitmap;
    /**
     * Values at or below 0 take the shown bitmap's ratio, or 1 when there is no bitmap.
     */
    public float cropAspectRatio = 1f;
    /**
     * Last pointer position, so each move pans by the distance since the previous event.
     */
    public float lastTouchX;
    public float lastTouchY;
    /**
     * The running frame animation, cancelled before a new ratio is applied so two animations never
     * write cropRect at once.
     */
    @Nullable public ValueAnimator cropAnimator;

    public SquareCropView(@NonNull Context context) {
        this(context, null);
    }

    public SquareCropView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareCropView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleDetector = new ScaleGestureDetector(context, new ZoomGestureListener(this, (byte) 1));
        dimPaint.setColor(0x99000000);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2f * getResources().getDisplayMetrics().density);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(0x66FFFFFF);
        gridPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    /** Loads the photo (scaled down to MAX_DECODE_SIZE) and fits it to the frame. */
    public final void setImageUri(@Nullable Uri uri) {
        Bitmap loaded = null;
        if (uri != null) {
            try {
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                // The first pass reads only the dimensions and allocates no pixels.
                bounds.inJustDecodeBounds = true;
                try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                    BitmapFactory.decodeStream(in, null, bounds);
                }
                // Doubles the sample until the longest side fits. For 4000×3000, 4000/2 = 2000 ≤
                // 2048, so the sample is 2 and the bitmap is 2000×1500. If the bounds pass fails,
                // the sizes are -1 and the sample stays 1.
                int sample = 1;
                while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_DECODE_SIZE) {
                    sample *= 2;
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = sample;
                // The stream is opened again because the bounds pass consumed the first one.
                try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                    loaded = BitmapFactory.decodeStream(in, null, options);
                }
            } catch (Exception | OutOfMemoryError e) {
                // Any read or decode failure, including running out of memory, leaves the view
                // without a photo.
                loaded = null;
            }
        }
        // Kept separate from bitmap so reset can return to the photo before any rotations or
        // flips.
        originalBitmap = loaded;
        showBitmap(loaded);
    }

    /**
     * Sets the frame's width over height ratio (0 = free: the image's own shape); with animate the
     * frame glides to its new size.
     */
    public final void setCropAspectRatio(float ratio, boolean animate) {
        cropAspectRatio = ratio;
        // Stops an animation that is still running so it cannot overwrite the new frame.
        if (cropAnimator != null) {
            cropAnimator.cancel();
            cropAnimator = null;
        }
        // Copied because cropRect itself is rewritten during the animation.
        RectF from = new RectF(cropRect);
        RectF to = computeCropRect();
        // An empty start or end frame cannot be interpolated, so the frame jumps straight to the
        // target and the image is refitted.
        if (!animate || from.isEmpty() || to.isEmpty()) {
            cropRect.set(to);
            fitImageToCrop();
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(250L);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            float t = (float) animation.getAnimatedValue();
            // Each edge moves linearly by t after the decelerate curve; for example, a left edge
            // going from 0 to 100 sits at 60 when t is 0.6.
            cropRect.set(from.left + (to.left - from.left) * t, from.top + (to.top - from.top) * t,
                    from.right + (to.right - from.right) * t, from.bottom + (to.bottom - from.bottom) * t);
            // Only constrains and never refits, so the user's zoom and pan survive unless the
            // image stops covering the frame.
            constrainImageToCrop();
            invalidate();
        });
        cropAnimator = animator;
        animator.start();
    }

    /** Turns the photo a quarter turn clockwise and fits it again. */
    public final void rotate() {
        transformBitmap(false);
    }

    /** Mirrors the photo left to right and fits it again. */
    public final void flip() {
        transformBitmap(true);
    }

    /** Undoes rotations, flips, zoom and pan. */
    public final void reset() {
        // showBitmap refits the matrix, which also drops any zoom and pan.
        showBitmap(originalBitmap);
    }

    /** The part of the photo inside the frame, at the photo's resolution; null without a photo. */
    @Nullable
    public final Bitmap getCroppedBitmap() {
        Bitmap source = bitmap;
        if (source == null || cropRect.isEmpty()) {
            return null;
        }
        // The inverse maps view coordinates back to bitmap pixels.
        Matrix inverse = new Matrix();
        if (!imageMatrix.invert(inverse)) {
            return null;
        }
        RectF area = new RectF(cropRect);
        // Example: at scale 0.5 with the image starting at view x 0, a frame spanning 100..300
        // maps to bitmap columns 200..600.
        inverse.mapRect(area);
        // Rounded and then clamped to the bitmap, so a frame that overhangs an edge never reads
        // outside it.
        int left = Math.max(0, Math.round(area.left));
        int top = Math.max(0, Math.round(area.top));
        int right = Math.min(source.getWidth(), Math.round(area.right));
        int bottom = Math.min(source.getHeight(), Math.round(area.bottom));
        // Nothing is left after clamping, for example when the frame lies entirely off the image.
        if (right <= left || bottom <= top) {
            return null;
        }
        try {
            // Always a new bitmap: callers recycle the result, which must not be the shown photo.
            Bitmap result = Bitmap.createBitmap(right - left, bottom - top, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            // Drawing at -left, -top puts the wanted area at the new bitmap's origin; everything
            // else falls outside its canvas.
            canvas.drawBitmap(source, -left, -top, bitmapPaint);
            return result;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    /**
     * Scales the image up until it covers the frame and shifts it so no empty edge shows inside
     * the frame.
     */
    public final void constrainImageToCrop() {
        Bitmap source = bitmap;
        if (source == null || cropRect.isEmpty()) {
            return;
        }
        // The bitmap's on-screen rectangle under the current matrix.
        RectF bounds = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        imageMatrix.mapRect(bounds);
        // The factor needed to cover the frame; an image 200 wide under a frame 300 wide needs
        // 1.5. A value of 1 or less means the frame is already covered, so the image is never
        // shrunk here.
        float scale = Math.max(cropRect.width() / bounds.width(), cropRect.height() / bounds.height());
        if (scale > 1f) {
            // Scaled about the frame centre so the framed area stays centred, then measured again
            // for the shift below.
            imageMatrix.postScale(scale, scale, cropRect.centerX(), cropRect.centerY());
            bounds.set(0f, 0f, source.getWidth(), source.getHeight());
            imageMatrix.mapRect(bounds);
        }
        float dx = 0f;
        float dy = 0f;
        // Each axis moves by the gap on whichever side is open; after the scale step the image is
        // at least as large as the frame, so at most one side per axis can be open.
        if (bounds.left > cropRect.left) {
            dx = cropRect.left - bounds.left;
        } else if (bounds.right < cropRect.right) {
            dx = cropRect.right - bounds.right;
        }
        if (bounds.top > cropRect.top) {
            dy = cropRect.top - bounds.top;
        } else if (bounds.bottom < cropRect.bottom) {
            dy = cropRect.bottom - bounds.bottom;
        }
        imageMatrix.postTranslate(dx, dy);
    }

    public final void showBitmap(@Nullable Bitmap shown) {
        // Set before computeCropRect runs, because the free ratio reads it.
        bitmap = shown;
        // The ImageView keeps the drawable for measuring; onDraw draws the bitmap itself.
        super.setImageBitmap(shown);
        // The frame is recomputed for the new bitmap's shape, and then the image is fitted to it.
        cropRect.set(computeCropRect());
        fitImageToCrop();
    }

    public final void transformBitmap(boolean mirror) {
        Bitmap source = bitmap;
        if (source == null) {
            return;
        }
        Matrix matrix = new Matrix();
        if (mirror) {
            // createBitmap puts the transformed pixels in a new bitmap sized to their bounds, so a
            // 90° turn gives swapped width and height.
            matrix.postScale(-1f, 1f);
        } else {
            matrix.postRotate(90f);
        }
        // If memory runs out, the current photo and frame stay as they were, and originalBitmap is
        // never touched here.
        try {
            showBitmap(Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true));
        } catch (OutOfMemoryError ignored) {
        }
    }

    /** The largest frame of the current ratio that fits the view's content box, centred. */
    @NonNull
    public final RectF computeCropRect() {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Before layout, or when the padding takes up the whole view, the frame is empty and every
        // step that checks isEmpty does nothing.
        if (width <= 0f || height <= 0f) {
            return new RectF();
        }
        float ratio = cropAspectRatio;
        // A free ratio follows the shown bitmap's shape, so after a quarter turn the frame turns
        // with it.
        if (ratio <= 0f) {
            Bitmap source = bitmap;
            ratio = source == null ? 1f : (float) source.getWidth() / source.getHeight();
        }
        // Tries the full width first. Example: a 1000×800 box at ratio 1 gives 1000×1000, which is
        // too tall, so the frame becomes 800×800 and sits 100 from the box's left edge.
        float frameW = width;
        float frameH = width / ratio;
        if (frameH > height) {
            frameH = height;
            frameW = height * ratio;
        }
        float l = left + (width - frameW) / 2f;
        float t = top + (height - frameH) / 2f;
        return new RectF(l, t, l + frameW, t + frameH);
    }

    /** Centres the photo in the frame at the smallest scale that covers it. */
    public final void fitImageToCrop() {
        imageMatrix.reset();
        Bitmap source = bitmap;
        if (source != null && !cropRect.isEmpty()) {
            // Takes the larger of the two scales so both sides cover the frame; a 4000×3000 bitmap
            // in an 800×800 frame uses max(0.2, 0.267) = 0.267, giving about 1067×800.
            float scale = Math.max(cropRect.width() / source.getWidth(), cropRect.height() / source.getHeight());
            imageMatrix.postScale(scale, scale);
            // Moves the scaled image so its centre lands on the frame's centre.
            imageMatrix.postTranslate(cropRect.centerX() - source.getWidth() * scale / 2f,
                    cropRect.centerY() - source.getHeight() * scale / 2f);
        }
        // Invalidates even without a bitmap, so a cleared photo disappears from the screen.
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new size means a new frame and a refit, so zoom and pan are lost when the view is
        // resized.
        cropRect.set(computeCropRect());
        fitImageToCrop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a photo, touches go to the default handling.
        if (bitmap == null) {
            return super.onTouchEvent(event);
        }
        // The detector sees every event, so a pinch is tracked alongside the single-finger
        // handling below.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Panning pauses while a pinch runs or more than one finger is down; the last
                // position is still updated so panning does not jump when it resumes.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    imageMatrix.postTranslate(event.getX() - lastTouchX, event.getY() - lastTouchY);
                    constrainImageToCrop();
                    invalidate();
                }
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // The remaining finger continues the pan from where it is.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastTouchX = event.getX(remaining);
                lastTouchY = event.getY(remaining);
                return true;
            case MotionEvent.ACTION_UP:
                // Completes the gesture as a click for click listeners and accessibility.
                performClick();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        Bitmap source = bitmap;
        // A recycled bitmap cannot be drawn, so nothing is shown.
        if (source == null || source.isRecycled()) {
            return;
        }
        canvas.drawBitmap(source, imageMatrix, bitmapPaint);
        if (cropRect.isEmpty()) {
            return;
        }
        // Dim everything outside the frame, then draw the frame and a rule-of-thirds grid.
        Path outside = new Path();
        // EVEN_ODD turns the frame into a hole in the full-view rectangle, so only the area around
        // the frame is dimmed.
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0f, 0f, getWidth(), getHeight(), Path.Direction.CW);
        outside.addRect(cropRect, Path.Direction.CW);
        canvas.drawPath(outside, dimPaint);
        // Grid lines sit at one and two thirds of the frame in each direction.
        float thirdW = cropRect.width() / 3f;
        float thirdH = cropRect.height() / 3f;
        for (int i = 1; i < 3; i++) {
            canvas.drawLine(cropRect.left + thirdW * i, cropRect.top, cropRect.left + thirdW * i, cropRect.bottom, gridPaint);
            canvas.drawLine(cropRect.left, cropRect.top + thirdH * i, cropRect.right, cropRect.top + thirdH * i, gridPaint);
        }
        // The outline is drawn last so it sits on top of the grid and the dimmed area.
        canvas.drawRect(cropRect, framePaint);
    }
}
