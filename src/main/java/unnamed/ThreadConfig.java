/*
 * Creates threads for an executor. Each Runnable is wrapped in a TaskDispatcher that also holds
 * this factory, and the platform default factory builds the thread, which is then renamed. mode
 * and threadPolicy travel into that wrapper with the factory reference.
 */
package unnamed;

import android.os.StrictMode;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class ThreadConfig implements ThreadFactory {

    public static final ThreadFactory defaultFactory = Executors.defaultThreadFactory();

    public final String namePrefix;
    public final byte mode;
    public final StrictMode.ThreadPolicy threadPolicy;

    public final AtomicLong threadCount = new AtomicLong();

    public ThreadConfig(String namePrefix, int mode, StrictMode.ThreadPolicy threadPolicy) {
        this.namePrefix = namePrefix;
        this.mode = (byte) mode;
        this.threadPolicy = threadPolicy;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        TaskDispatcher wrapped = new TaskDispatcher(this, runnable, (byte) 18);
        Thread thread = defaultFactory.newThread(wrapped);
        Locale locale = Locale.ROOT;
        // The counter starts at 0 and is atomic, so names stay unique across concurrent calls: a
        // prefix "io" yields "io Thread #0", then "io Thread #1".
        long andIncrement = this.threadCount.getAndIncrement();
        thread.setName(new StringBuilder(this.namePrefix).append(" Thread #").append(andIncrement).toString());
        return thread;
    }
}
