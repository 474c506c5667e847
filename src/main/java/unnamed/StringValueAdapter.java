/*
 * Reads a JSON value as text: token 9 yields null, token 8 a boolean turned into "true" or
 * "false", and anything else readValue's result; writing casts the value to String.
 */
package unnamed;

import java.io.IOException;

public class StringValueAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonInput jsonInput) {
        int token = jsonInput.peek();
        if (token == 9) {
            jsonInput.nextNull();
            return null;
        }
        if (token == 8) {
            return Boolean.toString(jsonInput.nextBoolean());
        }
        return jsonInput.readValue();
    }

    @Override
    public final void write(JsonOutput jsonOutput, Object obj) throws IOException {
        jsonOutput.writeString((String) obj);
    }
}
