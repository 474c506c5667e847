/*
 * Handler callback that, for a message with what == 0 carrying a WeakTarget, cancels that target
 * on its AnalyticsHolder with code 2 if it is still the current or next one.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public final class MessageCallback implements Handler.Callback {
    public final AnalyticsHolder owner;

    public MessageCallback(AnalyticsHolder owner) {
        this.owner = owner;
    }

    @Override
    public final boolean handleMessage(Message message) {
        if (message.what != 0) {
            // Returning false lets the Handler run its own handleMessage for other codes.
            return false;
        }
        AnalyticsHolder owner = this.owner;
        WeakTarget menuPresenterCallback = (WeakTarget)message.obj;

        synchronized (owner.lock) {
            // Checked under owner.lock, so a target that has already been replaced is left alone.
            if (owner.current == menuPresenterCallback || owner.next == menuPresenterCallback) {
                owner.cancel(menuPresenterCallback, 2);
            }
        }

        return true;
    }
}
