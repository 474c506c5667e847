/*
 * Owns a CloseableRegistry; close shuts every resource registered in it before calling the
 * onCleared hook, which subclasses may override.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public abstract class CloseableHolder {
   public final CloseableRegistry closeables = new CloseableRegistry();

   public final void close() {
      CloseableRegistry registry = this.closeables;
      // The closed flag lets the closing pass run once; later calls skip it but still reach
      // onCleared.
      if (!registry.closed) {
         registry.closed = true;
         synchronized (registry.lock) {
            for (AutoCloseable closeable : (Collection<AutoCloseable>) registry.keyedCloseables.values()) {
               CloseableRegistry.closeSafely(closeable);
            }

            Iterator iterator = registry.looseCloseables.iterator();
            while (iterator.hasNext()) {
               CloseableRegistry.closeSafely((AutoCloseable) iterator.next());
            }

            registry.looseCloseables.clear();
         }
      }

      this.onCleared();
   }

   public void onCleared() {
   }
}
