/*
 * Wraps ScrollView so that, while scrollable is false, it neither intercepts nor handles touches
 * and reports no vertical scroll range; setScrollable switches this at any time.
 */
package com.melroza.gc365.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * Custom ScrollView that completely blocks scrolling when locked.
 */
public final class LockableScrollView extends ScrollView {
    public boolean scrollable = true;

    public LockableScrollView(Context context) {
        this(context, null, 0);
    }

    public final void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollable) {
            return super.onInterceptTouchEvent(ev);
        }
        // Returning false while locked leaves the touches to the children.
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        if (scrollable) {
            return super.onTouchEvent(ev);
        }
        return false;
    }

    @Override
    public final boolean canScrollVertically(int direction) {
        // While locked, the view reports no scroll in either direction, whatever the content
        // height.
        return scrollable && super.canScrollVertically(direction);
    }

    public LockableScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LockableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
