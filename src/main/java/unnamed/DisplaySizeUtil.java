package unnamed;

import android.graphics.Point;
import android.view.Display;

/**
 * Helper utility class to access Display size.
 */
public abstract class DisplaySizeUtil {
  /**
   * Writes the full display size, including system decoration areas, into the caller's Point.
   */
  public static void getRealSize(Display display, Point size) {
    display.getRealSize(size);
  }
}
