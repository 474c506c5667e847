/*
 * Stores a(f) in the first slot of values and passes that array with the view to p41.L.
 */
package unnamed;

import android.view.View;

public final class TranslationYAdapter extends gw2 {
    public float[] values;

    @Override
    public final void d(View view, float f) {
        float[] current = this.values;
        current[0] = a(f);
        p41.L(null, view, current);
    }
}
