/*
 * A Thread whose run depends on the constructor used. The name-only constructor makes a watchdog
 * that fires AsyncTimeout entries. The Runnable constructor makes a background-priority thread
 * that runs the given task.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class QueueWorker extends Thread {
    public final byte mode;

    public QueueWorker(String str) {
        super(str);
        this.mode = (byte) 0;
    }

    public QueueWorker(String str, Runnable runnable) {
        super(runnable, str);
        this.mode = (byte) 1;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                // Fires each expired timeout; stops once the head node itself is returned.
                while (true) {
                    // An interrupt while waiting is swallowed and the loop resumes, so returning
                    // the head node is the only way this mode ends.
                    try {
                        while (true) {
                            AsyncTimeout asyncTimeout;
                            ReentrantLock reentrantLock = AsyncTimeout.lock;
                            reentrantLock.lock();
                            try {
                                // The node is fetched while holding AsyncTimeout.lock, but
                                // timedOut is called after unlocking; a null result simply loops
                                // back to wait again.
                                asyncTimeout = ResultKt.awaitTimeoutNode();
                                if (asyncTimeout == AsyncTimeout.head) {
                                    AsyncTimeout.head = null;
                                    return;
                                }
                            } finally {
                                reentrantLock.unlock();
                            }
                            if (asyncTimeout != null) {
                                asyncTimeout.timedOut();
                            }
                        }
                    } catch (InterruptedException e) {
                    }
                }
            default:
                // 10 is Android's background priority, set before the task starts.
                android.os.Process.setThreadPriority(10);
                super.run();
                return;
        }
    }
}
