/*
 * A drag callback that lets SwipeDismissBehavior move a view sideways and then either snap it back
 * or slide it off to dismiss it. onViewCaptured records the pointer and the view's starting left
 * edge. Clamping, release and alpha fading all measure from that left edge. onViewReleased clears
 * the pointer so a new capture can begin. The horizontal range depends on the behavior's g value
 * and the layout direction, and vertical movement stays at the current top.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

public final class SwipeDismissDragCallback extends ViewDragCallback {
    /**
     * -1 means no pointer is captured. In that state tryCaptureView accepts any pointer; otherwise
     * it accepts only the same pointer.
     */
    public int activePointerId;
    /**
     * The view's left edge when it was captured. Every offset in this class is measured from it.
     */
    public int originLeft;
    public final SwipeDismissBehavior behavior;

    public SwipeDismissDragCallback(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
        this.activePointerId = -1;
    }

    @Override // unnamed.ViewDragCallback
    public final int clampViewPositionHorizontal(int left, View view) {
        boolean isRtl;
        WeakHashMap views = ViewTagMap.tagMap;
        // Layout direction 1 is View.LAYOUT_DIRECTION_RTL.
        if (LayoutDirectionHelper.getLayoutDirection(view) == 1) {
            isRtl = true;
        } else {
            isRtl = false;
        }
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        byte direction = swipeDismissBehavior.g;
        int min;
        int max;
        // Example with originLeft 0 and width 300. With g 0 the range is 0..300 in LTR and -300..0
        // in RTL. With g 1 it is the mirror image. Any other value allows -300..300.
        if (direction == 0) {
            min = this.originLeft;
            if (isRtl) {
                min -= view.getWidth();
                max = this.originLeft;
            } else {
                max = view.getWidth() + min;
            }
        } else if (direction == 1) {
            if (isRtl) {
                min = this.originLeft;
                max = view.getWidth() + min;
            } else {
                min = this.originLeft - view.getWidth();
                max = this.originLeft;
            }
        } else {
            min = this.originLeft - view.getWidth();
            max = view.getWidth() + this.originLeft;
        }
        return Math.min(Math.max(min, left), max);
    }

    @Override // unnamed.ViewDragCallback
    public final int clampViewPositionVertical(int top, View view) {
        // Returning the current top keeps the view from moving vertically.
        return view.getTop();
    }

    @Override // unnamed.ViewDragCallback
    public final void onViewReleased(View view, float xVelocity, float yVelocity) {
        this.activePointerId = -1;
        int width = view.getWidth();
        boolean dismiss = false;
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        int targetLeft;
        // settle back at the origin, or slide off by one width and dismiss
        settle: {
            // After a fling, g 2 accepts any direction. g 0 and g 1 accept only the direction that
            // matches their clamped range. Every other case, including any other g value, snaps
            // back.
            if (xVelocity != 0.0F) {
                WeakHashMap views = ViewTagMap.tagMap;
                boolean isRtl = LayoutDirectionHelper.getLayoutDirection(view) == 1;
                byte direction = swipeDismissBehavior.g;
                if (direction != 2 && (direction == 0 ? (isRtl ? !(xVelocity < 0.0F) : !(xVelocity > 0.0F))
                        : (direction != 1 || (isRtl ? !(xVelocity > 0.0F) : !(xVelocity < 0.0F))))) {
                    targetLeft = this.originLeft;
                    break settle;
                }
            } else {
                // Without a fling, the view must have moved at least half its width from origin.
                // For width 300 that is 150 px.
                int distance = view.getLeft() - this.originLeft;
                int threshold = Math.round(view.getWidth() * 0.5F);
                if (Math.abs(distance) < threshold) {
                    targetLeft = this.originLeft;
                    break settle;
                }
            }
            // A negative velocity slides the view one width left of origin. Otherwise, a view at
            // or right of origin goes one width right, and a view left of origin goes one width
            // left.
            if (!(xVelocity < 0.0F)) {
                int left = view.getLeft();
                int origin = this.originLeft;
                if (left >= origin) {
                    targetLeft = origin + width;
                } else {
                    targetLeft = this.originLeft - width;
                }
            } else {
                targetLeft = this.originLeft - width;
            }
            dismiss = true;
        }
        // If q returns true, DismissSettleTask carries the settle on through animation frames,
        // with the dismiss flag. Otherwise, when dismissing, onDismiss is called right away on d
        // if d is present.
        if (swipeDismissBehavior.c.q(targetLeft, view.getTop())) {
            DismissSettleTask settleTask = new DismissSettleTask(swipeDismissBehavior, view, dismiss);
            WeakHashMap views = ViewTagMap.tagMap;
            AnimationPoster.postOnAnimation(view, settleTask);
            return;
        }
        if (dismiss) {
            InsetsApplier insetsApplier = swipeDismissBehavior.d;
            if (insetsApplier != null) {
                insetsApplier.onDismiss(view);
            }
        }
    }

    @Override // unnamed.ViewDragCallback
    public final boolean tryCaptureView(int pointerId, View view) {
        int currentPointerId = this.activePointerId;
        // The behavior's w must also accept the view.
        if ((currentPointerId == -1 || currentPointerId == pointerId) && this.behavior.w(view)) {
            return true;
        }
        return false;
    }

    @Override // unnamed.ViewDragCallback
    public final int getViewHorizontalDragRange(View view) {
        return view.getWidth();
    }

    @Override // unnamed.ViewDragCallback
    public final void onViewCaptured(int pointerId, View view) {
        this.activePointerId = pointerId;
        this.originLeft = view.getLeft();
        ViewParent parent = view.getParent();
        if (parent != null) {
            SwipeDismissBehavior swipeDismissBehavior = this.behavior;
            // f is true only during the requestDisallowInterceptTouchEvent call and is cleared
            // right after it.
            swipeDismissBehavior.f = true;
            parent.requestDisallowInterceptTouchEvent(true);
            swipeDismissBehavior.f = false;
        }
    }

    @Override // unnamed.ViewDragCallback
    public final void onViewDragStateChanged(int state) {
        // State 0 goes to onIdle, and states 1 and 2 go to onDragging, both with the owner's
        // event. Other states are ignored, and nothing happens at all when d is null.
        InsetsApplier insetsApplier = this.behavior.d;
        if (insetsApplier != null) {
            DismissEvent dismissEvent = insetsApplier.owner.event;
            switch (state) {
                case 0:
                    AnalyticsHolder.getInstance().onIdle(dismissEvent);
                    break;
                case 1:
                case 2:
                    AnalyticsHolder.getInstance().onDragging(dismissEvent);
                    break;
            }
        }
    }

    @Override // unnamed.ViewDragCallback
    public final void onViewPositionChanged(View view, int left, int dx) {
        float width = view.getWidth();
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        // Example: with width 300, h 0.1 and i 0.6, the bounds are 30 and 180. A view moved 105 px
        // gets alpha 1 - (105-30)/150 = 0.5.
        float alphaStart = width * swipeDismissBehavior.h;
        float alphaEnd = view.getWidth() * swipeDismissBehavior.i;
        float distance = Math.abs(left - this.originLeft);
        if (distance <= alphaStart) {
            view.setAlpha(1.0f);
        } else if (distance >= alphaEnd) {
            view.setAlpha(0.0f);
        } else {
            view.setAlpha(Math.min(Math.max(0.0f, 1.0f - (distance - alphaStart) / (alphaEnd - alphaStart)), 1.0f));
        }
    }
}
