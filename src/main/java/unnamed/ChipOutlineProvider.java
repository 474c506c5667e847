/*
 * Supplies a view's outline from one of three sources, chosen by the kind byte. Kind 0 copies the
 * outline of a Chip's drawable, kind 1 builds a rounded rectangle from a RoundedOutlineSource, and
 * any other value uses a PathOutlineSource's path. The source object must match kind, because
 * getOutline casts it without checking.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final byte kind;
    public final Object source;

    public ChipOutlineProvider(Object obj, byte b) {
        super();
        this.kind = b;
        this.source = obj;
    }

    @Override // android.view.ViewOutlineProvider
    public final void getOutline(View view, Outline outline) {
        switch (kind) {
            case 0:
                ShapeAppearanceDrawable drawable = ((Chip) source).g;
                if (drawable != null) {
                    drawable.getOutline(outline);
                    break;
                } else {
                    // With no drawable the outline stays set, but alpha 0 means it casts no
                    // visible shadow.
                    outline.setAlpha(0.0f);
                    break;
                }
            case 1:
                RoundedOutlineSource shapeAppearancePathProvider = (RoundedOutlineSource) source;
                // If c is null or rectangle d is empty, the outline is left untouched.
                if ((shapeAppearancePathProvider.c != null) && (true ^ shapeAppearancePathProvider.d.isEmpty())) {
                    RectF rectF = shapeAppearancePathProvider.d;
                    // The int casts truncate toward zero, so a left edge of 3.7 becomes 3. Field g
                    // is passed as the corner radius.
                    outline.setRoundRect((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom, shapeAppearancePathProvider.g);
                    break;
                }
                break;
            default:
                // Any kind other than 0 or 1 ends up here; an empty path leaves the outline
                // unchanged.
                Path path = ((PathOutlineSource) source).e;
                if (!path.isEmpty()) {
                    outline.setPath(path);
                    break;
                }
                break;
        }
    }
}
