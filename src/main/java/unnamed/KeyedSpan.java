/*
 * A ClickableSpan only fires when its TextView has a movement method such as LinkMovementMethod.
 * onClick just passes key to callback, so one callback can serve many spans told apart by key.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Tap target over a hidden word or spoiler: a tap hands the reveal key to the callback.
 */
public final class KeyedSpan extends ClickableSpan {
    public final String key;
    public final Function1 callback;

    public KeyedSpan(String key, Function1 callback) {
        this.key = key;
        this.callback = callback;
    }

    @Override
    public final void onClick(View widget) {
        callback.invoke(key);
    }

    /** The hidden text keeps its own look; no link color or underline is added. */
    @Override
    public final void updateDrawState(TextPaint ds) {
    }
}
