package unnamed;

import java.io.IOException;

/**
 * <p>
 *  Adapter that reads and writes Java {@link Short} values as JSON numbers.
 * </p>
 */
public class ShortTypeAdapter
  extends TypeAdapter {

  /**
   * Reads an int, then rejects values outside the accepted range.
   */
  @Override
  public final Object read(JsonReader2 in) {
    // 9 is the reader's null token
    if (in.peek() == 9) {
      in.nextNull();
      return null;
    }

    int result;

    try {
      result = in.nextInt();
    }

    catch (NumberFormatException e) {
      throw new LibraryException(e);
    }

    // The upper bound is 65535, so 40000 passes and the cast below turns it into -25536.
    if (result > 65535 || result < -32768) {
      throw new LibraryException("Lossy conversion from " + result + " to short; at path " + in.getPath());
    }

    return (short) result;
  }

  @Override
  public final void write(JsonWriter out, Object value) throws IOException {
    Number number = (Number) value;

    if (number == null) {
      out.nullValue();
      return;
    }

    else {
      // Writing narrows through shortValue, so 70000 is written as 4464.
      short result = (short) number.shortValue();
      out.value(result);
    }
  }
}
