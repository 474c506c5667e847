/*
 * Immutable pair of two values with value equality. equals compares both fields null-safely.
 * hashCode is 31 times the first hash plus the second, with null counting as 0, so hashes 2 and 5
 * give 67. toString prints "(first, second)".
 */
package unnamed;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class GradientColors implements Serializable {

   public final Object first;
   public final Object second;

   public GradientColors(Object first, Object second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof GradientColors)) {
         return false;
      }
      GradientColors other = (GradientColors) o;
      if (!Intrinsics.areEqual(this.first, other.first)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.second, other.second)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      Object first = this.first;
      int hash = (first == null ? 0 : first.hashCode()) * 31;
      Object second = this.second;
      return hash + (second != null ? second.hashCode() : 0);
   }

   @Override
   public final String toString() {
      return "(" + this.first + ", " + this.second + ")";
   }
}
