/*
 * Contract for views drawn with a circular reveal: callers build and destroy a reveal cache around
 * drawing, and read or set the reveal geometry, scrim color and overlay drawable.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public interface RevealWidget {
    void buildRevealCache();

    void destroyRevealCache();

    void drawReveal(Canvas canvas);

    boolean isOpaque();

    int getCircularRevealScrimColor();

    FloatTriple getRevealInfo();

    void setCircularRevealOverlayDrawable(Drawable drawable);

    void setCircularRevealScrimColor(int i);

    void setRevealInfo(FloatTriple floatTriple);
}
