/*
 * Value record for one drawn stroke: its Path, color, stroke width and whether it erases. equals
 * and hashCode cover all four fields.
 */
package unnamed;

import android.graphics.Path;

public final class PathItem {
    public final Path path;
    public final int color;
    public final float strokeWidth;
    public final boolean isEraser;

    public PathItem(Path path, int i, float f, boolean z) {
        this.path = path;
        this.color = i;
        this.strokeWidth = f;
        this.isEraser = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PathItem) {
                PathItem pathItem = (PathItem) obj;
                // Widths are compared with Float.compare, so two NaN widths count as equal while
                // 0.0f and -0.0f do not.
                if (this.path.equals(pathItem.path) && this.color == pathItem.color && Float.compare(this.strokeWidth, pathItem.strokeWidth) == 0 && this.isEraser == pathItem.isEraser) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The path hash, times 31, is combined with the color and the width through the mixing
        // helpers, then the hash of the eraser flag is added.
        return Boolean.hashCode(this.isEraser) + StringFormatter3.mixFloat(this.strokeWidth, StringFormatter3.mixInt(this.color, this.path.hashCode() * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "PathItem(path=" + this.path + ", color=" + this.color + ", strokeWidth=" + this.strokeWidth + ", isEraser=" + this.isEraser + ")";
    }
}
