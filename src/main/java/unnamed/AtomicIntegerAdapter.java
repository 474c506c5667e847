/*
 * Converts JSON numbers to and from AtomicInteger: read wraps the reader's next int in a new
 * AtomicInteger, and write emits its current value.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public class AtomicIntegerAdapter extends JsonTypeAdapter {
   @Override
   public final Object read(JsonReader2 input) {
      try {
         return new AtomicInteger(input.nextInt());
      } catch (NumberFormatException e) {
         // A value the reader cannot parse as an int surfaces as LibraryException, not
         // NumberFormatException.
         throw new LibraryException(e);
      }
   }
   @Override
   public final void write(JsonOutput writer, Object value) throws IOException {
      writer.writeValue(((AtomicInteger) value).get());
   }
}
