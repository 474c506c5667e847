/*
 * Back-stack operation that asks a FragmentManager to produce pop records for popId. When the
 * manager's field w holds a fragment and popId is negative, that fragment's child manager gets the
 * first chance to pop.
 */
package unnamed;

import java.util.ArrayList;

public final class BackStackPopCommand implements BackStackOpGenerator {
    public final androidx.fragment.app.FragmentManager fragmentManager;
    public final int popId;

    public BackStackPopCommand(androidx.fragment.app.FragmentManager fragmentManager, int popId) {
        this.fragmentManager = fragmentManager;
        this.popId = popId;
    }

    @Override
    public final boolean generateOps(ArrayList records, ArrayList isPop) {
        androidx.fragment.app.FragmentManager fragmentManager = this.fragmentManager;
        androidx.fragment.app.Fragment atopFragment = fragmentManager.w;
        int popId = this.popId;

        if (atopFragment != null && popId < 0) {

            androidx.fragment.app.FragmentManager topFragmentManager = atopFragment.getChildFragmentManager();

            // If the child manager's P(-1, 0) returns true, no records are added and false is
            // returned, so the outer manager's Q is never called.
            if (topFragmentManager.P(-1, 0)) return false;
        }

        return fragmentManager.Q(records, isPop, popId, 1);
    }
}
