/*
 * Paints an ActionBarContainer's background by delegating to drawables held on the container
 * rather than owning any itself. Both draw and getOutline read the container's j flag first: when
 * set, only i is used; otherwise g is used, and draw also layers h over it while k is true.
 * Opacity is reported as unknown, and alpha or color-filter requests have no effect.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;

public final class ActionBarBackgroundDrawable extends Drawable {
    /**
     * Read fresh on every draw and outline call, so changes to the container's drawables show on
     * the next redraw without touching this object.
     */
    public final ActionBarContainer container;

    public ActionBarBackgroundDrawable(ActionBarContainer actionBarContainer) {
        this.container = actionBarContainer;
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        ActionBarContainer actionBarContainer = this.container;
        // While j is true, g and h are never drawn; if i is null in that state, nothing is drawn
        // at all.
        if (actionBarContainer.j) {
            Drawable splitDrawable = actionBarContainer.i;
            if (splitDrawable != null) {
                splitDrawable.draw(canvas);
                return;
            }
            return;
        }
        Drawable baseDrawable = actionBarContainer.g;
        if (baseDrawable != null) {
            baseDrawable.draw(canvas);
        }
        // h is painted after g so it lands on top, and only while k is true.
        Drawable overlayDrawable = actionBarContainer.h;
        if (overlayDrawable == null || !actionBarContainer.k) {
            return;
        }
        overlayDrawable.draw(canvas);
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        // 0 equals PixelFormat.UNKNOWN, so the framework assumes nothing about this drawable's
        // transparency.
        return 0;
    }

    @Override // android.graphics.drawable.Drawable
    public final void getOutline(Outline outline) {
        ActionBarContainer actionBarContainer = this.container;
        // Follows the same choice as draw, except that h never contributes to the outline.
        if (actionBarContainer.j) {
            if (actionBarContainer.i != null) {
                actionBarContainer.i.getOutline(outline);
                return;
            }
            return;
        }
        Drawable baseDrawable = actionBarContainer.g;
        if (baseDrawable != null) {
            baseDrawable.getOutline(outline);
        }
    }

    /**
     * Both requests are dropped; the delegated drawables keep their own alpha and filters.
     */
    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int i) {
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
    }
}
