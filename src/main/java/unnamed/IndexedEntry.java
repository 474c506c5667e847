/*
 * Immutable pair of an int index and a value, with equality and hashing over both.
 */
package unnamed;

public final class IndexedEntry {
   public final int index;
   public final Object value;

   public IndexedEntry(int index, Object value) {
      this.index = index;
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof IndexedEntry)) {
         return false;
      } else {
         IndexedEntry entry = (IndexedEntry)other;
         if (this.index != entry.index) {
            return false;
         } else {
            // Values are compared with RuntimeChecks.areEqual only once the indices match.
            return RuntimeChecks.areEqual(this.value, entry.value);
         }
      }
   }

   @Override
   public final int hashCode() {
      int result = Integer.hashCode(this.index);
      Object value = this.value;

      int valueHash;
      if (value == null) {
         valueHash = 0;
      } else {
         valueHash = value.hashCode();
      }

      // Example: index 2 with a value hashing to 5 gives 2 * 31 + 5 = 67, and a null value adds 0.
      result = result * 31 + valueHash;
      return result;
   }

   @Override
   public final String toString() {
      // Prints as IndexedValue(index=2, value=x), using the value's own toString.
      StringBuilder builder = new StringBuilder();
      builder.append("IndexedValue(index=");
      builder.append(this.index);
      builder.append(", value=");
      builder.append(this.value);
      builder.append(')');
      return builder.toString();
   }
}
