/*
 * Weakly references a RealCall while keeping a strong reference to the Throwable passed with it,
 * in throwable.
 */
package unnamed;

import java.lang.ref.WeakReference;
import okhttp3.internal.connection.RealCall;

public final class CleanupReference extends WeakReference {
   public final Object throwable;

    public CleanupReference(RealCall what, Throwable with) {
        super(what);
      this.throwable = with;
   }
}
