/*
 * Wraps a Material NavigationView so it can be passed wherever a NavigationBinder is expected.
 */
package unnamed;

import com.google.android.material.navigation.NavigationView;

/**
 * Adapts NavigationView to implement NavigationBinder interface.
 */
public final class NavigationViewHolder implements NavigationBinder {
    public final NavigationView navigationView;

    public NavigationViewHolder(NavigationView target) {
        navigationView = target;
    }
}
