/*
 * Builds slide animators for a shared-axis transition. Appearing views slide in from one slide
 * distance away to their current translation. Disappearing views slide from their current
 * translation out by that distance. The direction is a Gravity constant fixed at construction, and
 * START and END become left or right based on the scene root's layout direction. Each helper
 * attaches a listener that receives the view's translation from before the animation.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.melroza.gc365.R;

public final class SharedAxisSlideAnimator implements TransitionAnimatorFactory {
   public final int slideDirection;

   public SharedAxisSlideAnimator(int slideDirection) {
      this.slideDirection = slideDirection;
   }

   public static ObjectAnimator createTranslationXAnimator(View view, float startValue, float endValue, float resetValue) {
      ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_X, startValue, endValue));
      // Both factories pass the view's current translation as resetValue, and the byte selects the
      // X axis (1) or the Y axis (2) for the listener.
      animator.addListener(new PropertyAnimatorListener(view, resetValue, (byte) 1));
      return animator;
   }

   public static ObjectAnimator createTranslationYAnimator(View view, float startValue, float endValue, float resetValue) {
      ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, startValue, endValue));
      animator.addListener(new PropertyAnimatorListener(view, resetValue, (byte) 2));
      return animator;
   }

   // slides the view away from its current position
   @Override
   public final Animator createDisappearAnimator(View view, ViewGroup sceneRoot) {
      // The same pixel distance resource is used for every direction, in both appear and
      // disappear.
      int slideDistance = view.getContext().getResources()
            .getDimensionPixelSize(R.dimen.mtrl_transition_shared_axis_slide_distance);
      float translationX = view.getTranslationX();
      float translationY = view.getTranslationY();
      switch (slideDirection) {
      // LEFT exits towards -x and RIGHT towards +x. For example, translationX 0 with distance 30
      // animates from 0 to -30 for LEFT.
      case Gravity.LEFT:
         return createTranslationXAnimator(view, translationX, translationX - slideDistance, translationX);
      case Gravity.RIGHT:
         return createTranslationXAnimator(view, translationX, slideDistance + translationX, translationX);
      // TOP exits towards +y and BOTTOM towards -y.
      case Gravity.TOP:
         return createTranslationYAnimator(view, translationY, slideDistance + translationY, translationY);
      case Gravity.BOTTOM:
         return createTranslationYAnimator(view, translationY, translationY - slideDistance, translationY);
      case Gravity.START:
         // In right-to-left layout START exits towards -x like LEFT; otherwise it exits towards +x
         // like RIGHT.
         return createTranslationXAnimator(view, translationX,
               ViewLayoutHelper.getLayoutDirection(sceneRoot) == View.LAYOUT_DIRECTION_RTL
                     ? translationX - slideDistance
                     : slideDistance + translationX, translationX);
      case Gravity.END:
         // In right-to-left layout END exits towards +x; otherwise it exits towards -x.
         return createTranslationXAnimator(view, translationX,
               ViewLayoutHelper.getLayoutDirection(sceneRoot) == View.LAYOUT_DIRECTION_RTL
                     ? slideDistance + translationX
                     : translationX - slideDistance, translationX);
      default:
         // Any other direction calls the argument error helper with the direction in the message.
         // The null is returned only if that helper returns.
         ArgumentErrors.illegalArgument(StringHelpers.append(slideDirection, "Invalid slide direction: "));
         return null;
      }
   }

   // slides the view in towards its current position
   @Override
   public final Animator createAppearAnimator(View view, ViewGroup sceneRoot) {
      int slideDistance = view.getContext().getResources()
            .getDimensionPixelSize(R.dimen.mtrl_transition_shared_axis_slide_distance);
      float translationX = view.getTranslationX();
      float translationY = view.getTranslationY();
      switch (slideDirection) {
      // Appear reverses the exit offsets: LEFT enters from +x and RIGHT from -x, both ending at
      // the current translation.
      case Gravity.LEFT:
         return createTranslationXAnimator(view, slideDistance + translationX, translationX, translationX);
      case Gravity.RIGHT:
         return createTranslationXAnimator(view, translationX - slideDistance, translationX, translationX);
      // TOP enters from -y and BOTTOM from +y.
      case Gravity.TOP:
         return createTranslationYAnimator(view, translationY - slideDistance, translationY, translationY);
      case Gravity.BOTTOM:
         return createTranslationYAnimator(view, slideDistance + translationY, translationY, translationY);
      case Gravity.START:
         // In right-to-left layout START enters from +x; otherwise it enters from -x.
         return createTranslationXAnimator(view,
               ViewLayoutHelper.getLayoutDirection(sceneRoot) == View.LAYOUT_DIRECTION_RTL
                     ? slideDistance + translationX
                     : translationX - slideDistance, translationX, translationX);
      // In right-to-left layout END enters from -x; otherwise it enters from +x.
      case Gravity.END:
         return createTranslationXAnimator(view,
               ViewLayoutHelper.getLayoutDirection(sceneRoot) == View.LAYOUT_DIRECTION_RTL
                     ? translationX - slideDistance
                     : slideDistance + translationX, translationX, translationX);
      default:
         ArgumentErrors.illegalArgument(StringHelpers.append(slideDirection, "Invalid slide direction: "));
         return null;
      }
   }
}
