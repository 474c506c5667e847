/*
 * Adapts two targets to the Executor interface, chosen by the type byte: type 0 posts each
 * runnable to a media3 HandlerWrapper, and any other type hands it to a SimpleBasePlayer through
 * its static helper.
 */
package unnamed;

import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.HandlerWrapper;

import java.util.concurrent.Executor;

public final class ExecutorAdapter implements Executor {
    public final Object target;
    public final byte type;

    public ExecutorAdapter(Object obj, byte b) {
        this.type = b;
        this.target = obj;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.type) {
            case 0:
                ((HandlerWrapper) this.target).post(runnable);
                return;
            default:
                SimpleBasePlayer.m((SimpleBasePlayer) this.target, runnable);
                return;
        }
    }
}
