/*
 * Binds values into a pooled BindingSession and executes it, summing the counts execute returns;
 * subclasses supply bind. Each call acquires one session, reuses it for every item, and releases
 * it even when bind or execute throws.
 */
package unnamed;

public abstract class MultiBindingHandler extends BaseRecycler {
    public abstract void bind(BindingSession bindingSession, Object obj);

    public MultiBindingHandler(ContextBase contextBase) {
        super(contextBase);
    }

    public final int handle(Object data) {
        BindingSession bindingSessionAcquire = acquire();
        try {
            bind(bindingSessionAcquire, data);
            return bindingSessionAcquire.execute();
        } finally {
            release(bindingSessionAcquire);
        }
    }

    public final int handleMultiple(Iterable<Object> items) {
        int count = 0;
        BindingSession bindingSessionAcquire = acquire();
        try {
            for (Object obj : items) {
                bind(bindingSessionAcquire, obj);
                // Counts add up per item: three items whose executes return 1, 0 and 2 give 3;
                // empty input returns 0 after still acquiring and releasing a session.
                count += bindingSessionAcquire.execute();
            }
            release(bindingSessionAcquire);
            return count;
        } catch (Throwable th) {
            release(bindingSessionAcquire);
            throw th;
        }
    }

    public final int handleMultiple(Object[] items) {
        int count = 0;
        BindingSession bindingSessionAcquire = acquire();
        try {
            for (Object obj : items) {
                bind(bindingSessionAcquire, obj);
                count += bindingSessionAcquire.execute();
            }
            return count;
        } finally {
            release(bindingSessionAcquire);
        }
    }
}
