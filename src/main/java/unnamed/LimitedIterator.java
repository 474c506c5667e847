/*
 * Wraps a sequence's source iterator as a read-only iterator whose mode is fixed at construction.
 * The remaining field counts down as elements are skipped or returned. Built from a
 * LimitedSequence, it uses mode 1 with a limit of 50. Built from a CountedSequence, it uses mode 0
 * with that sequence's count.
 */
package unnamed;

import java.util.Iterator;

// mode 0 skips the first elements of the source, mode 1 returns at most the remaining count
public final class LimitedIterator implements Iterator, Peekable {
   public final byte mode;
   public int remaining;
   public final Iterator iterator;

   public LimitedIterator(LimitedSequence sequence) {
      this.mode = 1;
      this.remaining = 50;
      this.iterator = sequence.source.iterator();
   }

   @Override
   public final boolean hasNext() {
      Iterator iterator = this.iterator;
      switch (mode) {
      case 0:
         // Skipping is lazy and happens on the first hasNext or next call. Once remaining reaches
         // 0, the loop no longer runs. For example, a count of 2 over [a, b, c] skips a and b,
         // then yields c.
         while (remaining > 0 && iterator.hasNext()) {
            iterator.next();
            remaining--;
         }
         return iterator.hasNext();
      default:
         return remaining > 0 && iterator.hasNext();
      }
   }

   @Override
   public final Object next() {
      Iterator iterator = this.iterator;
      switch (mode) {
      case 0:
         while (this.remaining > 0 && iterator.hasNext()) {
            iterator.next();
            this.remaining--;
         }
         return iterator.next();
      default: {
         int remaining = this.remaining;
         Object next;
         // With the limit used up, the source is not read again and the helper is called instead.
         // This happens even if the source still has elements.
         if (remaining != 0) {
            remaining--;
            this.remaining = remaining;
            next = iterator.next();
         } else {
            ThrowHelpers.throwNoSuchElement();
            next = null;
         }
         return next;
      }
      }
   }

   @Override
   public final void remove() {
      switch (mode) {
      case 0:
         throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      default:
         throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      }
   }

   public LimitedIterator(CountedSequence sequence) {
      this.mode = 0;
      this.iterator = sequence.source.iterator();
      this.remaining = sequence.count;
   }
}
