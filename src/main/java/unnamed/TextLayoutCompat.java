/*
 * Static pass-throughs to platform text APIs: ICU digit strings, a TextView's PrecomputedText
 * parameters, and the distance in pixels from the TextView's top to its first baseline.
 */
package unnamed;

import android.icu.text.DecimalFormatSymbols;
import android.text.PrecomputedText;
import android.widget.TextView;

public abstract class TextLayoutCompat {

    public static String[] getDigitStrings(DecimalFormatSymbols instance) {
        return instance.getDigitStrings();
    }

    public static PrecomputedText.Params getTextMetricsParams(TextView textView) {
        return textView.getTextMetricsParams();
    }

    public static void setFirstBaselineToTop(TextView textView, int i) {
        textView.setFirstBaselineToTopHeight(i);
    }
}
