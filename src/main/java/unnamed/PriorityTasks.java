/*
 * Wraps any value in an EventWrapper at VERY_LOW priority.
 */
package unnamed;

public abstract class PriorityTasks
{
   public static EventWrapper wrapVeryLowPriority(Object value)
   {
      return new EventWrapper(value, Priority.VERY_LOW, null);
   }
}
