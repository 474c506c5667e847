/*
 * Thin static helpers that forward a vertical scroll check or a pixel scroll offset straight to
 * the given ListView.
 */
package unnamed;

import android.widget.ListView;

public abstract class ListViewScrollUtils {

    public static boolean canScroll(ListView lv, int dir) {
        return lv.canScrollList(dir);
    }

    public static void scrollBy(ListView lv, int dy) {
        lv.scrollListBy(dy);
    }
}
