/*
 * Implements KeyEventHandler by forwarding each key event to the wrapped BaseDialog's
 * superDispatchKeyEvent and returning its boolean result.
 */
package unnamed;

import android.view.KeyEvent;

public final class SuperKeyEventDelegate implements KeyEventHandler {
    public final BaseDialog delegate;

    public SuperKeyEventDelegate(BaseDialog dispatcher) {
        this.delegate = dispatcher;
    }

    @Override
    public final boolean superDispatchKeyEvent(KeyEvent keyEvent) {
        return this.delegate.superDispatchKeyEvent(keyEvent);
    }
}
