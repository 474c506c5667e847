/*
 * ViewPager2 page change callback whose page selection and scroll overrides have empty bodies.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback;

public final class NoOpPageChangeListener extends OnPageChangeCallback {
    @Override
    public final void onPageSelected(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }
}
