/*
 * Each call returns a new one-element list holding a new bold StyleSpan. A span object set on a
 * Spannable again would move rather than being copied.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.style.StyleSpan;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;

/**
 * Fresh bold span list for MarkdownFormatter's **bold** rule.
 */
public final class StyleLambda implements Function0 {
    public final byte kind;

    public StyleLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return Arrays.asList(new StyleSpan(Typeface.BOLD));
    }
}
