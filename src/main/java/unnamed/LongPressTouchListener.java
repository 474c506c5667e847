/*
 * Watches a touch on an anchor view and, when a subclass agrees, hands the rest of the gesture to
 * a popup's list. On touch-down it posts a tap runnable and a long-press runnable on the anchor;
 * lifting, cancelling or dragging outside the bounds widened by the touch slop removes them. A
 * drag outside calls onLongPressTriggered, and a true result starts interception, after which each
 * event is moved into the list's coordinates and forwarded until the list refuses it, the gesture
 * ends or the popup is gone. isIntercepted, pointerId and the two pending runnables carry the
 * state between calls.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class LongPressTouchListener implements View.OnTouchListener, View.OnAttachStateChangeListener {

    public final int tapTimeout;

    public final int longPressTimeout;
    public final View anchorView;
    /**
     * Created on the first touch-down and reused afterwards; posted with the long-press delay.
     */
    public TouchRunnable pendingLongPress;
    public TouchRunnable pendingTap;
    /**
     * Pointer that went down; moves are tracked only for this id, and detaching resets it to -1.
     */
    public int pointerId;
    public boolean isIntercepted;
    /**
     * Scratch buffer reused for screen positions so no array is allocated per event.
     */
    public final int[] location;

    public LongPressTouchListener(View anchorView) {
        super();

        this.location = new int[2];
        this.anchorView = anchorView;
        anchorView.setLongClickable(true);
        // Attach-state callbacks let onViewDetachedFromWindow clear interception when the view
        // leaves its window.
        anchorView.addOnAttachStateChangeListener(this);

        this.touchSlop = (float) ViewConfiguration.get(anchorView.getContext()).getScaledTouchSlop();
        this.tapTimeout = ViewConfiguration.getTapTimeout();
        // The long-press delay is the midpoint of the system tap and long-press timeouts; for
        // example, 100 ms and 400 ms give 250 ms.
        this.longPressTimeout = (ViewConfiguration.getLongPressTimeout() + this.tapTimeout) / 2;
    }

    /**
     * Removes each posted runnable that has been created; a runnable never created is skipped.
     */
    public final void removePendingCallbacks() {
        TouchRunnable longPress = pendingLongPress;
        View anchorView = this.anchorView;
        if (longPress != null) {
            anchorView.removeCallbacks(longPress);
        }

        TouchRunnable tap = pendingTap;
        if (tap != null) {
            anchorView.removeCallbacks(tap);
        }
    }

    public abstract PopupController getPopupWindow();

    public abstract boolean onLongPressTriggered();

    /**
     * Always returns true, so every caller that negates the result ends interception.
     */
    public boolean dismissPopup() {
        PopupController window = getPopupWindow();
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
        return true;
    }

    // While intercepting, forwards events to the shown popup list; otherwise
    // watches for a drag out of the view to start interception.
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Kept so the event that ends interception is still reported as consumed.
        boolean wasIntercepted = this.isIntercepted;
        View anchorView = this.anchorView;
        boolean interceptMotion;
        if (this.isIntercepted) {
            PopupController popup = this.getPopupWindow();
            if (popup != null && popup.isShowing()) {
                InterceptingView popupView = popup.getListView();
                if (popupView != null && popupView.isShown()) {
                    // The copy is shifted by the anchor's screen position and then back by the
                    // list's, turning anchor-local into list-local coordinates. For example, with
                    // the anchor at (100,500) and the list at (80,200), a touch at (10,20) becomes
                    // (30,320).
                    MotionEvent pointerEvent = MotionEvent.obtainNoHistory(event);
                    int[] loc = this.location;
                    anchorView.getLocationOnScreen(loc);
                    pointerEvent.offsetLocation((float)loc[0], (float)loc[1]);
                    popupView.getLocationOnScreen(loc);
                    pointerEvent.offsetLocation((float)(-loc[0]), (float)(-loc[1]));
                    boolean handled = popupView.onForwardedEvent(pointerEvent, this.pointerId);
                    // Only the forwarded copy is recycled; the original event still belongs to the
                    // caller.
                    pointerEvent.recycle();
                    int action = event.getActionMasked();
                    // Action 1 is ACTION_UP and 3 is ACTION_CANCEL; either of these, or an event
                    // the list refuses, dismisses the popup and ends interception.
                    if (!handled || action == 1 || action == 3) {
                        interceptMotion = false;
                    } else {
                        interceptMotion = true;
                    }
                    if (interceptMotion) {
                        interceptMotion = true;
                    } else {
                        interceptMotion = !this.dismissPopup();
                    }
                } else {
                    interceptMotion = !this.dismissPopup();
                }
            } else {
                interceptMotion = !this.dismissPopup();
            }
        } else {
            interceptMotion = false;
            int action;
            if (anchorView.isEnabled()) {
                action = event.getActionMasked();
                // Action 0 is ACTION_DOWN: both runnables are posted again on every touch-down.
                if (action == 0) {
                    this.pointerId = event.getPointerId(0);
                    TouchRunnable tapRunnable = this.pendingTap;
                    if (tapRunnable == null) {
                        tapRunnable = new TouchRunnable(this, (byte)0);
                        this.pendingTap = tapRunnable;
                    }

                    anchorView.postDelayed((Runnable)tapRunnable, (long)this.tapTimeout);
                    TouchRunnable longRunnable = this.pendingLongPress;
                    if (longRunnable == null) {
                        longRunnable = new TouchRunnable(this, (byte)1);
                        this.pendingLongPress = longRunnable;
                    }

                    anchorView.postDelayed((Runnable)longRunnable, (long)this.longPressTimeout);
                } else {
                    float x;
                    float y;
                    if (action == 2) {
                        int actionIndex = event.findPointerIndex(this.pointerId);
                        if (actionIndex >= 0) {
                            x = event.getX(actionIndex);
                            y = event.getY(actionIndex);
                            // The bounds are the view's width and height widened by touchSlop on
                            // every side; for example, width 200 and slop 8 accept x from -8 up
                            // to, but not including, 208.
                            boolean insideBounds = x >= -this.touchSlop && y >= -this.touchSlop && x < (float)(anchorView.getRight() - anchorView.getLeft()) + this.touchSlop && y < (float)(anchorView.getBottom() - anchorView.getTop()) + this.touchSlop;
                            if (!insideBounds) {
                                this.removePendingCallbacks();
                                // Stops the parent from claiming the gesture, so this listener
                                // keeps receiving its events.
                                anchorView.getParent().requestDisallowInterceptTouchEvent(true);
                                interceptMotion = this.onLongPressTriggered();
                            }
                        }
                    } else if (action == 3) {
                        this.removePendingCallbacks();
                    } else if (action == 1) {
                        this.removePendingCallbacks();
                    }
                }
            } else {
                interceptMotion = false;
            }

            if (interceptMotion) {
                long eventTime = SystemClock.uptimeMillis();
                // A synthetic ACTION_CANCEL lets the anchor drop its own press and click handling
                // once the popup takes over the gesture.
                MotionEvent cancel = MotionEvent.obtain(eventTime, eventTime, 3, 0.0F, 0.0F, 0);
                anchorView.onTouchEvent(cancel);
                cancel.recycle();
            }
        }

        this.isIntercepted = interceptMotion;
        if (interceptMotion) {
            return true;
        } else {
            // Returns true while intercepting and also for the event that ended interception.
            return wasIntercepted;
        }
    }

    @Override
    public final void onViewAttachedToWindow(View view) {

    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        // Detaching ends interception, clears the pointer id and removes the pending tap runnable.
        this.isIntercepted = false;
        this.pointerId = -1;
        TouchRunnable tap = this.pendingTap;
        if (tap != null) {
            this.anchorView.removeCallbacks(tap);
        }
    }

    /**
     * Movement tolerance in pixels, scaled for the screen, used to widen the view's bounds.
     */
    public final float touchSlop;
}
