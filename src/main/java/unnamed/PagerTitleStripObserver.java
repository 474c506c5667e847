/*
 * Forwards ViewPager attach, scroll and adapter-change events to a PagerTitleStrip so its titles
 * follow the pager; page selection is ignored.
 */
package unnamed;

import android.database.DataSetObserver;

import androidx.viewpager.widget.PagerTitleStrip;
import androidx.viewpager.widget.ViewPager;

public final class PagerTitleStripObserver extends DataSetObserver implements PagerAttachListener, PageScrollListener {
    public final PagerTitleStrip titleStrip;


    public PagerTitleStripObserver(PagerTitleStrip pagerTitleStrip) {
        this.titleStrip = pagerTitleStrip;
    }

    @Override
    public final void onPagerAttached(ViewPager viewPager) {
        this.titleStrip.a();
    }

    @Override
    public final void onPageSelected(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f) {
        PagerTitleStrip pagerTitleStrip = this.titleStrip;
        // Once the offset passes half a page, the next page counts as current: position 2 with
        // offset 0.7 updates as page 3.
        pagerTitleStrip.updateTextPositions(f > 0.5f ? i + 1 : i, f, false);
    }

    @Override
    public final void onChanged() {
        PagerTitleStrip pagerTitleStrip = this.titleStrip;
        int currentItem = pagerTitleStrip.mPager.getCurrentItem();
        pagerTitleStrip.mPager.getAdapter();
        pagerTitleStrip.b(currentItem);
        float f = pagerTitleStrip.h;
        // Written as !(f >= 0) so that a negative h and NaN both become 0 before the forced
        // update.
        if (!(f >= 0.0f)) {
            f = 0.0f;
        }
        pagerTitleStrip.updateTextPositions(pagerTitleStrip.mPager.getCurrentItem(), f, true);
    }
}
