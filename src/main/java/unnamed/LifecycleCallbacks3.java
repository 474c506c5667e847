/*
 * Callback contract for a back gesture: it starts, reports progress with event data, and then
 * either is cancelled or is finally invoked.
 */
package unnamed;

public interface LifecycleCallbacks3 {
   void onBackInvoked();

   void onBackStarted(BackGestureEvent event);

   void onBackProgressed(BackGestureEvent event);

   void onBackCancelled();
}
