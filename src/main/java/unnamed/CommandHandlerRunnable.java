/*
 * A Runnable bound to a DelayMetCommandHandler and a variant byte; run() switches on the variant
 * and returns in every case without using the handler.
 */
package unnamed;

import androidx.work.impl.background.systemalarm.DelayMetCommandHandler;

public final class CommandHandlerRunnable implements Runnable {
    public final byte variant;
    public final DelayMetCommandHandler handler;

    public CommandHandlerRunnable(DelayMetCommandHandler delayMetCommandHandler, byte b) {
        this.variant = b;
        this.handler = delayMetCommandHandler;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                return;
            default:
                return;
        }
    }
}
