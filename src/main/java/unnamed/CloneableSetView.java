/*
 * Collection view bound to an owner; getOwner returns the inherited owner field and clone returns
 * copy().
 */
package unnamed;

public final class CloneableSetView extends AbstractOwnedCollection implements OwnedCloneable {
    @Override
    public final Owner getOwner() {
        return this.owner;
    }

    @Override
    public final Object clone() {
        return copy();
    }

    public CloneableSetView(Owner owner) {
        super(owner);
    }
}
