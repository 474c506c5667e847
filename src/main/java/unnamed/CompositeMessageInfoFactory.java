/*
 * Combines several ClassLookup instances into one. Each query goes to the first lookup, in array
 * order, that supports the class.
 */
package unnamed;

public final class CompositeMessageInfoFactory implements ClassLookup{
   /**
    * Must be set before use; when several lookups support the same class, the earlier entry wins.
    */
   public ClassLookup[] factories;

   @Override
   public final TypeResult findType(Class typeResultClass) {
      ClassLookup[] lookups = this.factories;
      int count = lookups.length;

      for(int index = 0; index < count; ++index) {
         ClassLookup lookup = lookups[index];
         if(lookup.isSupported(typeResultClass)) {
            return lookup.findType(typeResultClass);
         }
      }

      // Reached only when no lookup supports the class; null is returned if the reporter returns
      // normally.
      BindingErrorReporter.reportInvalidType("No factory is available for message type: " + typeResultClass.getName());
      return null;
   }

   @Override
   public final boolean isSupported(Class targetClass) {
      ClassLookup[] classLookups = this.factories;
      boolean isSupported = false;

      for (ClassLookup classLookup : classLookups) {
         if (classLookup.isSupported(targetClass)) {
            isSupported = true;
            break;
         }
      }
      return isSupported;
   }
}
