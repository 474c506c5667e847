/*
 * JSON adapter that reads and writes Locale values as underscore-separated text. JSON null maps to
 * and from a null Locale.
 */
package unnamed;

import java.io.IOException;
import java.util.Locale;
import java.util.StringTokenizer;

public class LocaleTypeAdapter extends dq2 {
    @Override
    public final Object read(JsonInput jsonReader) {
        // token 9 marks a JSON null
        if (jsonReader.peek() == 9) {
            jsonReader.nextNull();
            return null;
        }
        // Up to three tokens become the language, country and variant. For example, en_US gives
        // new Locale(en, US), and en alone gives new Locale(en).
        StringTokenizer parts = new StringTokenizer(jsonReader.nextString(), "_");
        String language = parts.hasMoreElements() ? parts.nextToken() : null;
        String country = parts.hasMoreElements() ? parts.nextToken() : null;
        String variant = parts.hasMoreElements() ? parts.nextToken() : null;
        
        return country == null && variant == null ? 
            new Locale(language) : 
            variant == null ? new Locale(language, country) : new Locale(language, country, variant);
    }

    @Override
    public final void write(JsonOutput jsonWriter, Object value) throws IOException {
        Locale locale = (Locale) value;
        // Locale.toString joins its parts with underscores, so the written text splits back the
        // same way in read.
        jsonWriter.value(locale == null ? null : locale.toString());
    }
}
