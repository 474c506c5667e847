/*
 * Adapts the platform predictive-back callback to a LifecycleCallbacks3 receiver. Started,
 * progressed and cancelled events are forwarded only while host.current is non-null, and each
 * platform BackEvent is first wrapped in a BackEventCompat; onBackInvoked is forwarded
 * unconditionally.
 */
package unnamed;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

public final class BackCallbackAdapter implements OnBackAnimationCallback {
    public final BackHost host;
    public final LifecycleCallbacks3 callbacks;

    public BackCallbackAdapter(BackHost host, LifecycleCallbacks3 callbacks) {
        this.host = host;
        this.callbacks = callbacks;
    }

    @Override // android.window.OnBackAnimationCallback
    public final void onBackCancelled() {
        // With no current entry on the host, the cancel is dropped without reaching the callbacks.
        if (this.host.current != null) {
            this.callbacks.handleBackCancelled();
        }
    }

    @Override // android.window.OnBackInvokedCallback
    public final void onBackInvoked() {
        // Unlike the other three callbacks, invocation is not gated on host.current.
        this.callbacks.handleBackInvoked();
    }

    @Override // android.window.OnBackAnimationCallback
    public final void onBackProgressed(BackEvent backEvent) {
        if (this.host.current != null) {
            // A new wrapper is built for every event, and no earlier event is kept.
            BackEventCompat event = new BackEventCompat(backEvent);
            this.callbacks.handleBackProgressed(event);
        }
    }

    @Override // android.window.OnBackAnimationCallback
    public final void onBackStarted(BackEvent backEvent) {
        if (this.host.current != null) {
            BackEventCompat event = new BackEventCompat(backEvent);
            this.callbacks.handleBackStarted(event);
        }
    }
}
