/*
 * Supplies the outline of a ShapeableImageView by fitting an OutlineShapeDrawable built from the
 * view's k field to its d rectangle and copying that drawable's outline.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeableOutlineProvider extends ViewOutlineProvider {

    public final ShapeableImageView view;

    public final Rect bounds = new Rect();

    public ShapeableOutlineProvider(ShapeableImageView view) {
        this.view = view;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        ShapeableImageView shapeableImageView = this.view;
        // Nothing is written to the outline while the view's k field is null.
        if (shapeableImageView.k == null) {
            return;
        }
        // Lazily creates the drawable that supplies the outline shape.
        if (shapeableImageView.j == null) {
            shapeableImageView.j = new OutlineShapeDrawable(shapeableImageView.k);
        }
        RectF destination = shapeableImageView.d;
        // The float rectangle is rounded into the single Rect this provider keeps, and that Rect
        // is reused on every call.
        destination.round(bounds);
        shapeableImageView.j.setBounds(bounds);
        shapeableImageView.j.getOutline(outline);
    }
}
