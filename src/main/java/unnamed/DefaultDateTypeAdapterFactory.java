/*
 * Supplies a default-style date adapter only when the requested raw type is exactly
 * java.util.Date, and returns null for every other type, including Date subclasses.
 */
package unnamed;

import java.util.Date;

public class DefaultDateTypeAdapterFactory implements TypeAdapterFactory {
   @Override
   public final TypeAdapter create(Gson gson, TypeToken typeToken) {
      Class rawType = typeToken.rawType;
      TypeAdapter adapter;
      if(rawType == Date.class) {
         adapter = new DefaultDateTypeAdapter(DateStyles.DEFAULT);
      } else {
         adapter = null;
      }

      return adapter;
   }

   @Override
   public final String toString() {
      return "DefaultDateTypeAdapter#DEFAULT_STYLE_FACTORY";
   }
}
