/*
 * Displays a drawable through an image matrix that a two-finger gesture moves only for as long as
 * it lasts. fitImageToView derives fitMatrix from the padded view size and the drawable's
 * intrinsic size, then copies it into currentMatrix, the matrix actually shown. onTouchEvent
 * passes every event to a scale detector and a gesture detector whose listeners are given this
 * view. It then pans currentMatrix by the moving midpoint of the first two pointers. Lifting a
 * finger or ending the gesture calls animateToFit, which animates from a snapshot of
 * currentMatrix's values toward fitMatrix's.
 */
package com.melroza.gc365.ui.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.MatrixInterpolationListener;
import unnamed.PulseGestureListener;
import unnamed.ResetAnimatorListener;
import unnamed.ZoomGestureListener;
import kotlin.jvm.functions.Function0;

public final class TransientZoomImageView extends AppCompatImageView {

    /**
     * The matrix passed to setImageMatrix; pans and the return animation both start from its
     * values.
     */
    public final Matrix currentMatrix = new Matrix();
    /**
     * Stays identity until a fit succeeds, and onLayout uses that as a signal to retry.
     */
    public final Matrix fitMatrix = new Matrix();
    public final Matrix startMatrix = new Matrix();

    public final ScaleGestureDetector scaleDetector;
    public final GestureDetector gestureDetector;

    public final float minScale = 1f;
    public final float maxScale = 4f;

    /**
     * Reset to 1 by every fit and by animateToFit; ACTION_UP treats values above 1.01 as zoomed.
     */
    public float currentScale = 1f;

    /**
     * Set when a second pointer lands; MOVE events pan the image only while it is true.
     */
    public boolean isPinching;

    public final PointF downPoint = new PointF();
    /**
     * Midpoint of pointers 0 and 1 at the previous event, so each MOVE translates by the delta
     * rather than to an absolute position.
     */
    public final PointF lastMidPoint = new PointF();

    public ValueAnimator resetAnimator;

    public @Nullable Function1<? super Boolean,Unit> onZoomStateChanged;
    public @Nullable Function0 onDoubleTapLike;
    public @Nullable Function0 onImageClick;

    /**
     * False fills the view and crops the overflow; true fits the whole drawable inside it.
     */
    public boolean fitCenter = false;

    public TransientZoomImageView(@NonNull Context context) {
        this(context, null);
    }

