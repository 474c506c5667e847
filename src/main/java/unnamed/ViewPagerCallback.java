/*
 * Callback that receives a ViewPager through onPagerAttached.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

public interface ViewPagerCallback {

    void onPagerAttached(ViewPager pager);

}
