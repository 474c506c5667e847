/*
 * A JSON adapter whose behaviour is chosen by kind. Kind 0 reads and writes doubles and kind 1
 * reads and writes floats. Any other kind skips the incoming value on read and calls O() on write,
 * the same call kinds 0 and 1 use for a null number. Kind 2 also reports a fixed name from
 * toString.
 */
package unnamed;

import java.io.IOException;

public final class NumberTypeAdapter extends dq2 {
    public final byte kind;

    public NumberTypeAdapter(byte b) {
        super();
        this.kind = b;
    }

    @Override
    public final Object read(u61 jsonReader) {
        switch (kind) {
            case 0:
                // When q0() gives 9, m0() is called and the result is null; anything else becomes
                // the double returned by h0().
                if (jsonReader.q0() != 9) {
                    return Double.valueOf(jsonReader.h0());
                }
                jsonReader.m0();
                return null;
            case 1:
                if (jsonReader.q0() != 9) {
                    // The double is narrowed, so values beyond float range become infinity and any
                    // extra precision is lost.
                    return Float.valueOf((float) jsonReader.h0());
                }
                jsonReader.m0();
                return null;
            default:
                jsonReader.x0();
                return null;
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 2:
                return "AnonymousOrNonStaticLocalClassAdapter";
            default:
                return super.toString();
        }
    }

    @Override
    public final void write(a71 jsonWriter, Object obj) throws IOException {
        switch (kind) {
            case 0:
                Number number = (Number) obj;
                if (number == null) {
                    jsonWriter.O();
                    return;
                }
                double doubleValue = number.doubleValue();
                gy0.a(doubleValue);
                jsonWriter.b0(doubleValue);
                return;
            case 1:
                Number number2 = (Number) obj;
                if (number2 == null) {
                    jsonWriter.O();
                    return;
                }
                float floatValue = number2.floatValue();
                gy0.a(floatValue);
                // An existing Float is written as it is. Any other Number, such as Integer 3, is
                // written as a Float built from its narrowed value, 3.0f.
                jsonWriter.j0(!(number2 instanceof Float) ? Float.valueOf(floatValue) : number2);
                return;
            default:
                jsonWriter.O();
                return;
        }
    }
}
