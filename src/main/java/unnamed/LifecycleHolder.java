/*
 * Mutable record for one fragment entry. It holds four animation resource ids, an index, a resumed
 * flag, and a maximum and current lifecycle state.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

public final class LifecycleHolder {
    public int enterAnim;
    public int exitAnim;
    public int popEnterAnim;
    public int popExitAnim;
    public int index;
    public Fragment fragment;
    public boolean resumed;
    public Lifecycle.State maxState;
    public Lifecycle.State currentState;

    /**
     * Starts with both states at RESUMED and `resumed` false.
     */
    public LifecycleHolder(final Fragment fragment, final int index) {
        this.index = index;
        this.fragment = fragment;
        this.resumed = false;
        this.currentState = this.maxState = Lifecycle.State.RESUMED;
    }

    /**
     * `extra` is ignored. The only difference from the two-argument form is that `resumed` is
     * true.
     */
    public LifecycleHolder(final Fragment fragment, final int index, final int extra) {
        this.index = index;
        this.fragment = fragment;
        this.resumed = true;
        this.currentState = this.maxState = Lifecycle.State.RESUMED;
    }

    /**
     * Leaves fragment and states null, the ints 0 and `resumed` false.
     */
    public LifecycleHolder() {
    }
}
