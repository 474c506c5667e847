/*
 * BehaviorBase subclass that adds nothing; both constructors go straight to the superclass.
 */
package unnamed;

public final class DefaultBehavior extends BehaviorBase {
    public DefaultBehavior() {
    }

    public DefaultBehavior(InsetsHolder insetsHolder) {
        super(insetsHolder);
    }
}
