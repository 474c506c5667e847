/*
 * Converts JSON numbers to and from Java bytes. read consumes a null token or reads an int and
 * narrows it to a byte. Out-of-range values throw LibraryException naming the reader path. write
 * emits null or the number's byteValue.
 */
package unnamed;

import java.io.IOException;

public class ByteTypeAdapter extends TypeAdapter {
   @Override
   public final Object read(JsonInput in) {
      // 9 is the null token
      if (in.peek() == 9) {
         in.nextNull();
         return null;
      } else {
         int intValue;
         try {
            intValue = in.nextInt();
         } catch (NumberFormatException e) {
            throw new LibraryException(e);
         }

         // The upper bound 255 also admits unsigned byte values, and the cast wraps them, so 200
         // becomes -56 and 255 becomes -1. Anything outside -128..255 fails.
         if (intValue <= 255 && intValue >= -128) {
            return (byte)intValue;
         } else {
            StringBuilder message = FipsMode.lossyPrefix(intValue, "Lossy conversion from ", " to byte; at path ");
            message.append(in.getPath());
            throw new LibraryException(message.toString());
         }
      }
   }

   @Override
   public final void write(JsonOutput out, Object value) throws IOException {
      Number number = (Number) value;
      if (number == null) {
         out.nullValue();
      } else {
         out.value(number.byteValue());
      }
   }
}
