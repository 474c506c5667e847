/*
 * Relays pager scroll events to a TabLayout held only weakly. It keeps the current and previous
 * scroll state so that onPageScrolled can derive two flags from the last transition.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;

public final class TabLayoutPageListener implements PageChangeListener {
    public int currentState;
    /**
     * The weak reference does not keep the TabLayout alive. Once it is collected, both callbacks
     * do nothing.
     */
    public final WeakReference layoutRef;
    public int previousState;

    public TabLayoutPageListener(TabLayout tabLayout) {
        this.layoutRef = new WeakReference(tabLayout);
    }

    @Override // unnamed.PageChangeListener
    public final void onPageScrollStateChanged(int state) {
        // The old state has to be saved before it is overwritten, because onPageScrolled reads
        // both values.
        this.previousState = this.currentState;
        this.currentState = state;
        TabLayout tabLayout = (TabLayout) this.layoutRef.get();
        if (tabLayout != null) {
            tabLayout.U = this.currentState;
        }
    }

    @Override // unnamed.PageChangeListener
    public final void onPageScrolled(int position, float offset) {
        TabLayout tabLayout = (TabLayout) this.layoutRef.get();
        if (tabLayout != null) {
            int state = this.currentState;
            // The first flag is false only for state 2 reached from a state other than 1. The
            // second is false only for state 2 reached directly from 0. For example, 0 then 2
            // gives false and false, while 1 then 2 gives true and true.
            tabLayout.l(position, offset, state != 2 || this.previousState == 1, (state == 2 && this.previousState == 0) ? false : true, false);
        }
    }
}
