/*
 * Static wrapper asking Paint whether its typeface can draw the string.
 */
package unnamed;

import android.graphics.Paint;

public abstract class FontGlyphs {
    public static boolean hasGlyph(Paint paint, String glyph) {
        return paint.hasGlyph(glyph);
    }
}
