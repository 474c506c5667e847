/*
 * Immutable wrapper around a single FragmentManager lifecycle callbacks object, stored in its
 * state field.
 */
package unnamed;

import androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks;

public final class FragmentLifecycleCallback {
    public final FragmentLifecycleCallbacks state;

    public FragmentLifecycleCallback(FragmentLifecycleCallbacks state) {
        this.state = state;
    }
}
