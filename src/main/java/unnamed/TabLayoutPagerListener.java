package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Lets the tab layout react to a pager being attached, but only when that pager is the same
 * instance it holds in Q.
 */
public final class TabLayoutPagerListener implements ViewPagerCallback
{
    public final TabLayout tabLayout;

    public TabLayoutPagerListener(final TabLayout tabLayout)
    {
        this.tabLayout = tabLayout;
    }

    @Override
    public final void onPagerAttached(final ViewPager viewPager)
    {
        // only reacts to the pager this layout is bound to
        if(tabLayout.Q == viewPager)
            tabLayout.j();
    }
}
