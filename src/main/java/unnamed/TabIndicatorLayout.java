/*
 * Holds a TabLayout's tab views and draws its selection indicator, the drawable q on the owning
 * TabLayout. Measurement and layout keep the indicator's horizontal bounds lined up with the
 * selected tab. animateIndicatorTo runs a ValueAnimator from 0 to 1 with an AnimatorUpdater2 built
 * from the old and new tab views. draw places the indicator vertically by tabLayout.D and paints
 * it before the children, so tabs appear over it. tabLayout.c holds the index the indicator is at
 * or heading to, with -1 meaning not yet set.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

import java.util.WeakHashMap;

public final class TabIndicatorLayout extends LinearLayout {
    public static final int DEFAULT_MODE = 0;
    public ValueAnimator indicatorAnimator;
    public final TabLayout tabLayout;

    public TabIndicatorLayout(TabLayout tabLayout, Context context) {
        super(context);
        this.tabLayout = tabLayout;
        // A ViewGroup skips draw by default, so without this the indicator would never be painted.
        setWillNotDraw(false);
    }

    public final void updateIndicatorTo(int position) {
        TabLayout tabLayout = this.tabLayout;
        // When U is non-zero, the indicator is only snapped while its bounds hold the -1/-1 marker
        // set by updateIndicatorOffset; otherwise its current position is kept.
        if (tabLayout.U != 0) {
            Rect bounds = tabLayout.getTabSelectedIndicator().getBounds();
            if (bounds.left != -1 || bounds.right != -1) {
                return;
            }
        }
        View childAt = getChildAt(position);
        com.google.android.material.tabs.a indicatorInterpolator = tabLayout.K;
        Drawable indicator = tabLayout.q;
        indicatorInterpolator.getClass();
        RectF indicatorRect = com.google.android.material.tabs.a.a(tabLayout, childAt);
        // Only left and right change here; the vertical bounds are kept and are set again in draw.
        indicator.setBounds((int) indicatorRect.left, indicator.getBounds().top, (int) indicatorRect.right, indicator.getBounds().bottom);
        tabLayout.c = position;
    }

    public final void setIndicatorHeight(int height) {
        TabLayout tabLayout = this.tabLayout;
        Rect bounds = tabLayout.q.getBounds();
        // Stores the height as the bounds' bottom with top 0; draw reads the height back from the
        // bounds and moves it to the right vertical place.
        tabLayout.q.setBounds(bounds.left, 0, bounds.right, height);
        requestLayout();
    }

    public final void updateIndicatorOffset(View view, View view2, float fraction) {
        TabLayout tabLayout = this.tabLayout;
        if (view != null && view.getWidth() > 0) {
            tabLayout.K.b(tabLayout, view, view2, fraction, tabLayout.q);
        } else {
            Drawable drawable = tabLayout.q;
            // Marks the indicator as unplaced with left and right set to -1; its width is then 0,
            // so draw skips it.
            drawable.setBounds(-1, drawable.getBounds().top, -1, tabLayout.q.getBounds().bottom);
        }
        WeakHashMap weakHashMap = lv2.a;
        uu2.k(this);
    }

    public final void animateIndicatorTo(int position, int duration, boolean animate) {
        TabLayout tabLayout = this.tabLayout;
        // Returns early when the indicator is already at or heading to position, so repeated calls
        // do not restart the animation.
        if (tabLayout.c == position) {
            return;
        }
        // The start view is the currently selected tab, not the one in c.
        View childAt = getChildAt(tabLayout.getSelectedTabPosition());
        View childAt2 = getChildAt(position);
        if (childAt2 == null) {
            // With no view at the target index, the indicator snaps to the selected tab without
            // animating.
            updateIndicatorTo(tabLayout.getSelectedTabPosition());
            return;
        }
        // c is updated before the animation runs, so a second call for the same target returns at
        // the check above.
        tabLayout.c = position;
        AnimatorUpdater2 animatorUpdater2 = new AnimatorUpdater2(this, childAt, childAt2);
        if (!animate) {
            // Requires indicatorAnimator to exist already; onLayout only takes this path while the
            // animator is running. The running animation is redirected to fresh views instead of
            // being restarted.
            this.indicatorAnimator.removeAllUpdateListeners();
            this.indicatorAnimator.addUpdateListener(animatorUpdater2);
            return;
        }
        ValueAnimator valueAnimator = new ValueAnimator();
        this.indicatorAnimator = valueAnimator;
        valueAnimator.setInterpolator(tabLayout.L);
        valueAnimator.setDuration(duration);
        valueAnimator.setFloatValues(0.0f, 1.0f);
        valueAnimator.addUpdateListener(animatorUpdater2);
        valueAnimator.start();
    }

    @Override // android.view.View
    public final void draw(Canvas canvas) {
        int top;
        TabLayout tabLayout = this.tabLayout;
        // Starts as the indicator height and ends up as its bottom edge
        int height = tabLayout.q.getBounds().height();
        if (height < 0) {
            height = tabLayout.q.getIntrinsicHeight();
        }
        // With a view height of 48 and an indicator height of 2: gravity 0 gives 46 to 48 at the
        // bottom, 1 gives 23 to 25 in the centre, 2 gives 0 to 2 at the top, and 3 gives 0 to 48.
        // Any other value gives 0 to 0.
        int gravity = tabLayout.D;
        if (gravity != 0) {
            if (gravity != 1) {
                top = 0;
                if (gravity != 2) {
                    if (gravity != 3) {
                        height = 0;
                    } else {
                        height = getHeight();
                    }
                }
            } else {
                top = (getHeight() - height) / 2;
                height = (getHeight() + height) / 2;
            }
        } else {
            top = getHeight() - height;
            height = getHeight();
        }
        // A width of 0, as with the -1/-1 marker, skips drawing the indicator.
        if (tabLayout.q.getBounds().width() > 0) {
            Rect bounds = tabLayout.q.getBounds();
            tabLayout.q.setBounds(bounds.left, top, bounds.right, height);
            tabLayout.q.draw(canvas);
        }
        // The children are drawn after the indicator, so the tabs paint over it.
        super.draw(canvas);
    }

    @Override // android.widget.LinearLayout, android.view.View
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        ValueAnimator valueAnimator = this.indicatorAnimator;
        TabLayout tabLayout = this.tabLayout;
        // After a layout pass the tab views may have moved, so a running animation is pointed at
        // the current views; -1 is passed as the duration because that path never reads it.
        if (valueAnimator != null && valueAnimator.isRunning()) {
            animateIndicatorTo(tabLayout.getSelectedTabPosition(), -1, false);
            return;
        }
        int position = tabLayout.c;
        // On the first layout, c is initialised from the selected tab.
        if (position == -1) {
            position = tabLayout.getSelectedTabPosition();
            tabLayout.c = position;
        }
        updateIndicatorTo(position);
    }

    @Override // android.widget.LinearLayout, android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With an exact width, give every tab the width of the widest one if they all fit
        if (View.MeasureSpec.getMode(widthMeasureSpec) == 1073741824) {
            TabLayout tabLayout = this.tabLayout;
            boolean remeasure = true;
            if (tabLayout.B == 1 || tabLayout.E == 2) {
                int childCount = getChildCount();
                int largestTabWidth = 0;
                for (int i = 0; i < childCount; i++) {
                    View childAt = getChildAt(i);
                    if (childAt.getVisibility() == 0) {
                        largestTabWidth = Math.max(largestTabWidth, childAt.getMeasuredWidth());
                    }
                }
                if (largestTabWidth > 0) {
                    // The gutter comes from ul.z with 16 and is subtracted from both sides.
                    int gutter = (int) ul.z(getContext(), 16);
                    // The product counts every child, visible or not. With 3 tabs, a widest tab of
                    // 100 and a measured width of 400 with a gutter of 16, 300 is at most 368, so
                    // every tab is set to 100 wide.
                    if (largestTabWidth * childCount <= getMeasuredWidth() - gutter * 2) {
                        remeasure = false;
                        for (int i = 0; i < childCount; i++) {
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getChildAt(i).getLayoutParams();
                            // Params are only rewritten when they differ, and a second measure
                            // pass runs only if something changed.
                            if (layoutParams.width != largestTabWidth || layoutParams.weight != 0.0F) {
                                layoutParams.width = largestTabWidth;
                                layoutParams.weight = 0.0F;
                                remeasure = true;
                            }
                        }
                    } else {
                        // When the tabs do not fit, B is set to 0 and n(false) is called, and the
                        // strip is measured again with remeasure still true.
                        tabLayout.B = 0;
                        tabLayout.n(false);
                    }
                    if (remeasure) {
                        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                    }
                }
            }
        }
    }
}
