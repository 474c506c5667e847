/*
 * A BottomSheetState built from a StateHolder that always reports itself stateful.
 */
package unnamed;

public final class StatefulDrawable extends BottomSheetState {
    @Override
    public final boolean isStateful() {
        return true;
    }

    public StatefulDrawable(StateHolder stateHolder) {
        super(stateHolder);
    }
}
