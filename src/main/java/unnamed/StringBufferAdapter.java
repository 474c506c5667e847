/*
 * JSON type adapter that maps `StringBuffer` to and from a JSON string, with null handled in both
 * directions.
 */
package unnamed;

import java.io.IOException;

public class StringBufferAdapter extends JsonTypeAdapter {
    @Override
    public final Object read(JsonInput reader) {
        // A peeked token of 9 is consumed with `readNull` and returned as null; any other token is
        // read as a string.
        if (reader.peekToken() == 9) {
            reader.readNull();
            return null;
        } else {
            return new StringBuffer(reader.readString());
        }
    }

    @Override
    public final void write(JsonOutput writer, Object obj) throws IOException {
        StringBuffer stringBuffer = (StringBuffer) obj;
        // A null buffer is written as null; otherwise its text is written.
        writer.writeValue(stringBuffer == null ? null : stringBuffer.toString());
    }
}
