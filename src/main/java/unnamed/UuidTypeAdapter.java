/*
 * Converts between UUIDs and their JSON string form, passing nulls through both ways.
 */
package unnamed;

import java.io.IOException;
import java.util.UUID;

public class UuidTypeAdapter extends TypeAdapter {
   @Override
   public final Object read(JsonReader reader) {
      // token 9 marks a JSON null
      if (reader.peekToken() == 9) {
         reader.nextNull();
         return null;
      } else {
         String text = reader.nextString();

         try {
            return UUID.fromString(text);
         } catch (IllegalArgumentException e) {
            // An unparsable string fails with LibraryException, giving the bad text and reader
            // path and keeping the parse error as cause.
            StringBuilder message = StringBuilders.builderOf("Failed parsing '", text, "' as UUID; at path ");
            message.append(reader.getPath());
            throw new LibraryException(message.toString(), e);
         }
      }
   }

   @Override
   public final void write(JsonWriter writer, Object value) throws IOException {
      UUID uuid = (UUID) value;
      String text;
      // A null UUID passes null to writer.value.
      if (uuid == null) {
         text = null;
      } else {
         text = uuid.toString();
      }

      writer.value(text);
   }
}
