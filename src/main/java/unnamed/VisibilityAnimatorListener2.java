/*
 * Restores a view's state around an animation, in one of two modes set by the constructor. The
 * one-argument form uses mode 1 with layerChanged false, and the two-argument form uses mode 0
 * with the caller's flag.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import androidx.core.view.ViewCompat;

// Mode 0 toggles visibility around the animation; mode 1 manages a temporary hardware layer.
public final class VisibilityAnimatorListener2 extends AnimatorListenerAdapter {
   public final View view;
   /**
    * In mode 0 this is the caller's flag. In mode 1 it records whether this listener added a
    * hardware layer, so that layer is removed again at the end.
    */
   public boolean layerChanged;
   public final byte mode;

   public VisibilityAnimatorListener2(View view) {
      this.mode = 1;
      this.layerChanged = false;
      this.view = view;
   }

   public VisibilityAnimatorListener2(View view, boolean layerChanged) {
      this.mode = 0;
      this.layerChanged = layerChanged;
      this.view = view;
   }

   @Override
   public final void onAnimationStart(Animator animation) {
      switch(this.mode) {
      case 0:
         if (this.layerChanged) {
            // VISIBLE, so the view is shown before the first frame when the flag is set.
            this.view.setVisibility(0);
         }
         break;
      default:
         // A hardware layer is added only when the view has overlapping rendering and no layer
         // yet, so an existing layer type is never touched.
         if (ViewCompat.hasOverlappingRendering(this.view) && this.view.getLayerType() == 0) {
            this.layerChanged = true;
            this.view.setLayerType(2, null);
         }
      }

   }

   @Override
   public final void onAnimationEnd(Animator animation) {
      switch(this.mode) {
      case 0:
         if (!this.layerChanged) {
            // INVISIBLE rather than GONE, so the view keeps its layout space.
            this.view.setVisibility(4);
         }
         break;
      default:
         // Restores full transition alpha in mode 1 whether or not a layer was added.
         this.view.setTransitionAlpha(1.0F);
         if (this.layerChanged) {
            this.view.setLayerType(0, null);
         }
      }

   }
}
