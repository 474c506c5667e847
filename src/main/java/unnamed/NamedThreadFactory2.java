/*
 * `ThreadFactory` that gives every thread the same fixed name and daemon flag. Names are not
 * numbered, so threads from one factory cannot be told apart by name.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory2 implements ThreadFactory {
    public final String name;
    public final boolean daemon;

    public NamedThreadFactory2(final String name, final boolean daemon) {
        this.name = name;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(final Runnable target) {
        final Thread thread = new Thread(target, this.name);
        // With daemon true, these threads do not keep the JVM alive on their own.
        thread.setDaemon(this.daemon);
        return thread;
    }
}
