/*
 * Drives a clear-text end icon for a text input layout by deciding whether it should show and
 * animating it in or out. shouldShowEndIcon requires an attached EditText, focus on that field or
 * on the icon, and non-empty text. setUpAnimations must run before animateIcon, because
 * animateIcon uses the two animators it builds: a scale-and-fade set that shows the icon and a
 * single fade that hides it. Focus changes and refreshState both go through animateIcon, while
 * setEditText sets visibility directly.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.EditText;

import com.melroza.gc365.R;

public final class ClearTextIconDelegate extends AlphaTarget {
   /**
    * Resolved from the theme in the constructor with a fallback of 100, and used by the fade-in
    * and the fade-out.
    */
   public final int shortDuration;
   /**
    * Resolved with a fallback of 150 and used only by the scale animator.
    */
   public final int mediumDuration;
   public final TimeInterpolator linearInterpolator;
   public final TimeInterpolator emphasizedInterpolator;
   public ValueAnimator fadeOutAnimator;
   public EditText editText;
   public AnimatorSet animatorSet;
   public final ClickHandler clickListener = new ClickHandler(this, (byte) 2);
   public final EndIconFocusListener focusListener = new EndIconFocusListener(this, (byte) 0);

   /**
    * Durations and interpolators are read once, here, from the layout's context, and each lookup
    * is given its own default.
    */
   public ClearTextIconDelegate(BubbleStyle textInputLayout) {
      super(textInputLayout);
      this.shortDuration = ByteArrays.resolveDuration(textInputLayout.getContext(), R.attr.motionDurationShort3, 100);
      this.mediumDuration = ByteArrays.resolveDuration(textInputLayout.getContext(), R.attr.motionDurationShort3, 150);
      this.linearInterpolator = RuntimeChecks.resolveInterpolator(textInputLayout.getContext(), R.attr.motionEasingLinearInterpolator, InterpolationUtils.linearInterpolator);
      this.emphasizedInterpolator = RuntimeChecks.resolveInterpolator(textInputLayout.getContext(), R.attr.motionEasingEmphasizedInterpolator, InterpolationUtils.decelerateEmphasized);
   }

   @Override
   public final void refreshState() {
      // When suffix text is present, refreshState leaves the icon as it is, and onFocusChanged
      // handles that case instead.
      if (endLayout.suffixText != null) {
         return;
      }

      this.animateIcon(this.shouldShowEndIcon());
   }

   @Override
   public final int getEndIconContentDescriptionRes() {
      return R.string.clear_text_end_icon_content_description;
   }

   @Override
   public final int getEndIconDrawableRes() {
      return R.drawable.mtrl_ic_cancel;
   }

   @Override
   public final View.OnFocusChangeListener getFocusChangeListener() {
      return this.focusListener;
   }

   @Override
   public final View.OnClickListener getOnClickListener() {
      return this.clickListener;
   }

   @Override
   public final View.OnFocusChangeListener getEditTextFocusChangeListener() {
      return this.focusListener;
   }

   @Override
   public final void setEditText(EditText editText) {
      this.editText = editText;
      // No animator is started on this path, so attaching an EditText changes visibility at once.
      textInputLayout.setEndIconVisible(this.shouldShowEndIcon());
   }

   @Override
   public final void onFocusChanged(boolean hasFocus) {
      if (endLayout.suffixText == null) {
         return;
      }

      // The focus flag itself is used as the target state here, not shouldShowEndIcon, so focus
      // alone requests the icon.
      this.animateIcon(hasFocus);
   }

   @Override
   public final void setUpAnimations() {
      // Show set: scale 0.8 to 1.0 with the emphasized curve over mediumDuration, and alpha 0 to 1
      // linearly over shortDuration, played together. With the fallback values, that is 150 and
      // 100.
      ValueAnimator scaleAnimator = ValueAnimator.ofFloat(0.8F, 1.0F);
      scaleAnimator.setInterpolator(this.emphasizedInterpolator);
      scaleAnimator.setDuration((long)this.mediumDuration);
      scaleAnimator.addUpdateListener(new AnimationUpdateListener(this, (byte) 1));
      ValueAnimator fadeInAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
      fadeInAnimator.setInterpolator(this.linearInterpolator);
      fadeInAnimator.setDuration((long)this.shortDuration);
      fadeInAnimator.addUpdateListener(new AnimationUpdateListener(this, (byte) 0));
      this.animatorSet = new AnimatorSet();
      this.animatorSet.playTogether(scaleAnimator, fadeInAnimator);
      this.animatorSet.addListener(new AnimationStateListener(this, (byte) 0));
      // Hide animator: alpha 1 to 0 over shortDuration, feeding the same update-listener variant
      // as the fade-in.
      ValueAnimator fadeOutAnimator = ValueAnimator.ofFloat(1.0F, 0.0F);
      fadeOutAnimator.setInterpolator(this.linearInterpolator);
      fadeOutAnimator.setDuration((long)this.shortDuration);
      fadeOutAnimator.addUpdateListener(new AnimationUpdateListener(this, (byte) 0));
      this.fadeOutAnimator = fadeOutAnimator;
      fadeOutAnimator.addListener(new AnimationStateListener(this, (byte) 1));
   }

   @Override
   public final void onEditTextAttached() {
      if (this.editText != null) {
         // Posting defers the work until the EditText's message queue reaches it, after the
         // current call has returned.
         this.editText.post(new DeferredTask(this, (byte) 5));
      }
   }

   public final void animateIcon(boolean show) {
      boolean skipAnimation;
      // When the icon is already in the target visibility, the animator is still started but ended
      // at once, which jumps it to its final values with no visible transition.
      if (endLayout.isEndIconVisible() == show) {
         skipAnimation = true;
      } else {
         skipAnimation = false;
      }

      // A show request is ignored while the show set is running, so it is never restarted; the
      // fade-out is cancelled first so the two never compete. A hide request always cancels the
      // show set and restarts the fade-out.
      if (show && !this.animatorSet.isRunning()) {
         this.fadeOutAnimator.cancel();
         this.animatorSet.start();
         if (skipAnimation) {
            this.animatorSet.end();
         }
      } else if (!show) {
         this.animatorSet.cancel();
         this.fadeOutAnimator.start();
         if (skipAnimation) {
            this.fadeOutAnimator.end();
         }
      }
   }

   public final boolean shouldShowEndIcon() {
      // Example: a focused field with empty text gives false, and typing one character makes it
      // true.
      return this.editText != null && (this.editText.hasFocus() || endIconView.hasFocus()) && this.editText.getText().length() > 0;
   }
}
