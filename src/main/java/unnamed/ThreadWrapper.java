/*
 * Session whose getThread reports the Thread it was given when constructed.
 */
package unnamed;

public final class ThreadWrapper extends Session {
    public final Thread thread;

    public ThreadWrapper(Thread thread) {
        this.thread = thread;
    }

    @Override // unnamed.Session
    public final Thread getThread() {
        return this.thread;
    }
}
