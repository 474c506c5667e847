/*
 * Process-wide singleton that posts Runnables to the main looper through a lazily created
 * asynchronous Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadDispatcher extends MathUtils {

    public static final DispatcherConfig defaultConfig = new DispatcherConfig((byte) 0);
    /**
     * volatile lets the unlocked first read in getInstance see a fully built instance; the
     * synchronized recheck makes sure only one is ever created.
     */
    public static volatile MainThreadDispatcher instance;
    public final HandlerHolder handlerHolder = new HandlerHolder();

    public static MainThreadDispatcher getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (MainThreadDispatcher.class) {
            if (instance == null) {
                MainThreadDispatcher dispatcher = new MainThreadDispatcher();
                instance = dispatcher;
                return dispatcher;
            }
            return instance;
        }
    }

    public final void post(Runnable runnable) {
        HandlerHolder holder = this.handlerHolder;
        // Lazily create the main-thread handler once.
        if (holder.handler == null) {
            synchronized (holder.lock) {
                if (holder.handler == null) {
                    // Messages from a createAsync handler are not held back by sync barriers on
                    // the main looper, so posted work does not wait behind pending layout
                    // traversals.
                    holder.handler = Handler.createAsync(Looper.getMainLooper());
                }
            }
        }
        holder.handler.post(runnable);
    }
}
