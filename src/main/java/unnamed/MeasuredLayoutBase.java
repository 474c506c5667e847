/*
 * A base for a layout widget that sizes itself from its padding and its first child, then resolves
 * that size against a mode and size pair for each axis. measure stores the result in measuredWidth
 * and measuredHeight and also applies it to the widget itself. measureChild fills one reused spec
 * object, hands it to a measurer taken from the parent container, and copies the outcome back onto
 * the child.
 */
package unnamed;

public abstract class MeasuredLayoutBase extends gz0 {
    public int paddingTop = 0;
    public int paddingBottom = 0;
    public int paddingStart = 0;
    public int paddingEnd = 0;
    public int paddingLeft = 0;
    public int paddingRight = 0;
    public boolean hasMeasuredChildren = false;
    public int measuredWidth = 0;
    public int measuredHeight = 0;
    public final oj childMeasure = new oj();
    public x60 measurer = null;

    @Override
    public final void U() {
        for (int i = 0; i < v0; i++) {
            j70 widget = u0[i];
            if (widget != null) {
                widget.G = true;
            }
        }
    }

    public void measure(int widthMode, int widthSize, int heightMode, int heightSize) {
        boolean hasChildren;
        int resolvedWidth;
        // Only the first child in u0 adds to the content size; any other children are ignored.
        int width = this.paddingLeft + this.paddingRight;
        int height = this.paddingTop + this.paddingBottom;
        int count = this.v0;
        if (count > 0) {
            width += u0[0].r();
            height += u0[0].l();
        }
        // The content size is raised to at least d0 and e0 before the modes are applied.
        int max = Math.max(this.d0, width);
        int max2 = Math.max(this.e0, height);
        // Mode 1073741824 takes the given size as it is, Integer.MIN_VALUE caps the content size
        // at the given size, 0 keeps the content size, and any other mode gives 0. Example:
        // padding 4 + 4 and child width 100 give 108, and d0 of 50 leaves it at 108; with
        // Integer.MIN_VALUE and widthSize 80 the width becomes 80.
        if (widthMode != 1073741824) {
            if (widthMode != Integer.MIN_VALUE) {
                if (widthMode != 0) {
                    max = 0;
                }
                resolvedWidth = max;
            } else {
                resolvedWidth = Math.min(max, widthSize);
            }
        } else {
            resolvedWidth = widthSize;
        }
        if (heightMode != 1073741824) {
            if (heightMode != Integer.MIN_VALUE) {
                if (heightMode != 0) {
                    max2 = 0;
                }
            } else {
                max2 = Math.min(max2, heightSize);
            }
            heightSize = max2;
        }
        this.measuredWidth = resolvedWidth;
        this.measuredHeight = heightSize;
        P(resolvedWidth);
        M(heightSize);
        if (this.v0 <= 0) {
            hasChildren = false;
        } else {
            hasChildren = true;
        }
        this.hasMeasuredChildren = hasChildren;
    }

    public final void measureChild(j70 widget, i70 horizontalBehaviour, int width, i70 verticalBehaviour, int height) {
        x60 current;
        // Takes the measurer from the parent container when none is cached yet.
        while (true) {
            current = this.measurer;
            if (current != null) {
                break;
            }
            j70 parent = this.V;
            if (parent == null) {
                break;
            }
            this.measurer = ((k70) parent).y0;
        }
        // The one shared spec is overwritten on every call, so the measurer's output is copied
        // onto the widget below before another child can be measured.
        oj spec = this.childMeasure;
        spec.a = horizontalBehaviour;
        spec.b = verticalBehaviour;
        spec.c = width;
        spec.d = height;
        current.b(widget, spec);
        widget.P(this.childMeasure.e);
        widget.M(this.childMeasure.f);
        widget.E = this.childMeasure.h;
        widget.J(this.childMeasure.g);
    }
}
