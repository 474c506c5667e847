/*
 * Holds an item list with its own lock object and a closed flag, which start empty and false.
 */
package unnamed;

import java.util.ArrayList;

public final class PendingBatch {
   public final Object lock;
   public final ArrayList items;
   public boolean closed;

   public PendingBatch(Owner owner, UiActionTask2 task) {
      super();
      this.lock = new Object();
      this.items = new ArrayList();
   }
}
