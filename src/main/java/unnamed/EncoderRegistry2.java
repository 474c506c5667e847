/*
 * Encodes an object into a byte stream: it looks up an encoder for the exact runtime class and
 * runs it with an ObjectWriter that receives both maps. The builder constructor copies the
 * builder's maps; the two-map constructor keeps the given maps.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;

public final class EncoderRegistry2 {
   public final HashMap encoders;
   public final HashMap fieldEncoders;

   public EncoderRegistry2() {
      this.encoders = new HashMap<>();
      this.fieldEncoders = new HashMap<>();
   }

   public EncoderRegistry2(HashMap encoders, HashMap fieldEncoders) {
      this.encoders = encoders;
      this.fieldEncoders = fieldEncoders;
   }

   public EncoderRegistry2(EncoderRegistryBuilder builder) {
      this.encoders = new HashMap<>(builder.encoders);
      this.fieldEncoders = new HashMap<>(builder.fieldEncoders);
   }

   public void encode(Object value, ByteArrayOutputStream stream) throws IOException {
      ObjectWriter writer = new ObjectWriter(stream, this.encoders, this.fieldEncoders);
      if (value == null) {
         return;
      }
      // The lookup uses getClass() exactly, so a subclass without its own entry throws
      // CodecRuntimeException; a null value writes nothing.
      ObjectEncoder encoder = (TypedObjectEncoder) this.encoders.get(value.getClass());
      if (encoder == null) {
         String message = "No encoder for " + String.valueOf(value.getClass());
         throw new CodecRuntimeException(message);
      }
      encoder.encode(value, writer);
   }
}
