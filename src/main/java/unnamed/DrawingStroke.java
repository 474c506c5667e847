/*
 * Immutable value describing one drawn stroke: its Path, color, width and whether it erases.
 * Equality and hashing cover all four fields, and toString prints them in declaration order.
 */
package unnamed;

import android.graphics.Path;

public final class DrawingStroke {
   public final Path path;
   public final int color;
   public final float strokeWidth;
   public final boolean isEraser;

   public DrawingStroke(Path path, int color, float strokeWidth, boolean isEraser) {
      this.path = path;
      this.color = color;
      this.strokeWidth = strokeWidth;
      this.isEraser = isEraser;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof DrawingStroke) {
            DrawingStroke stroke = (DrawingStroke)other;
            // Widths go through Float.compare, so NaN equals NaN and 0.0f differs from -0.0f,
            // which keeps equals consistent with Float.hashCode.
            if (this.path.equals(stroke.path) && this.color == stroke.color && Float.compare(this.strokeWidth, stroke.strokeWidth) == 0 && this.isEraser == stroke.isEraser) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Standard 31-multiplier combination over path, color, width and eraser flag in field order;
      // path must be non-null here and in equals.
      int hash = this.path.hashCode();
      hash = (Integer.hashCode(this.color) + hash * 31) * 31;
      hash = (Float.hashCode(this.strokeWidth) + hash) * 31;
      return Boolean.hashCode(this.isEraser) + hash;
   }

   @Override
   public final String toString() {
      Path path = this.path;
      int color = this.color;
      float strokeWidth = this.strokeWidth;
      boolean isEraser = this.isEraser;
      StringBuilder builder = new StringBuilder("DrawingStroke(path=");
      builder.append(path);
      builder.append(", color=");
      builder.append(color);
      builder.append(", strokeWidth=");
      builder.append(strokeWidth);
      builder.append(", isEraser=");
      builder.append(isEraser);
      builder.append(")");
      return builder.toString();
   }
}
