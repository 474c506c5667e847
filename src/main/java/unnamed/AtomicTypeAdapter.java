/*
 * Gson-style type adapter whose kind byte picks one of three behaviours around a delegate adapter.
 * Kind 0 handles AtomicLong and kind 1 handles AtomicLongArray, both through the delegate's number
 * form. Any other kind wraps the delegate so that JSON null passes through as Java null. Reading
 * and writing use the same kind, so a value written by one instance is read back by an instance
 * with the same kind.
 */
package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

public final class AtomicTypeAdapter extends TypeAdapter {
    public final byte kind;
    public final TypeAdapter delegate;

    public AtomicTypeAdapter(TypeAdapter delegate, byte kind) {
        super();
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final void write(JsonOutput writer, Object obj) throws IOException {

        var value = obj;
        TypeAdapter adapter = this.delegate;


        switch (kind) {
            case 0 -> {
                var atomicLong = (AtomicLong) value;
                // The AtomicLong is unwrapped to its current long and written by the delegate as a
                // single number.
                adapter.write(writer, atomicLong.get());
            }
            case 1 -> {
                var atomicLongArray = (AtomicLongArray) value;
                // Each slot is written as one delegate value inside a JSON array, so a three-slot
                // array becomes something like [4,0,9].
                writer.beginArray();
                int length = atomicLongArray.length();
                for (int i = 0; i < length; i++) {
                    adapter.write(writer, atomicLongArray.get(i));
                }
                writer.endArray();
            }

            default -> {
                // Nulls are written here and never reach the delegate, so the delegate only sees
                // non-null values.
                if (value == null) {
                    writer.nullValue();
                } else {
                    adapter.write(writer, value);
                }
            }
        }
    }

    @Override
    public final Object read(JsonInput reader) throws MalformedURLException, UnknownHostException, JsonReadException {

        TypeAdapter adapter = this.delegate;
        switch (kind) {
            case 0 -> {

                // The delegate may return any Number subtype; longValue truncates fractions, so
                // 2.9 becomes an AtomicLong holding 2.
                var number = (Number) adapter.read(reader);
                return new AtomicLong(number.longValue());
            }
            case 1 -> {
                // The values are gathered in a list first because an AtomicLongArray needs its
                // length when it is built, and the JSON array's length is only known once endArray
                // is reached. For example, [1,2,3] fills a three-item list, which is then copied
                // into a new AtomicLongArray(3).
                ArrayList arrayList = new ArrayList<>();
                reader.beginArray();
                while (reader.hasNext()) {
                    var number = (Number) adapter.read(reader);
                    Long longVal = number.longValue();
                    arrayList.add(longVal);
                }
                reader.endArray();
                int length = arrayList.size();
                AtomicLongArray atomicLongArray = new AtomicLongArray(length);
                for (int i = 0; i < length; i++) {
                    Long p = (Long) arrayList.get(i);
                    atomicLongArray.set(i, p);
                }
                return atomicLongArray;
            }

            default -> {
                Object value;
                // Token 9 is a JSON null.
                if (reader.peek() == 9) {
                    reader.nextNull();
                    value = null;
                } else {
                    value = adapter.read(reader);
                }
                return value;
            }
        }
    }
}
