/*
 * Shows any text upper-cased by the case rules of a settable locale and does nothing when focus
 * changes.
 */
package unnamed;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

public final class AllCapsTransformation implements TransformationMethod {

    /**
     * Callers set this before text is shown; its case rules decide how letters map, for example
     * how i upper-cases under Turkish rules.
     */
    public Locale locale;

    @Override // android.text.method.TransformationMethod
    public final CharSequence getTransformation(CharSequence source, View view) {
        if (source != null) {
            // The result is a plain String, so any spans in the source text are dropped.
            return source.toString().toUpperCase(this.locale);
        }
        return null;
    }

    @Override // android.text.method.TransformationMethod
    public final void onFocusChanged(View view, CharSequence charSequence, boolean focused, int direction, Rect rect) {
    }
}
