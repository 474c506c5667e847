/*
 * Converts between one-character JSON strings and Character values. read returns null for a JSON
 * null and otherwise requires a string of exactly one character. write emits the character as a
 * string, or a null value when it is null.
 */
package unnamed;

import java.io.IOException;

public class CharacterTypeAdapter extends JsonValueAdapter {

    // read logic
    @Override
    public final Object read(JsonInput reader) {
        // token 9 marks a JSON null
        if (reader.peekToken() == 9) {
            reader.nextNull();
            return null;
        } else {
            String text = reader.nextString();
            // A string of any other length, including an empty one, is rejected, and the reader's
            // location is appended to the message.
            if (text.length() != 1) {
                throw new LibraryException(StringFormatter3.startBuilder("Expecting character, got: ", text, "").append(reader.locationString()).toString());
            } else {
                return text.charAt(0);
            }
        }
    }

    // write logic
    @Override
    public final void write(JsonOutput writer, Object value) throws IOException {
        Character character = (Character) value;
        String text;
        if (character == null) {
            text = null;
        } else {
            text = String.valueOf(character);
        }
        writer.value(text);
    }
}
