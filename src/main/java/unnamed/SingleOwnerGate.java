/*
 * Gate with one owner slot. accepts marks the slot claimed and returns true when it is empty, and
 * returns false while it is held; resolveRoutes clears the slot and returns the default resumable
 * array.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleOwnerGate extends MatchingResolver {
    public final AtomicReference owner = new AtomicReference(null);

    @Override
    public final boolean accepts(RouteRequest request) {
        AtomicReference owner = this.owner;
        if (owner.get() != null) {
            return false;
        }
        owner.set(SlotMarkers.CLAIMED);
        return true;
    }

    @Override
    public final Resumable[] resolveRoutes(RouteRequest request) {
        this.owner.set(null);
        return ResumableArrays.DEFAULT;
    }
}
