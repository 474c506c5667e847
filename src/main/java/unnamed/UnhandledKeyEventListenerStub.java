/*
 * Every call to onUnhandledKeyEvent throws a NullPointerException, because throwing null does so
 * in Java.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

public final class UnhandledKeyEventListenerStub implements View.OnUnhandledKeyEventListener {
    @Override
    public final boolean onUnhandledKeyEvent(View view, KeyEvent event) {
        throw null;
    }
}
