/*
 * Pairs a LifecycleSource parent with a mutable item list that starts empty.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemBuffer {

   public final LifecycleSource parent;
   public final ArrayList items;

   public ItemBuffer(LifecycleSource parent) {
      this.parent = parent;
      this.items = new ArrayList();
   }

}
