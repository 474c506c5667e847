/*
 * Lets one thread cancel once while another sets the listener to notify. cancel() runs the
 * listener outside the lock and holds running true meanwhile. setListener waits on that flag, so
 * it never swaps the listener during a callback.
 */
package unnamed;

import androidx.core.os.CancellationSignal.OnCancelListener;

public final class CancellationSignal2 {
    public OnCancelListener listener;
    public boolean running;
    public boolean cancelled;

    /**
     * A second call returns at once, so the listener fires at most once per cancel.
     */
    public final void cancel() {
        final OnCancelListener listener;
        synchronized (this) {
            if (this.cancelled) {
                return;
            }

            this.cancelled = true;
            this.running = true;
            listener = this.listener;
        }

        try {
            if (listener != null) {
                listener.onCancel();
            }
        } finally {
            synchronized (this) {
                this.running = false;
                // Wakes any setListener call blocked in wait() on the running flag.
                notifyAll();

            }
        }

    }

    public final void setListener(final OnCancelListener cancelListener) {
        synchronized (this) {
            while (true) {
                final boolean running = this.running;

                if (!running) {
                    break;
                }

                try {
                    wait();
                } catch (InterruptedException ex) {
                }
            }

            // Passing the current listener again returns early, so it is not called a second time.
            if (this.listener == cancelListener) {
                return;

            }

            this.listener = cancelListener;
            if (!this.cancelled || cancelListener == null) {
                return;

            }
        }

        // A listener set after cancellation is called right away, outside the lock.
        cancelListener.onCancel();
    }
}
