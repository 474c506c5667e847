/*
 * Wraps a RevealWidget's reveal info in an android.util.Property so property-based animators can
 * read and write it through get and set.
 */
package unnamed;

import android.util.Property;

public final class CircularRevealProperty extends Property {
    /**
     * Shared instance typed to FloatTriple and named circularReveal; get and set cast their
     * arguments, so a wrong target or value type throws ClassCastException.
     */
    public static final CircularRevealProperty CIRCULAR_REVEAL = new CircularRevealProperty(FloatTriple.class, "circularReveal");

    @Override // android.util.Property
    public final Object get(Object obj) {
        return ((RevealWidget) obj).getRevealInfo();
    }

    @Override // android.util.Property
    public final void set(Object obj, Object obj2) {
        RevealWidget revealWidget = (RevealWidget) obj;
        FloatTriple floatTriple = (FloatTriple) obj2;
        revealWidget.setRevealInfo(floatTriple);
    }

    public CircularRevealProperty(Class cls, String str) {
        super(cls, str);
    }
}
