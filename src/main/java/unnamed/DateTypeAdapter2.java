/*
 * Converts java.sql.Date values to and from JSON strings in the "MMM d, yyyy" pattern. The factory
 * returns an adapter only when the requested raw type is java.sql.Date and returns null otherwise,
 * which leaves the type to other factories. Reads and writes share one SimpleDateFormat and hold
 * the adapter's lock while using it, because that formatter is not thread-safe.
 */
package unnamed;

import java.io.IOException;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public final class DateTypeAdapter2 extends JsonTypeAdapter {
    public static final JsonAdapterFactory FACTORY = new JsonAdapterFactory() {
        @Override
        public final JsonTypeAdapter create(JsonContext gson, TypeDescriptor typeToken) {
            return typeToken.rawType == java.sql.Date.class ? new DateTypeAdapter2(0) : null;
        }
    };
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy");

    private DateTypeAdapter2() {
    }

    @Override
    public final Object read(JsonInput jsonInput) {
        // Token code 9 is consumed with nextNull and returns null. Any other token is read as a
        // string.
        if (jsonInput.peek() == 9) {
            jsonInput.nextNull();
            return null;
        } else {
            String nextString = jsonInput.nextString();
            synchronized (this) {
                // The formatter's time zone is saved before parsing and restored in the finally
                // block, so a parse cannot change the zone used by later calls.
                TimeZone timeZone = this.dateFormat.getTimeZone();
                try {
                    try {
                        return new java.sql.Date(this.dateFormat.parse(nextString).getTime());
                    } catch (ParseException e2) {
                        // A parse failure becomes a LibraryException that carries the raw text and
                        // the reader's JSON path.
                        throw new LibraryException("Failed parsing '" + nextString + "' as SQL Date; at path " + jsonInput.getPath(), e2);
                    }
                } finally {
                    this.dateFormat.setTimeZone(timeZone);
                }
            }
        }
    }

    @Override
    public final void write(JsonOutput jsonOutput, Object obj) throws IOException {
        Date date = (Date) obj;
        if (date == null) {
            jsonOutput.nullValue();
            return;
        }
        String formatted;
        synchronized (this) {
            formatted = this.dateFormat.format((java.util.Date) date);
        }
        jsonOutput.value(formatted);
    }

    /**
     * The int argument is ignored. This constructor only delegates to the private one.
     */
    public DateTypeAdapter2(int i2) {
        this();
    }
}
