/*
 * A task whose run method a() does one removal step on its owner: it calls owner.y.y(index, 9),
 * removes index from owner.A while locked on the owner, and returns -1. Both constructors pass the
 * name and true to the superclass and differ only in the kind stored. Both branches of a() do
 * identical work.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class DeleteTask extends fm2 {

	public final byte kind;
	public final p01 owner;
	public final int index;
	public final List entries;

   public DeleteTask(String name, p01 owner, int index, List entries) {
      super(name, true);
      this.kind = 1;
      this.owner = owner;
      this.index = index;
      this.entries = entries;
   }

   public DeleteTask(String name, p01 owner, int index, List entries, boolean finished) {
      super(name, true);
      this.kind = 0;
      this.owner = owner;
      this.index = index;
      this.entries = entries;
   }

   @Override
   public final long a() {
      switch(this.kind) {
         case 0:
            // Throws NullPointerException if owner.m is null, before anything is changed.
            this.owner.m.getClass();
            try {
               if (false) {
                  throw (IOException) null;
               }
               this.owner.y.y(this.index, 9);
               // Locking the owner keeps this removal from interleaving with other code
               // synchronized on the same owner.
               synchronized(this.owner) {
                  this.owner.A.remove(this.index);
               }
            } catch (IOException e) {
            }
            return -1L;

         default:
            this.owner.m.getClass();
            try {
               if (false) {
                  throw (IOException) null;
               }
               this.owner.y.y(this.index, 9);
               synchronized(this.owner) {
                  this.owner.A.remove(this.index);
               }
            } catch (IOException e) {
            }
            return -1L;
      }
   }

}
