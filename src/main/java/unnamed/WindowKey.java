package unnamed;

import android.view.ViewGroup;
import android.view.WindowId;
import java.util.Objects;

/**
 * Map key grouping views by the window they are attached to.
 */
public final class WindowKey {
   public final WindowId windowId;

   public WindowKey(ViewGroup group) {
      // Taken once at construction; a group not yet in a window may give null here, which equals
      // and hashCode accept.
      this.windowId = group.getWindowId();
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof WindowKey) {
         if (Objects.equals(((WindowKey)other).windowId, this.windowId)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      return Objects.hashCode(this.windowId);
   }
}
