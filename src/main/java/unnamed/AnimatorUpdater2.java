/*
 * Drives one of two animation effects from a single update listener, picked by the constructor
 * used. Mode 0 turns each frame's animated value into a pair of alpha values for two action menu
 * views. Mode 1 passes each frame's fraction to a TabIndicatorLayout so it can move its indicator
 * between two views.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;

public final class AnimatorUpdater2 implements ValueAnimator.AnimatorUpdateListener {

  public final byte mode;
  public final View first;
  public final View second;
  /**
   * Holds a reusable two-element float array in mode 0, or the TabIndicatorLayout in mode 1;
   * onAnimationUpdate casts it according to mode.
   */
  public final Object state;

  public AnimatorUpdater2(ActionMenuView first, ActionMenuView second) {
    this.mode = 0;
    this.first = first;
    this.second = second;
    this.state = new float[2];
  }

  public AnimatorUpdater2(TabIndicatorLayout state, View first, View second) {
    this.mode = (byte) 1;
    this.state = state;
    this.first = first;
    this.second = second;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator valueAnimator) {
    switch (this.mode) {
      case 0:
        // Reads the animated value, not the fraction, so mode 0 needs an animator that produces
        // Float values. The array is refilled each frame instead of being reallocated, and its two
        // entries then become the alphas.
        float animatedFraction = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        float[] state = (float[]) this.state;
        JsonParser.splitFraction(state, animatedFraction);
        View first = this.first;
        if (first != null) {
          first.setAlpha(state[0]);
        }
        View second = this.second;
        if (second != null) {
          second.setAlpha(state[1]);
          return;
        }
        return;
      default:
        TabIndicatorLayout indicatorLayout = (TabIndicatorLayout) this.state;
        View first2 = this.first;
        View second2 = this.second;
        indicatorLayout.updateIndicatorOffset(first2, second2, valueAnimator.getAnimatedFraction());
        return;
    }
  }
}
