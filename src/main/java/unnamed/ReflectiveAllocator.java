/*
 * Creates instances of a class by invoking a stored reflected method on a stored target, passing
 * the class as the only argument, once ClassNames.checkInstantiable reports no problem with the
 * type.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveAllocator extends UnsafeAllocatorBase {
   public final Method allocateMethod;
   public final Object target;

   public ReflectiveAllocator(Method allocateMethod, Object target) {
      super();
      this.allocateMethod = allocateMethod;
      this.target = target;
   }

   // Allocates through the reflected method unless the type cannot be instantiated.
   @Override
   public final Object newInstance(Class rawType) throws IllegalAccessException, InvocationTargetException {
      String problem = ClassNames.checkInstantiable(rawType);
      if (problem == null) {
         Object[] args = new Object[]{rawType};
         return this.allocateMethod.invoke(this.target, args);
      } else {
         // A type that cannot be instantiated is logged with the reported reason and yields null
         // instead of an exception.
         Log2.error("UnsafeAllocator is used for non-instantiable type: " + problem);
         return null;
      }
   }
}
