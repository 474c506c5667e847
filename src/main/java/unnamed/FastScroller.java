/*
 * Draws draggable vertical and horizontal scrollbars over a RecyclerView as an item decoration
 * that also receives its touch events. Touches move a byte state from hidden (0) to shown (1) to
 * dragging (2) through setState, which shows the bars, presses the thumb and posts hideRunnable to
 * hide them after a pause. Drag moves become scrollBy calls through computeScrollDelta, and
 * onDrawOver paints tracks and thumbs from the stored thumb positions and cached view size. show()
 * drives showHideAnimator and animationState, and bars are drawn only while animationState is
 * non-zero.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FastScroller extends ItemDecorationBase implements TouchEventReceiver {
    /**
     * Applied to the vertical thumb when a drag starts and replaced by EMPTY_STATE_SET when it
     * ends.
     */
    public static final int[] PRESSED_STATE_SET = {android.R.attr.state_pressed};

    public static final int[] EMPTY_STATE_SET = new int[0];
    public final int verticalThumbWidth;
    public final int verticalTrackWidth;
    public final int horizontalThumbHeight;
    public final int horizontalTrackHeight;
    public final Drawable verticalTrackDrawable;
    public final Drawable horizontalTrackDrawable;
    public final StateListDrawable verticalThumbDrawable;
    public final StateListDrawable horizontalThumbDrawable;
    public RecyclerView recyclerView;
    public int verticalThumbHeight;
    /**
     * Thumb positions are the thumb's centre along its track; drawing and hit tests extend half
     * the thumb length to each side.
     */
    public int verticalThumbPosition;
    public int horizontalThumbWidth;
    public int horizontalThumbPosition;
    /**
     * Pointer coordinate of the last applied drag step, used as the start of the next scroll
     * delta.
     */
    public float verticalDragPosition;
    public float horizontalDragPosition;
    public byte state = 0;
    /**
     * 1 while the horizontal thumb is dragged, 2 while the vertical one is, 0 otherwise.
     */
    public byte dragDirection = 0;
    /**
     * Cached list size, refreshed by onDrawOver; zero until the first draw.
     */
    public int viewHeight = 0;
    public boolean verticalVisible = false;
    public boolean horizontalVisible = false;

    /**
     * Posted by setState to hide the bars after a pause; removed whenever a new pause is scheduled
     * or a drag begins.
     */
    public final RefreshTask hideRunnable = new RefreshTask(this, (byte) 10);
    public final ValueAnimator showHideAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
    public final int scrollbarMargin;
    public final int scrollbarInset;
    /**
     * Fade phase read by show() and onDrawOver; nothing is drawn while it is 0, and show() starts
     * the animator only from 0 or 3.
     */
    public byte animationState = 0;

    public FastScroller(RecyclerView recyclerView, StateListDrawable verticalThumbDrawable,
                          Drawable verticalTrackDrawable, StateListDrawable horizontalThumbDrawable,
                          Drawable horizontalTrackDrawable, int defaultWidth, int scrollbarMargin,
                          int scrollbarInset) {
        this.verticalThumbDrawable = verticalThumbDrawable;
        this.verticalTrackDrawable = verticalTrackDrawable;
        this.horizontalThumbDrawable = horizontalThumbDrawable;
        this.horizontalTrackDrawable = horizontalTrackDrawable;
        // Each bar size is the larger of defaultWidth and the drawable's intrinsic width, so no
        // bar is thinner than defaultWidth.
        this.verticalThumbWidth = Math.max(defaultWidth, verticalThumbDrawable.getIntrinsicWidth());
        this.verticalTrackWidth = Math.max(defaultWidth, verticalTrackDrawable.getIntrinsicWidth());
        this.horizontalThumbHeight = Math.max(defaultWidth,
                horizontalThumbDrawable.getIntrinsicWidth());
        this.horizontalTrackHeight = Math.max(defaultWidth,
                horizontalTrackDrawable.getIntrinsicWidth());
        this.scrollbarMargin = scrollbarMargin;
        this.scrollbarInset = scrollbarInset;
        verticalThumbDrawable.setAlpha(255);
        verticalTrackDrawable.setAlpha(255);
        showHideAnimator.addListener(new FadeAnimatorListener(this, (byte) 0));
        showHideAnimator.addUpdateListener(
                new TypedAnimatorListener(this, (byte) 4));
        // Called last, so drawables, sizes and listeners all exist before the view can call back
        // into this decoration.
        setRecyclerView(recyclerView);
    }

    private void setRecyclerView(RecyclerView newRecyclerView) {
        CallLogScrollListener scrollListener = new CallLogScrollListener(this, (byte) 4);
        // Passing the view already attached does nothing, so the decoration is never registered
        // twice.
        if (this.recyclerView == newRecyclerView) {
            return;
        } else if (this.recyclerView != null) {
            recyclerView.c0(this);
            this.recyclerView.s.remove(this);
            if (recyclerView.t == this) {
                recyclerView.t = null;
            }
            // Remove the listener from the recyclerView
            if (this.recyclerView.l0 != null) {
                this.recyclerView.l0.remove(scrollListener);
            }
            // Remove the runnable if delayed hiding or animation is to be done
            this.recyclerView.removeCallbacks(hideRunnable);
        }
        this.recyclerView = newRecyclerView;

        // Registers this object with the new view; newRecyclerView must be non-null because it is
        // dereferenced here.
        this.recyclerView.i(this);
        this.recyclerView.s.add(this);
        this.recyclerView.j(scrollListener);
    }

    // Converts a thumb drag into a scroll delta, or 0 when the result would leave the scroll range
    public static int computeScrollDelta(float oldDragPos, float newDragPos, int[] scrollbarRange,
                                  int scrollRange,
                                  int scrollOffset, int viewLength) {
        int scrollbarLength = scrollbarRange[1] - scrollbarRange[0];
        // A zero-length track returns 0 before the division.
        if (scrollbarLength == 0) {
            return 0;
        }
        // Example: range {10, 510} is 500 long, so a drag from 100 to 150 is 0.1 of the track;
        // with scrollRange 3000 and viewLength 1000 the scrollable span is 2000 and the delta is
        // 200.
        float percentChange = (newDragPos - oldDragPos) / (float) scrollbarLength;
        int totalPossibleOffset = scrollRange - viewLength;
        int scrollDelta = (int) (percentChange * totalPossibleOffset);
        int returnedValue = scrollOffset + scrollDelta;
        // The target offset must lie in [0, totalPossibleOffset): from offset 500 the delta 200
        // lands at 700 and is returned, but from 1900 it would reach 2100, so 0 is returned rather
        // than a partial scroll.
        if (returnedValue < totalPossibleOffset && returnedValue >= 0) {
            return scrollDelta;
        } else {
            return 0;
        }
    }

    /**
     * Scratch arrays refilled on every drag move with the inset-limited ends of each track.
     */
    public final int[] verticalRange = new int[2];
    public final int[] horizontalRange = new int[2];
    // 0 - not showing, 1 - showing, 2 - dragging
    @Override
    public void dispatchTouch(MotionEvent ev) {
        // While hidden, no touch is handled.
        if (state != 0) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                boolean handleVertical = isPointOnVerticalThumb(ev.getX(), ev.getY());
                boolean handleHorizontal = isPointOnHorizontalThumb(ev.getX(), ev.getY());
                // When a point hits both thumbs, the horizontal drag wins because it is tested
                // first.
                if (handleVertical || handleHorizontal) {
                    if (handleHorizontal) {
                        dragDirection = 1;
                        // The start coordinate is truncated to a whole pixel.
                        horizontalDragPosition = (int) ev.getX();
                    } else if (handleVertical) {
                        dragDirection = 2;
                        verticalDragPosition = (int) ev.getY();
                    }
                    setState(2);
                }
            } else if (ev.getAction() == MotionEvent.ACTION_UP && state == 2) {
                // Ending a drag resets the drag fields; setState(1) coming from state 2 schedules
                // the hide after 1200 ms.
                verticalDragPosition = 0;
                horizontalDragPosition = 0;
                setState(1);
                dragDirection = 0;
            } else if (ev.getAction() == MotionEvent.ACTION_MOVE && state == 2) {
                // Each move keeps the bars visible, restarting the fade in when animationState is
                // 0 or 3.
                show();
                byte dragState = dragDirection;
                RecyclerView rv = recyclerView;
                int inset = scrollbarInset;
                if (dragState == 1) {
                    float x = ev.getX();
                    horizontalRange[0] = inset;
                    horizontalRange[1] = viewWidth - inset;
                    // Clamps the pointer to the track, from inset to viewWidth - inset.
                    float clampedX = Math.max(inset, Math.min(horizontalRange[1], x));
                    
                    float diff = Math.abs(horizontalThumbPosition - clampedX);
                    // Moves less than 2 px from the thumb centre are ignored and do not advance
                    // the drag position.
                    if (diff >= 2f) {
                        int delta = computeScrollDelta(
                                horizontalDragPosition,
                                clampedX,
                                horizontalRange,
                                rv.computeHorizontalScrollRange(),
                                rv.computeHorizontalScrollOffset(),
                                viewWidth);
                        if (delta != 0) {
                            rv.scrollBy(delta, 0);
                        }
                        // The drag position advances even when the scroll was rejected, so the
                        // next delta is measured from here.
                        horizontalDragPosition = clampedX;
                    }
                }
                // Same steps on the vertical axis, using viewHeight and the vertical scroll range
                // and offset.
                if (dragDirection == 2) {
                    float y = ev.getY();
                    verticalRange[0] = inset;
                    verticalRange[1] = viewHeight - inset;
                    float clampedY = Math.max(inset, Math.min(verticalRange[1], y));
                    
                    float diff = Math.abs(verticalThumbPosition - clampedY);
                    if (diff >= 2f) {
                        int delta = computeScrollDelta(
                                verticalDragPosition,
                                clampedY,
                                verticalRange,
                                rv.computeVerticalScrollRange(),
                                rv.computeVerticalScrollOffset(),
                                viewHeight);
                        if (delta != 0) {
                            rv.scrollBy(0, delta);
                        }
                        verticalDragPosition = clampedY;
                    }
                }
            }
        }
    }

    @Override
    public boolean onInterceptTouch(MotionEvent ev) {
        byte state = this.state;
        // Only a shown bar can start a drag: a down event on a thumb claims the gesture and enters
        // state 2.
        if (state == 1) {
            boolean handleVertical = isPointOnVerticalThumb(ev.getX(), ev.getY());
            boolean handleHorizontal = isPointOnHorizontalThumb(ev.getX(), ev.getY());

            if (ev.getAction() == MotionEvent.ACTION_DOWN
                    && (handleVertical || handleHorizontal)) {
                if (handleHorizontal) {
                    dragDirection = 1;
                    horizontalDragPosition = (int) ev.getX();
                } else if (handleVertical) {
                    dragDirection = 2;
                    verticalDragPosition = (int) ev.getY();
                }
                this.setState(2);
                return true;
            }
        } else if (state == 2) {
            // Returning true keeps intercepting events for the whole drag.
            return true;
        }
        // Hidden bars never intercept.
        return false;
    }

    @Override
    public void setDisallowIntercept(boolean disallowIntercept) {
        // Do nothing
    }

    public int viewWidth = 0;
    // Draws the scrollbars; a size change of the list only updates the stored size and hides them
    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent) {
        // A changed size is stored and the bars are hidden, and nothing is drawn in that frame.
        if (viewWidth != recyclerView.getWidth() || viewHeight != recyclerView.getHeight()) {
            viewWidth = recyclerView.getWidth();
            viewHeight = recyclerView.getHeight();
            this.setState(0);
            return;
        }

        // Nothing is drawn until show() has moved animationState off 0.
        if (animationState != 0) {
            if (verticalVisible) {
                int x = viewWidth - verticalThumbWidth;
                // The thumb is centred on its position: with position 300 and height 80 its top is
                // 260.
                int top = verticalThumbPosition - (verticalThumbHeight / 2);
                verticalThumbDrawable.setBounds(0, 0, verticalThumbWidth, verticalThumbHeight);
                verticalTrackDrawable.setBounds(0, 0, verticalTrackWidth, viewHeight);
                if (LayoutDirectionHelper.getLayoutDirection(recyclerView) == RecyclerView.LAYOUT_DIRECTION_RTL) {
                    // In RTL the track is drawn at the left edge without translation, and the
                    // thumb is mirrored by shifting it its own width right and flipping x, so it
                    // still spans 0 to verticalThumbWidth.
                    verticalTrackDrawable.draw(canvas);
                    canvas.translate(verticalThumbWidth, top);
                    canvas.scale(-1, 1);
                    verticalThumbDrawable.draw(canvas);
                    canvas.scale(-1, 1);
                    // Each transform is undone in reverse order, leaving the canvas as it was for
                    // later drawing.
                    canvas.translate(-verticalThumbWidth, -top);
                } else {
                    canvas.translate(x, 0);
                    verticalTrackDrawable.draw(canvas);
                    canvas.translate(0, top);
                    verticalThumbDrawable.draw(canvas);
                    canvas.translate(-x, -top);
                }
            }

            if (horizontalVisible) {
                // The horizontal bar lies along the bottom edge, its thumb centred on
                // horizontalThumbPosition.
                int y = viewHeight - horizontalThumbHeight;
                int left = horizontalThumbPosition - (horizontalThumbWidth / 2);
                horizontalThumbDrawable.setBounds(0, 0, horizontalThumbWidth,
                        horizontalThumbHeight);
                horizontalTrackDrawable.setBounds(0, 0, viewWidth, horizontalTrackHeight);
                canvas.translate(0, y);
                horizontalTrackDrawable.draw(canvas);
                canvas.translate(left, 0);
                horizontalThumbDrawable.draw(canvas);
                canvas.translate(-left, -y);
            }
        }
    }

    /**
     * Checks if the coordinates (x, y) are on the scroll bar.
     */
    public boolean isPointOnHorizontalThumb(float x, float y) {
        // A hit needs y inside the bottom strip one thumb height tall and x within half the thumb
        // width of its centre, bounds included: with centre 200 and width 60, x from 170 to 230
        // hits.
        if (y >= viewHeight - horizontalThumbHeight) {
            int pos = this.horizontalThumbPosition;
            int halfWidth = horizontalThumbWidth / 2;
            return x >= pos - halfWidth && x <= pos + halfWidth;
        }
        return false;
    }

    /**
     * Checks if the coordinates (x, y) are on the scroll bar.
     */
    public boolean isPointOnVerticalThumb(float x, float y) {
        // In RTL the vertical bar occupies the left strip, otherwise the right strip, each
        // verticalThumbWidth wide.
        if (!(LayoutDirectionHelper.getLayoutDirection(recyclerView)
                == RecyclerView.LAYOUT_DIRECTION_RTL
                ? x <= verticalThumbWidth
                : x >= viewWidth - verticalThumbWidth)) {
            return false;
        }
        int pos = this.verticalThumbPosition;
        int halfHeight = verticalThumbHeight / 2;
        return y >= pos - halfHeight && y <= pos + halfHeight;
    }

    public void setState(int newState) {
        View mRecyclerView = recyclerView;
        RefreshTask hideRunnable = this.hideRunnable;
        Drawable verticalThumbDrawable = this.verticalThumbDrawable;
        // Entering a drag presses the vertical thumb and cancels any pending hide.
        if (newState == 2 && state != 2) {
            verticalThumbDrawable.setState(PRESSED_STATE_SET);
            mRecyclerView.removeCallbacks(hideRunnable);
        }
        // State 0 only requests a redraw; any other state calls show().
        if (newState == 0) {
            mRecyclerView.invalidate();
        } else {
            show();
        }

        // Leaving a drag clears the pressed look and hides after 1200 ms; entering state 1 from
        // anything else waits 1500 ms instead.
        if (state == 2 && newState != 2) {
            verticalThumbDrawable.setState(EMPTY_STATE_SET);
            mRecyclerView.removeCallbacks(hideRunnable);
            mRecyclerView.postDelayed(hideRunnable, 1200);
        } else if (newState == 1) {
            mRecyclerView.removeCallbacks(hideRunnable);
            mRecyclerView.postDelayed(hideRunnable, 1500);
        }
        // Stored last because the checks above compare against the old state.
        this.state = (byte) newState;
    }

    /** start show animation */
    public void show() {
        // From 3 the running animation is cancelled and control falls into the start from 0; any
        // other value leaves the animator untouched.
        switch (animationState) {
            case 3:
                showHideAnimator.cancel(); // intentionally no break
            case 0:
                animationState = 1;
                // Starts from the current animated value rather than 0, reaching 1 in 500 ms.
                showHideAnimator.setFloatValues((float) showHideAnimator.getAnimatedValue(), 1.0f);
                showHideAnimator.setDuration(500);
                showHideAnimator.setStartDelay(0);
                showHideAnimator.start();
                break;
        }
    }
}
