/*
 * Hash key that pairs a reflected Method with an index, and it makes the method accessible when
 * the key is built. Equality and hashing use only the method name and the index, so two overloads
 * with the same name and index count as the same key.
 */
package unnamed;

import java.lang.reflect.Method;

public final class MethodKey {
   public final int index;
   public final Method method;

   public MethodKey(Method method, int index) {
      this.index = index;
      this.method = method;
      method.setAccessible(true);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MethodKey)) {
         return false;
      } else {
         MethodKey key = (MethodKey)other;
         if (this.index != key.index) {
            return false;
         } else {
            return this.method.getName().equals(key.method.getName());
         }
      }
   }

   @Override
   public final int hashCode() {
      return this.method.getName().hashCode() + this.index * 31;
   }
}
