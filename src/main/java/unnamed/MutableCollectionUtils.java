/*
 * Static helpers that append elements to lists and remove the elements of a list that match a
 * Kotlin predicate. removeIfMatches picks its strategy by list type. Random-access lists are
 * compacted by index and trimmed from the end; other lists are filtered through their iterator's
 * remove.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

import kotlin.jvm.functions.Function1;

public abstract class MutableCollectionUtils extends l10 {
	
	public static void addAllFromArray(AbstractList list, Object[] elements) {
      elements.getClass();
      // Arrays.asList gives a fixed-size view backed by the array, so no intermediate copy is made
      // before addAll.
      List asList = Arrays.asList(elements);
      asList.getClass();
      list.addAll((Collection)asList);
   }
   
   
    /**
     * A Collection goes in with one addAll call; any other Iterable is added element by element.
     */
    public static void addAllFromIterable(ArrayList arrayList, Iterable iterable) {
      iterable.getClass();
      if (iterable instanceof Collection) {
         arrayList.addAll((Collection)iterable);
      } else {
         for (Object item : iterable) {
            arrayList.add(item);
         }
      }

   }
	
	public static void removeIfMatches(List list, Function1 predicate) {
      list.getClass();
      if (!(list instanceof RandomAccess)) {
         // A list that is g71 but not h71 is handed to mr2.n0 with the MutableIterable type name,
         // and nothing is removed.
         if (list instanceof g71 && !(list instanceof h71)) {
            mr2.n0(list, "kotlin.collections.MutableIterable");
            throw null;
         }

         Iterable iterable;
         try {
            iterable = (Iterable) list;
         } catch (ClassCastException e) {
            p41.J(e, mr2.class.getName());
            throw e;
         }
         Iterator iterator = iterable.iterator();
         while (iterator.hasNext()) {
            Boolean result = (Boolean)predicate.invoke(iterator.next());
            if (result.booleanValue()) {
               iterator.remove();
            }
         }
      } else {
         // Example: for [a, b, c, d] with b and d matching, a stays at 0, c moves to 1 and index
         // ends at 2. The loop below then removes positions 3 and 2, giving [a, c]. An empty list
         // skips both loops.
         int lastIndex = list.size() - 1;
         int index = 0;
         if (lastIndex >= 0) {
            int writeIndex = 0;

            // Compact kept elements to the front
            while(true) {
               Object item = list.get(index);
               Boolean matches = (Boolean)predicate.invoke(item);
               if (!matches.booleanValue()) {
                  if (writeIndex != index) {
                     list.set(writeIndex, item);
                  }

                  ++writeIndex;
               }

               if (index == lastIndex) {
                  index = writeIndex;
                  break;
               }

               ++index;
            }
         }

         if (index < list.size()) {
            // Removing from the end avoids shifting the remaining elements on each call.
            int removeIndex = list.size() - 1;
            if (index <= removeIndex) {
               while(true) {
                  list.remove(removeIndex);
                  if (removeIndex == index) {
                     return;
                  }

                  --removeIndex;
               }
            }
         }
      }

   }

}
