/*
 * Subclass of un2 whose f does nothing and whose g and d ignore their arguments and return this
 * same instance.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class NoOpTimeout extends un2 {
    @Override // unnamed.un2
    public final void f() {
    }

    @Override // unnamed.un2
    public final un2 g(long timeout, TimeUnit unit) {
        return this;
    }

    @Override // unnamed.un2
    public final un2 d(long time) {
        return this;
    }
}
