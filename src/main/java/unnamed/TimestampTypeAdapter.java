/*
 * Bridges a Date adapter to java.sql.Timestamp. Reading converts the parsed Date by its epoch
 * milliseconds, and a null stays null. Writing hands the Timestamp straight to the Date adapter.
 */
package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.sql.Timestamp;
import java.util.Date;

public final class TimestampTypeAdapter extends TypeAdapter {
    public static final TimestampAdapterFactory FACTORY = new TimestampAdapterFactory();
    public final TypeAdapter dateAdapter;

    public TimestampTypeAdapter(TypeAdapter typeAdapter) {
        this.dateAdapter = typeAdapter;
    }

    @Override
    public final Object read(JsonInput jsonInput) throws MalformedURLException, UnknownHostException, JsonReadException {
        Date date = (Date) this.dateAdapter.read(jsonInput);
        if (date != null) {
            // The new Timestamp carries only the Date's millisecond value, so any sub-millisecond
            // nanos are zero.
            return new Timestamp(date.getTime());
        }
        return null;
    }

    @Override
    public final void write(JsonOutput jsonOutput, Object obj) throws IOException {
        Timestamp timestamp = (Timestamp) obj;
        // Timestamp extends Date, so the wrapped Date adapter accepts it without conversion.
        this.dateAdapter.write(jsonOutput, timestamp);
    }
}
