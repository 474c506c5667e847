/*
 * A LinearLayoutManager bound to a ViewPager2 that ties its extra layout space and per-item
 * accessibility info to the pager's state. F0 sizes the extra layout space from the pager's page
 * size and offscreen limit. Z builds collection item info from the pager's orientation. X and k0
 * read the pager's v field and otherwise defer to the superclass, and p0 returns false.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class ViewPager2LayoutManager extends LinearLayoutManager {
    public final ViewPager2 viewPager;

    public ViewPager2LayoutManager(ViewPager2 viewPager2, Context context) {
        super(context);
        this.viewPager = viewPager2;
    }

    @Override
    public final void F0(RecyclerViewState recyclerViewState, int[] iArr) {
        ViewPager2 viewPager2 = this.viewPager;
        int offscreenPageLimit = viewPager2.getOffscreenPageLimit();
        if (offscreenPageLimit != -1) {
            // With a limit set, both array slots get pageSize times the limit, for example 1080 ×
            // 2 = 2160 on each side. A limit of -1 leaves the computation to the superclass.
            iArr[1] = iArr[0] = viewPager2.getPageSize() * offscreenPageLimit;
        } else {
            super.F0(recyclerViewState, iArr);
        }
    }

    @Override
    public final void X(androidx.recyclerview.widget.f recycler, RecyclerViewState state, NodeInfoWrapper info) {
        super.X(recycler, state, info);
        ViewPager2 viewPager2 = this.viewPager;
        viewPager2.v.getClass();
    }

    @Override
    public final void Z(androidx.recyclerview.widget.f recycler, RecyclerViewState state, View view, NodeInfoWrapper info) {
        int i;
        int i2;
        ViewPager2 viewPager2 = this.viewPager;
        // Orientation is read from the ViewPager2 held in v.f_2, not from the viewPager field.
        ViewPager2 viewPager22 = (ViewPager2) viewPager2.v.f_2;
        // Orientation 1 is ViewPager2.ORIENTATION_VERTICAL, so e.K(view) becomes the row and the
        // column is 0. Orientation 0 (horizontal) swaps them: a value of 3 gives row 0, column 3.
        if (viewPager22.getOrientation() == 1) {
            i = androidx.recyclerview.widget.e.K(view);
        } else {
            i = 0;
        }
        if (viewPager22.getOrientation() == 0) {
            i2 = androidx.recyclerview.widget.e.K(view);
        } else {
            i2 = 0;
        }
        info.h(CollectionInfoWrapper.obtainCollectionItemInfo(i, 1, i2, false, false, 1));
    }

    @Override
    public final boolean k0(androidx.recyclerview.widget.f recycler, RecyclerViewState state, int i, Bundle args) {
        ViewPager2 viewPager2 = this.viewPager;
        viewPager2.v.getClass();
        return super.k0(recycler, state, i, args);
    }

    @Override
    public final boolean p0(RecyclerView parent, View child, Rect rect, boolean isFocusInParent, boolean isLayoutChanged) {
        return false;
    }
}
