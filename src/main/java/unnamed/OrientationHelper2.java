/*
 * Gives orientation-independent measurements of item views and of the container: orientation 0
 * answers each query from horizontal view properties (measured width, left and right margins and
 * insets), any other value from vertical ones. Callers ask for the start, end and size of a view,
 * or for container sizes and paddings, without branching on direction themselves. Container values
 * come from members of the layoutManager object, a different pair of members for each axis. The
 * tmpRect field is reused by the transformed queries, and lastTotalSpace starts at
 * Integer.MIN_VALUE and is not changed here.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public final class OrientationHelper2 {
   /**
    * 0 selects horizontal quantities and 1 vertical ones; every query here treats any value other
    * than 0 as vertical.
    */
   public final byte orientation;
   public int lastTotalSpace;
   /**
    * Scratch rectangle filled by N on each transformed query instead of allocating a new one.
    */
   public final Rect tmpRect;
   public final androidx.recyclerview.widget.e layoutManager;

   public OrientationHelper2(androidx.recyclerview.widget.e layoutManager, byte orientation) {
      this.orientation = orientation;
      this.lastTotalSpace = Integer.MIN_VALUE;
      this.tmpRect = new Rect();
      this.layoutManager = layoutManager;
   }

   /**
    * Only 0 and 1 are accepted; any other value goes to ErrorHelper.fail, and null is returned if
    * that call returns.
    */
   public static OrientationHelper2 create(androidx.recyclerview.widget.e layoutManager, int orientation) {
      if (orientation != 0) {
         if (orientation == 1) {
            return new OrientationHelper2(layoutManager, (byte) 1);
         }

         ErrorHelper.fail("invalid orientation");
         return null;
      }

      return new OrientationHelper2(layoutManager, (byte) 0);
   }

   /**
    * Adds the right (orientation 0) or bottom margin to the value from e.C or e.z; for example 300
    * with a 16 margin gives 316.
    */
   public final int getDecoratedEnd(View view) {
      byte orientation = this.orientation;
      int decorated;
      int margin;
      switch (orientation) {
         case 0: {
            // The view's layout params must be ItemLayoutParams or the cast throws
            // ClassCastException; the same holds in every per-view query.
            ViewGroup.MarginLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
            decorated = androidx.recyclerview.widget.e.C(view);
            margin = layoutParams.rightMargin;
            break;
         }
         default: {
            ViewGroup.MarginLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
            decorated = androidx.recyclerview.widget.e.z(view);
            margin = layoutParams.bottomMargin;
            break;
         }
      }

      return decorated + margin;
   }

   /**
    * Sums the measured size, both insets and both margins on this axis: a measured width of 200,
    * insets of 4 and 4 and margins of 8 and 8 give 224.
    */
   public final int getDecoratedMeasurement(View view) {
      byte orientation = this.orientation;
      int size;
      int margin;
      switch (orientation) {
         case 0: {
            ViewGroup.MarginLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
            Rect insets = ((ItemLayoutParams) view.getLayoutParams()).insets;
            size = view.getMeasuredWidth() + insets.left + insets.right + layoutParams.leftMargin;
            margin = layoutParams.rightMargin;
            break;
         }
         default: {
            ViewGroup.MarginLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
            Rect insets = ((ItemLayoutParams) view.getLayoutParams()).insets;
            size = view.getMeasuredHeight() + insets.top + insets.bottom + layoutParams.topMargin;
            margin = layoutParams.bottomMargin;
            break;
         }
      }

      return size + margin;
   }

   /**
    * Same sum as getDecoratedMeasurement but on the cross axis: height-based for orientation 0,
    * width-based otherwise.
    */
   public final int getDecoratedMeasurementInOther(View view) {
      byte orientation = this.orientation;
      int size;
      int margin;
      switch (orientation) {
         case 0: {
            ViewGroup.MarginLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
            Rect insets = ((ItemLayoutParams) view.getLayoutParams()).insets;
            size = view.getMeasuredHeight() + insets.top + insets.bottom + layoutParams.topMargin;
            margin = layoutParams.bottomMargin;
            break;
         }
         default: {
            ViewGroup.MarginLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
            Rect insets = ((ItemLayoutParams) view.getLayoutParams()).insets;
            size = view.getMeasuredWidth() + insets.left + insets.right + layoutParams.leftMargin;
            margin = layoutParams.rightMargin;
            break;
         }
      }

      return size + margin;
   }

   /**
    * Subtracts the left (orientation 0) or top margin from e.B or e.D; for example 100 with a 16
    * margin gives 84, so start and end both reach past the margins.
    */
   public final int getDecoratedStart(View view) {
      byte orientation = this.orientation;
      int decorated;
      int margin;
      switch (orientation) {
         case 0: {
            ViewGroup.MarginLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
            decorated = androidx.recyclerview.widget.e.B(view);
            margin = layoutParams.leftMargin;
            break;
         }
         default: {
            ViewGroup.MarginLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
            decorated = androidx.recyclerview.widget.e.D(view);
            margin = layoutParams.topMargin;
            break;
         }
      }

      return decorated - margin;
   }

   /**
    * Reads layoutManager.n for orientation 0 and layoutManager.o otherwise, the same members the
    * padding-based sizes start from.
    */
   public final int getContainerSize() {
      switch (this.orientation) {
         case 0:
            return this.layoutManager.n;
         default:
            return this.layoutManager.o;
      }
   }

   /**
    * Container value minus the end padding: for orientation 0, n = 1080 and I() = 24 give 1056.
    */
   public final int getEndAfterPadding() {
      byte orientation = this.orientation;
      androidx.recyclerview.widget.e manager = this.layoutManager;
      int size;
      int padding;
      switch (orientation) {
         case 0:
            size = manager.n;
            padding = manager.I();
            break;
         default:
            size = manager.o;
            padding = manager.G();
            break;
      }

      return size - padding;
   }

   public final int getEndPadding() {
      switch (this.orientation) {
         case 0:
            return this.layoutManager.I();
         default:
            return this.layoutManager.G();
      }
   }

   /**
    * Reads layoutManager.l for orientation 0 and layoutManager.m otherwise.
    */
   public final int getMeasureMode() {
      switch (this.orientation) {
         case 0:
            return this.layoutManager.l;
         default:
            return this.layoutManager.m;
      }
   }

   /**
    * The start padding comes from H for orientation 0 and from J otherwise, matching
    * getSpaceWithoutPadding.
    */
   public final int getStartPadding() {
      switch (this.orientation) {
         case 0:
            return this.layoutManager.H();
         default:
            return this.layoutManager.J();
      }
   }

   /**
    * Container value minus both paddings: for orientation 0, n = 1080, H() = 24 and I() = 24 give
    * 1032, the same as getEndAfterPadding minus getStartPadding (1056 - 24).
    */
   public final int getSpaceWithoutPadding() {
      byte orientation = this.orientation;
      androidx.recyclerview.widget.e manager = this.layoutManager;
      int space;
      int endPadding;
      switch (orientation) {
         case 0:
            space = manager.n - manager.H();
            endPadding = manager.I();
            break;
         default:
            space = manager.o - manager.J();
            endPadding = manager.G();
            break;
      }

      return space - endPadding;
   }

   /**
    * N fills tmpRect for the view, and the edge on this axis is read from it; the next transformed
    * query overwrites the rectangle.
    */
   public final int getTransformedEnd(View view) {
      byte orientation = this.orientation;
      Rect rect = this.tmpRect;
      androidx.recyclerview.widget.e manager = this.layoutManager;
      switch (orientation) {
         case 0:
            manager.N(view, rect);
            return rect.right;
         default:
            manager.N(view, rect);
            return rect.bottom;
      }
   }

   public final int getTransformedStart(View view) {
      byte orientation = this.orientation;
      Rect rect = this.tmpRect;
      androidx.recyclerview.widget.e manager = this.layoutManager;
      switch (orientation) {
         case 0:
            manager.N(view, rect);
            return rect.left;
         default:
            manager.N(view, rect);
            return rect.top;
      }
   }

   /**
    * Moves children along this axis by passing the same amount to e.R for orientation 0 or to e.S
    * otherwise.
    */
   public final void offsetChildren(int amount) {
      switch (this.orientation) {
         case 0:
            this.layoutManager.R(amount);
            return;
         default:
            this.layoutManager.S(amount);
            return;
      }
   }
}
