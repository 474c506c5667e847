package unnamed;

import java.io.IOException;

/**
 * Each add returns a FieldWriter, so calls can be chained.
 */
public interface FieldWriter {
   FieldWriter add(Logger2 tuple, int value) throws IOException;

   FieldWriter add(Logger2 tuple, long value) throws IOException;

   FieldWriter add(Logger2 tuple, Object value) throws IOException;
}
