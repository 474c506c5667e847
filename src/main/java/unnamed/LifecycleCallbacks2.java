/*
 * Counts activities down and feeds ProcessLifecycleOwner's registry from process-wide activity
 * callbacks. Before each activity is created it registers ResumedStartedCallbacks on it, which
 * counts up. A pause schedules delayedPauseRunnable 700 ms after the last resumed activity goes,
 * and a stop emits ON_STOP once none remain started.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

public final class LifecycleCallbacks2 extends ActivityLifecycleAdapter {
    final ProcessLifecycleOwner owner;

    public LifecycleCallbacks2(ProcessLifecycleOwner owner) {
      this.owner = owner;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
      // Registering per activity before creation ensures its later post-start and post-resume
      // events increment the shared counters.
      ActivityLifecycleRegistrar.registerCallbacks(activity, new ResumedStartedCallbacks(owner));
    }

    @Override
    public void onActivityPaused(Activity activity) {
      // once no activity is resumed, the pause is dispatched after a delay
      if (--owner.resumedCounter == 0) {
        Handler handler = owner.handler;
        handler.postDelayed(owner.delayedPauseRunnable, 700L);
      }
    }

    @Override
    public void onActivityStopped(Activity activity) {
      // While the delayed pause is still pending, pauseSent is false, so no ON_STOP is sent from
      // here.
      if (--owner.startedCounter == 0 && owner.pauseSent) {
        owner.registry.handleLifecycleEvent(LifecycleEvent.ON_STOP);
        owner.stopSent = true;
      }
    }
  }
