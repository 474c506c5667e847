/*
 * Converts between JSON booleans and AtomicBoolean. Reading wraps the reader's next boolean in a
 * new AtomicBoolean, and writing emits the current value.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public class AtomicBooleanAdapter extends TypeAdapterBase {
    @Override
    public final Object read(JsonReader2 in2) {
        return new AtomicBoolean(in2.nextBoolean());
    }

    @Override
    public final void write(JsonWriter2 out, Object value) throws IOException {
        out.value(((AtomicBoolean) value).get());
    }
}
