/*
 * Fades the top and bottom edges of the first child while that child can still scroll either way.
 * On attach it registers a ScrollFadeMaskListener with the view tree observer and works out the
 * mask once. On detach it removes that same listener instance. updateFadeMask asks the child
 * whether it can scroll up (-1) or down (1) and passes the answer to showFade, which switches the
 * child's vertical fading edge and records the state in fadeShown.
 */
package com.melroza.gc365.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.ScrollFadeMaskListener;

/**
 * Wraps a scrolling child and fades its top and bottom edges while there is more content to
 * scroll that way.
 */
public class ScrollFadeMaskLayout extends FrameLayout {
    /** While true, scroll events do not recompute the mask. */
    public boolean skipScrollUpdates;
    /** Whether the fade is currently drawn. */
    public boolean fadeShown;
    /**
     * One instance for the view's whole life, so removeOnScrollChangedListener gets exactly the
     * listener that was added.
     */
    private final ScrollFadeMaskListener scrollListener = new ScrollFadeMaskListener(this);

    public ScrollFadeMaskLayout(Context context) {
        super(context);
    }

    public ScrollFadeMaskLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollFadeMaskLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
        // Sets the starting state before any scroll event has arrived.
        updateFadeMask(false);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        super.onDetachedFromWindow();
    }

    /** Shows the fade when the child can still scroll up or down, hides it otherwise. */
    public void updateFadeMask(boolean animate) {
        // Only the first child is checked; with no children the fade is hidden.
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        boolean scrollable = child != null && (child.canScrollVertically(-1) || child.canScrollVertically(1));
        showFade(scrollable);
    }

    public void showFade(boolean show) {
        fadeShown = show;
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        if (child != null) {
            child.setVerticalFadingEdgeEnabled(show);
            // 24 dp in pixels, truncated by the int cast; at density 2.0 this is 48 px.
            child.setFadingEdgeLength((int) (24 * getResources().getDisplayMetrics().density));
        }
    }
}
