/*
 * Draws a progress indicator by handing geometry and painting to a DrawSpec and taking segment
 * positions and colors from a PathState; the constructor gives both of them a reference back to
 * this drawable. Each draw applies the spec's offsets and paint, then draws one segment per color
 * entry. setVisible resets the path state whenever the drawable is not running, and starts it when
 * the first and third flags are both true.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.provider.Settings;

public final class AnimatedProgressDrawable extends AnimatedDrawableBase {
    public final DrawSpec drawSpec;
    public PathState pathState;
    public AnimatedProgressDrawable(final Context context, final wi baseProgressIndicator, final DrawSpec drawSpec, final PathState pathState) {
        super(context, baseProgressIndicator);
        this.drawSpec = drawSpec;
        drawSpec.drawable = this;
        (this.pathState = pathState).drawable = this;
    }

    @Override
    public final void draw(final Canvas canvas) {
        final Rect rect = new Rect();
        // Nothing is drawn when the bounds are empty, the drawable is hidden, or the canvas clip
        // is empty.
        if (this.getBounds().isEmpty() || !this.isVisible() || !canvas.getClipBounds(rect)) {
            return;
        }
        canvas.save();
        final Rect bounds = this.getBounds();
        final float progress = this.getProgress();
        this.drawSpec.spec.validate();
        this.drawSpec.drawWithOffsets(canvas, bounds, progress);
        this.drawSpec.applyPaint(canvas, this.paint);
        int i = 0;
        while (true) {
            final PathState pathState = this.pathState;
            // positions holds two floats per color: segment i runs from positions[2i] to
            // positions[2i+1], so two colors need four positions.
            if (i >= ((int[])pathState.colors).length) {
                break;
            }
            this.drawSpec.drawSegment(canvas, this.paint, ((float[])pathState.positions)[i * 2], ((float[])pathState.positions)[i * 2 + 1], ((int[])pathState.colors)[i]);
            ++i;
        }
        canvas.restore();
    }

    @Override
    public final int getIntrinsicHeight() {
        return this.drawSpec.getHeight();
    }

    @Override
    public final int getIntrinsicWidth() {
        return this.drawSpec.getWidth();
    }

    @Override
    public final boolean setVisible(final boolean b, final boolean b2, final boolean b3) {
        final boolean visible = super.setVisible(b, b2, b3);
        if (!this.isRunning()) {
            this.pathState.reset();
        }
        this.animatorState.getClass();
        Settings.Global.getFloat(this.context.getContentResolver(), "animator_duration_scale", 1.0f);
        if (b && b3) {
            this.pathState.start();
        }
        return visible;
    }
}
