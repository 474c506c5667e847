/*
 * Read-only view over delegate that casts each element to String as it is returned. delegate must
 * be assigned before iterating.
 */
package unnamed;

import java.util.Iterator;

public final class StringIterator implements Iterator {
   public Iterator delegate;

   @Override
   public final boolean hasNext() {
      return this.delegate.hasNext();
   }

   @Override
   public final Object next() {
      return (String)this.delegate.next();
   }

   @Override
   public final void remove() {
      // Removal is never supported, whatever the delegate allows.
      throw new UnsupportedOperationException();
   }
}
