/*
 * Converts JSON values to and from BigDecimal. read turns a null token into null and otherwise
 * parses the token's string form, while write casts the value and hands it to the writer.
 */
package unnamed;

import java.io.IOException;
import java.math.BigDecimal;

/**
 * Adapt a BigDecimal.
 * This adapter is null-safe.
 */
public class BigDecimalTypeAdapter extends TypeAdapter {

    @Override
    public final Object read(JsonReader2 in) {
        // token 9 marks a JSON null
        if (in.peekToken() == 9) {
            in.nextNull();
            return null;
        }
        String str = in.nextString();
        try {
            return NumberParsing.parseBigDecimal(str);
        } catch (NumberFormatException e) {
            // The message quotes the raw text and the reader's current path, and keeps the parse
            // error as its cause.
            throw new LibraryException(StringFormatter3.builderOf("Failed parsing '", str, "' as BigDecimal; at path ").append(in.getPath()).toString(), e);
        }
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        out.value((BigDecimal) value);
    }

}
