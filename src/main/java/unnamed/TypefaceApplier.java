/*
 * Passes a typeface to TypefaceHost: kind 0 goes to updatePrimaryTypeface and any other kind to
 * updateSecondaryTypeface. host.recalculate(false) runs only when that update returns true, so an
 * update reporting false triggers no recalculation.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceApplier {
    public final byte kind;
    public final TypefaceHost host;

    public TypefaceApplier(TypefaceHost host, byte b) {
        this.kind = b;
        this.host = host;
    }

    public final void apply(Typeface typeface) {
        byte b = this.kind;
        TypefaceHost host = this.host;
        switch (b) {
            case 0:
                if (host.updatePrimaryTypeface(typeface)) {
                    host.recalculate(false);
                    return;
                }
                return;
            default:
                if (host.updateSecondaryTypeface(typeface)) {
                    host.recalculate(false);
                    return;
                }
                return;
        }
    }
}
