package unnamed;

import java.io.IOException;

/**
 * <p>
 *  Adapter that reads and writes Java {@link Long} values as JSON numbers.
 * </p>
 */
public class LongTypeAdapter
  extends TypeAdapter {

  /**
   * A null token yields null; any other token goes to nextLong.
   */
  @Override
  public final Object read(JsonReader2 in) {
    // 9 is the reader's null token
    if (in.peek() == 9) {
      in.nextNull();
      return null;
    }

    try {
      return in.nextLong();
    }

    catch (NumberFormatException e) {
      // A malformed number is rethrown as LibraryException.
      throw new LibraryException(e);
    }
  }

  @Override
  public final void write(JsonWriter out, Object value) throws IOException {
    Number number = (Number) value;

    // A null value is written as JSON null.
    if (number == null) {
      out.nullValue();
      return;
    }

    else {
      long result = (long) number.longValue();
      out.value(result);
    }
  }
}
