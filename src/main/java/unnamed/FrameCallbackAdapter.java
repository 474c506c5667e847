/*
 * Forwards a Choreographer frame to one of two targets chosen by type: 0 runs the target as a
 * Runnable and drops the frame time, and any other value passes the target and the frame time to
 * RenderSynchronizer.a.
 */
package unnamed;

import android.view.Choreographer;

import org.webrtc.RenderSynchronizer;

public final class FrameCallbackAdapter implements Choreographer.FrameCallback {
   public final byte type;
   public final Object target;

   public FrameCallbackAdapter(Object target, byte type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void doFrame(long frameTimeNanos) {
      switch (this.type) {
         case 0:
            ((Runnable) this.target).run();
            return;
         default:
            RenderSynchronizer.a((RenderSynchronizer) this.target, frameTimeNanos);
            return;
      }
   }
}
