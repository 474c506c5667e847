/*
 * Turns a ViewPager2 one page forward when the direction byte is 0 and one page back otherwise,
 * and always returns true.
 */
package unnamed;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class PageButtonClickListener implements ViewPredicate {
    public final byte direction;
    public final AnalyticsHolder host;

    public PageButtonClickListener(final AnalyticsHolder host, final byte direction) {
        super();
        this.direction = direction;
        this.host = host;
    }

    @Override
    public final boolean test(final View view) {
        final byte direction = this.direction;
        final AnalyticsHolder host = this.host;
        switch (direction) {
            case 0: { // Move to next page
                // The target index comes from the tested view, but the page change is applied to
                // host.pager; with the view on item 2, host.pager is sent to item 3.
                final int item = ((ViewPager2) view).getCurrentItem() + 1;
                final ViewPager2 viewPager2 = (ViewPager2) host.pager;
                // With user input disabled on host.pager the page stays put, yet true is still
                // returned.
                if (viewPager2.mUserInputEnabled) {
                    viewPager2.setCurrentItemInternal(item, true);
                }
                return true;
            }
            default: { // Move to previous page
                final int item = ((ViewPager2) view).getCurrentItem() - 1;
                final ViewPager2 viewPager2 = (ViewPager2) host.pager;
                if (viewPager2.mUserInputEnabled) {
                    viewPager2.setCurrentItemInternal(item, true);
                }
                return true;
            }
        }
    }
}
