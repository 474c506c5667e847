/*
 * Supplies a saved-state Bundle from one of three sources chosen by kind: 0 for a ComponentHost, 1
 * for a FragmentManager, and any other value for a StateRegistry. The source must match the kind,
 * or the cast fails.
 */
package unnamed;

import android.os.Bundle;

public final class BundleSupplier implements BundleSource {
   public final byte kind;
   public final Object source;

   public BundleSupplier(Object source, byte kind) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Bundle getArguments() {
      byte kind = this.kind;
      Object source = this.source;
      switch(kind) {
         case 0:
            return ((ComponentHost)source).saveState();
         case 1:
            return ((androidx.fragment.app.FragmentManager)source).V();
         default:
            return StateRegistry.saveState((StateRegistry)source);
      }
   }
}
