package unnamed;

import java.lang.ref.WeakReference;

/**
 * Holds the call weakly but the throwable strongly, so the cause outlives the call.
 */
public final class CleanupReference extends WeakReference {
   public final Object throwable;

    public CleanupReference(HttpCall what, Throwable with) {
        super(what);
      this.throwable = with;
   }
}
