/*
 * Converts between a JSON string and a java.util.Currency. Reading looks up the currency code, and
 * writing emits the currency's code.
 */
package unnamed;

import java.io.IOException;
import java.util.Currency;

public class CurrencyTypeAdapter extends TypeAdapterBase {
    @Override
    public final Object read(JsonReader2 in) {
        String str = in.nextString();

        try {
            return Currency.getInstance(str);
        } catch (IllegalArgumentException e) {
            throw new JsonParseException("Failed parsing '" + str + "' as Currency; at path " + in.getPath(), e);
        }
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        out.value(((Currency) value).getCurrencyCode());
    }
}
