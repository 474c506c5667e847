/*
 * Static pass-throughs to the android.text.Html conversions that take a flags argument, so callers
 * reach the flag-based overloads through one place.
 */
package unnamed;

import android.text.Html;
import android.text.Spanned;

public abstract class HtmlHelper {
    public static Spanned fromHtml(String str, int i) {
        return Html.fromHtml(str, i);
    }

    public static Spanned fromHtmlWithHandlers(String str, int i, Html.ImageGetter imageGetter, Html.TagHandler tagHandler) {
        return Html.fromHtml(str, i, imageGetter, tagHandler);
    }

    public static String toHtml(Spanned spanned, int i) {
        return Html.toHtml(spanned, i);
    }
}
