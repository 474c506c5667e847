/*
 * Registered on each activity by LifecycleCallbacks2, it increments ProcessLifecycleOwner's
 * counters after the activity starts or resumes. The first start after a sent stop dispatches
 * ON_START. The first resume dispatches ON_RESUME if a pause was sent, and otherwise cancels the
 * pending delayed pause.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

public final class ResumedStartedCallbacks extends ActivityLifecycleAdapter {
    final ProcessLifecycleOwner owner;

    public ResumedStartedCallbacks(ProcessLifecycleOwner owner) {
      this.owner = owner;
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
      if (++owner.startedCounter == 1 && owner.stopSent) {
        owner.registry.handleLifecycleEvent(LifecycleEvent.ON_START);
        owner.stopSent = false;
      }
    }

    @Override
    public void onActivityPostResumed(Activity activity) {
      // Only the transition from zero to one resumed activity matters; further resumes just count.
      if (++owner.resumedCounter == 1) {
        if (owner.pauseSent) {
          owner.registry.handleLifecycleEvent(LifecycleEvent.ON_RESUME);
          owner.pauseSent = false;
          return;
        }
        // a pause is still pending, so cancel it
        Handler handler = owner.handler;
        handler.removeCallbacks(owner.delayedPauseRunnable);
      }
    }
  }
