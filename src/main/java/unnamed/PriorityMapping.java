/*
 * Two-way mapping between Priority constants and the ints 0, 1 and 2: a HashMap for priority to
 * value, and a SparseArray built from it for value to priority. Both are filled once in the static
 * initializer. Each lookup reports a failure when its input has no mapping.
 */
package unnamed;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Iterator;

public abstract class PriorityMapping {
   public static final HashMap priorityToValue = new HashMap();
   public static final SparseArray valueToPriority = new SparseArray();

   static {
      priorityToValue.put(Priority.DEFAULT, Integer.valueOf(0));
      priorityToValue.put(Priority.VERY_LOW, Integer.valueOf(1));
      priorityToValue.put(Priority.HIGHEST, Integer.valueOf(2));
      // The reverse table is built from the forward map so the two cannot disagree;
      // SparseArray.append still stores keys correctly when HashMap iteration gives them out of
      // order.
      Iterator iterator = priorityToValue.keySet().iterator();

      while(iterator.hasNext()) {
         Priority priority = (Priority)iterator.next();
         SparseArray array = valueToPriority;
         int value = (Integer)priorityToValue.get(priority);
         array.append(value, priority);
      }

   }

   public static int toValue(Priority priority) {
      Integer value = (Integer)priorityToValue.get(priority);
      if (value == null) {
         Failures.missingValue(priority, "PriorityMapping is missing known Priority value ");
         return 0;
      } else {
         return value;
      }
   }

   public static Priority fromValue(int value) {
      Priority priority = (Priority)valueToPriority.get(value);
      if (priority == null) {
         Logger3.throwInvalidValue(FipsMode.concatInt(value, "Unknown Priority for value "));
      }

      return priority;
   }
}
