/*
 * Writes fields keyed by FieldDescriptor. Each add records an int, long or object value and
 * returns a FieldWriter for further calls.
 */
package unnamed;

import java.io.IOException;
import com.google.firebase.encoders.FieldDescriptor;

public interface FieldWriter {
   FieldWriter add(FieldDescriptor tuple, int value) throws IOException;

   FieldWriter add(FieldDescriptor tuple, long value) throws IOException;

   FieldWriter add(FieldDescriptor tuple, Object value) throws IOException;
}
