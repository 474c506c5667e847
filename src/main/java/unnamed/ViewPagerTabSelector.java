/*
 * Turns a tab selection into a page change on its container. Mode 0 treats the container as a
 * ViewPager, and any other mode treats it as a ViewPager2.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerTabSelector implements ExtendedCallback {

    public final byte mode;
    public final ViewGroup container;

    public ViewPagerTabSelector(ViewGroup container, byte mode) {
        this.mode = mode;
        this.container = container;
    }

    @Override
    public final void onTabSelected(com.google.android.material.tabs.b tab) {
        // The container is cast according to mode, so a mismatched mode throws ClassCastException
        // on the first selection. The true argument makes ViewPager2 smooth-scroll to item tab.d.
        switch (mode) {
            case 0:
                ViewPager viewPager = (ViewPager) container;
                viewPager.setCurrentItem(tab.d);
                return;

            default:
                ViewPager2 viewPager2 = (ViewPager2) container;
                viewPager2.setCurrentItem(tab.d, true);
                return;
        }
    }
}