    public TransientZoomImageView(@NonNull Context context,
                                  @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransientZoomImageView(@NonNull Context context,
                                  @Nullable AttributeSet attrs,
                                  int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        scaleDetector = new ScaleGestureDetector(
                context,
                new ZoomGestureListener(this, (byte) 2)
        );

        gestureDetector = new GestureDetector(
                context,
                new PulseGestureListener(this, (byte) 1)
        );

        // ImageView honors setImageMatrix only in MATRIX scale type, so without this the fitted
        // and panned matrices would have no effect.
        setScaleType(ScaleType.MATRIX);
    }

    // ---------------------------------------------------------------------
    // Public API
    // ---------------------------------------------------------------------
    public @Nullable Function1<? super Boolean,Unit> getOnZoomStateChanged(){ return onZoomStateChanged; }
    public void setOnZoomStateChanged(@androidx.annotation.Nullable Function1<? super Boolean,Unit> listener){
        onZoomStateChanged = listener;
    }

    public @Nullable Function0 getOnDoubleTapLike(){ return onDoubleTapLike; }
    public void setOnDoubleTapLike(@androidx.annotation.Nullable Function0 listener){
        onDoubleTapLike = listener;
    }

    public @Nullable Function0 getOnImageClick(){ return onImageClick; }
    public void setOnImageClick(@androidx.annotation.Nullable Function0 listener){
        onImageClick = listener;
    }

    public void setFitCenter(boolean scale){
        this.fitCenter = scale;
        // Refits at once so the new mode shows without waiting for a layout; the fit returns early
        // while the view has no size.
        fitImageToView();
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImageToView();
    }

    /**
     * Calculates the base matrix used to center the image inside the view.
     *
     * All transient zoom offsets are applied on top of this matrix.
     */
    public final void fitImageToView() {
        Drawable drawable = getDrawable();
        if (drawable == null) return;

        float viewW = getWidth() - getPaddingLeft() - getPaddingRight();
        float viewH = getHeight() - getPaddingTop() - getPaddingBottom();
        // Before the first layout the size is 0; returning leaves fitMatrix unchanged.
        if (viewW <= 0f || viewH <= 0f) return;

        float drawableW = drawable.getIntrinsicWidth();
        float drawableH = drawable.getIntrinsicHeight();
        // A drawable with no intrinsic size reports -1, so there is no aspect ratio to fit.
        if (drawableW <= 0f || drawableH <= 0f) return;

        fitMatrix.reset();

        // Example: a 1000×500 content area and a 200×200 drawable give scales 5 and 2.5. fitCenter
        // picks 2.5 (500×500, letterboxed); otherwise 5 is used (1000×1000, cropped top and
        // bottom).
        float scale = fitCenter ?
                Math.min(viewW / drawableW, viewH / drawableH)
                : Math.max(viewW / drawableW, viewH / drawableH);

        // The offset centers the scaled image and is negative when the image overflows. In the
        // example, fill mode gives dy (500 − 1000)/2 = −250 and fit mode gives dx 250.
        float dx = (viewW - drawableW * scale) * 0.5f;
        float dy = (viewH - drawableH * scale) * 0.5f;

        fitMatrix.setScale(scale, scale);
        fitMatrix.postTranslate(dx + getPaddingLeft(), dy + getPaddingTop());

        // Any pan in progress is discarded, and the image snaps to the new fit without animation.
        currentMatrix.set(fitMatrix);
        setImageMatrix(currentMatrix);

        currentScale = 1f;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // The identity check retries a fit that returned early because the view or the drawable
        // had no size.
        if (changed || fitMatrix.isIdentity()) {
            fitImageToView();
        }
    }

    // ---------------------------------------------------------------------
    // Touch Handling
    // ---------------------------------------------------------------------

    /**
     * Handles all zoom / pan interactions.
     *
     * Uses MATRIX scaling only.
     */
    @Override
    public final boolean onTouchEvent(@NonNull MotionEvent event) {

        // Let gesture detectors analyze event
        gestureDetector.onTouchEvent(event);
        scaleDetector.onTouchEvent(event);

        int pointerCount = event.getPointerCount();

        switch (event.getActionMasked()){

            case MotionEvent.ACTION_DOWN:

                // A new finger stops any running return, so the image stays where the finger
                // catches it.
                if(resetAnimator != null)
                    resetAnimator.cancel();

                downPoint.set(event.getX(), event.getY());
                startMatrix.set(currentMatrix);
                break;

            case MotionEvent.ACTION_POINTER_DOWN:

                if(pointerCount >= 2){

                    isPinching = true;

                    ViewParent parent = getParent();
                    // Stops a scrolling parent from taking over the gesture once two fingers are
                    // down.
                    if(parent != null)
                        parent.requestDisallowInterceptTouchEvent(true);

                    float midX = (event.getX(0) + event.getX(1)) / 2f;
                    float midY = (event.getY(0) + event.getY(1)) / 2f;

                    lastMidPoint.set(midX, midY);

                    // Sent on each added pointer, so a third finger reports true again.
                    if(onZoomStateChanged != null)
                        onZoomStateChanged.invoke(true);
                }
                break;

            case MotionEvent.ACTION_MOVE:

                if(isPinching && pointerCount >= 2){

                    float midX = (event.getX(0) + event.getX(1)) / 2f;
                    float midY = (event.getY(0) + event.getY(1)) / 2f;

                    // Example: a midpoint moving from (100, 200) to (110, 195) translates the
                    // image by (10, −5).
                    float dx = midX - lastMidPoint.x;
                    float dy = midY - lastMidPoint.y;

                    currentMatrix.postTranslate(dx,dy);
                    setImageMatrix(currentMatrix);

                    lastMidPoint.set(midX,midY);

                    ViewParent parent = getParent();
                    if(parent != null)
                        parent.requestDisallowInterceptTouchEvent(true);
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:

                // The count still includes the lifting pointer, so going from two fingers to one
                // starts the return; lifting one of three fingers does not.
                if(event.getPointerCount() <= 2)
                    animateToFit();

                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:

                // Matrix.equals compares all nine values exactly, so any leftover pan counts as
                // changed.
                boolean changed = isPinching || currentScale > 1.01f || !currentMatrix.equals(fitMatrix);

                if(changed){
                    animateToFit();
                }
                else {

                    // Only this branch reports false from this method.
                    if(onZoomStateChanged != null)
                        onZoomStateChanged.invoke(false);
                }

                isPinching = false;

                ViewParent parent = getParent();
                if(parent != null)
                    parent.requestDisallowInterceptTouchEvent(false);
                break;
        }

        // Consuming every event, ACTION_DOWN included, keeps the rest of the gesture coming to
        // this view.
        return true;
    }

    // ---------------------------------------------------------------------
    // Animation
    // ---------------------------------------------------------------------

    public final void animateToFit(){

        // Cancelling first keeps a single animator writing to currentMatrix.
        if(resetAnimator != null)
            resetAnimator.cancel();

        // Copying the values now fixes the animation's endpoints even if either matrix changes
        // later.
        float[] current = new float[9];
        float[] target = new float[9];

        currentMatrix.getValues(current);
        fitMatrix.getValues(target);

        ValueAnimator animator = ValueAnimator.ofFloat(0f,1f);

        animator.setDuration(220);
        animator.setInterpolator(new DecelerateInterpolator(1.8f));

        animator.addUpdateListener(new MatrixInterpolationListener(current, target, this));
        animator.addListener(new ResetAnimatorListener(this, (byte) 16));

        resetAnimator = animator;
        resetAnimator.start();

        // Set when the return starts, not when it ends, so state reads as unzoomed during the 220
        // ms animation.
        currentScale = 1f;
        isPinching = false;
    }
}
