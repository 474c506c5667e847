/*
 * The fragment list is held by reference. The page count follows its size, and position is used
 * directly as an index, so ViewPager2 positions must stay below that size.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * Pages of the main screen: one fragment per bottom tab, in tab order.
 */
public final class MainPagerAdapter extends FragmentStateAdapter {
    public final List fragments;

    public MainPagerAdapter(FragmentActivity activity, List fragments) {
        super(activity);
        this.fragments = fragments;
    }

    @Override
    public final Fragment createFragment(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public final int getItemCount() {
        return fragments.size();
    }
}
