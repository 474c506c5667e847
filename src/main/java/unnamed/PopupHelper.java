/*
 * Static pass-through that shows a popup window as a drop-down from an anchor view, with the given
 * offsets and gravity.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

public abstract class PopupHelper {
   public static void showAsDropDown(PopupWindow window, View anchor, int xOffset, int yOffset, int gravity) {
      window.showAsDropDown(anchor, xOffset, yOffset, gravity);
   }
}
