/*
 * Read-only, two-way list iterator over a fixed size, with each subclass supplying elements by
 * index through getElement. The cursor sits between elements and ranges from 0 to size. next
 * returns the element at the cursor and then advances, and previous steps back and then returns,
 * so nextIndex and previousIndex always differ by one. add and set always throw.
 */
package unnamed;

import java.util.ListIterator;

public abstract class IndexedListIterator extends ReadOnlyIterator implements ListIterator {
   public final int size;
   public int position;

   public IndexedListIterator(int size, int position) {
      // Position must lie in 0..size inclusive, so for size 3 a start position of 3 is allowed and
      // means only previous can return anything.
      LifecycleScopes.checkPositionIndex(position, size);
      this.size = size;
      this.position = position;
   }

   public abstract Object getElement(int index);

   @Override
   public final void add(Object element) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final boolean hasNext() {
      int current = this.position;
      if (current < this.size) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final boolean hasPrevious() {
      int current = this.position;
      if (current > 0) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final Object next() {
      if (this.hasNext()) {
         return this.getElement(this.position++);
      } else {
         SplashExitConfig.throwNoSuchElement();
         return null;
      }
   }

   @Override
   public final int nextIndex() {
      return this.position;
   }

   @Override
   public final Object previous() {
      if (this.hasPrevious()) {
         return this.getElement(--this.position);
      } else {
         SplashExitConfig.throwNoSuchElement();
         return null;
      }
   }

   @Override
   public final int previousIndex() {
      return this.position - 1;
   }

   @Override
   public final void set(Object element) {
      throw new UnsupportedOperationException();
   }
}
