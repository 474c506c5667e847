/*
 * Click listener for a PagerTabStrip that moves its ViewPager one page back for action 0 and one
 * page forward for any other action.
 */
package unnamed;

import android.view.View;

import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

public final class PagerNavigationClickListener implements View.OnClickListener {
    public final byte action;
    public final PagerTabStrip strip;

    public PagerNavigationClickListener(PagerTabStrip pagerTabStrip, byte action) {
        this.action = action;
        this.strip = pagerTabStrip;
    }

    @Override  // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ViewPager viewPager = this.strip.mPager;
                // Example: on page 3, action 0 requests page 2. The strip's mPager is read at
                // click time, not captured at construction.
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                return;
            default:
                ViewPager viewPager2 = this.strip.mPager;
                viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1);
                return;
        }
    }
}
