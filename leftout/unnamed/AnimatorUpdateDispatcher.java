// Left out of the build from src/main/java/unnamed/AnimatorUpdateDispatcher.java: library lambda cases (media3, lottie, drawerlayout, material) calling obfuscated members
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.media3.ui.DefaultTimeBar;
import com.airbnb.lottie.LottieDrawable;
import com.google.android.material.internal.ClippableRoundedCornerLayout;
            /**
             * Each case casts obj to one fixed type, so a case paired with a different object
             * throws ClassCastException.
             */
            case 1:
                DefaultTimeBar.a((DefaultTimeBar) obj, valueAnimator);
                return;
                return;
            case 3:
                // Uses the animated fraction rather than the animated value, so the animator's own
                // value range is ignored here.
                float animatedFraction = valueAnimator.getAnimatedFraction();
                ((DrawerLayout) obj).setScrimColor(ColorUtils.setAlphaComponent(-1728053248, InterpolationUtils.lerp(ColorConstants.scrimAlpha, 0, animatedFraction)));
            case 6:
                LottieDrawable.h((LottieDrawable) obj, valueAnimator);
                return;
                return;
            case 9:
                /**
                 * The animated value must be a Float; an Integer animator here fails the cast.
                 */
                AlphaDrawer alphaDrawer = (AlphaDrawer) obj;
                Object animatedValue2 = valueAnimator.getAnimatedValue();
                float floatValue2 = ((Float) animatedValue2).floatValue();
                // A value from 0 to 1 is scaled to paint alpha by truncation; 0.5 gives 127 and
                // 1.0 gives 255.
                alphaDrawer.paint.setAlpha((int) (floatValue2 * 255.0f));
                /**
                 * The fraction is stored next to the paint alpha, so readers get the value before
                 * truncation.
                 */
                alphaDrawer.alphaFraction = floatValue2;
                return;
            case 10:
                ClippableRoundedCornerLayout clippableRoundedCornerLayout = (ClippableRoundedCornerLayout) obj;
                /**
                 * The animated value is unboxed from Float, so this case needs a float animator.
                 */
                Object animatedValue3 = valueAnimator.getAnimatedValue();
                float floatValue3 = ((Float) animatedValue3).floatValue();
                clippableRoundedCornerLayout.a(clippableRoundedCornerLayout.getLeft(), clippableRoundedCornerLayout.getTop(), clippableRoundedCornerLayout.getRight(), clippableRoundedCornerLayout.getBottom(), floatValue3);
                int particleDefault = ParticleFieldView.defaultFlag;
            case 14:
                DrawableRunner drawableRunner = (DrawableRunner) obj;
                Object animatedValue5 = valueAnimator.getAnimatedValue();
                float floatValue4 = ((Float) animatedValue5).floatValue();
                // Redraws only when progress actually changes.
                if (drawableRunner.progress != floatValue4) {
                    // Progress is stored before invalidateSelf so the redraw reads the new value.
                    drawableRunner.progress = floatValue4;
                    drawableRunner.invalidateSelf();
                    return;
                }
                return;
            /**
             * The animated Float is passed to the consumer without any change.
             */
            case 15:
                ((FloatConsumer) obj).accept((Float) valueAnimator.getAnimatedValue());
                return;

// Left out of the build from src/main/java/unnamed/AnimatorUpdateDispatcher.java: cases for RollingNumberTextView and SpotlightCardView, views that exist nowhere in the project and that nothing else uses
            case 13:
                /**
                 * The animator must produce Integer values, as from ValueAnimator.ofInt; a Float
                 * animator fails the cast.
                 */
                RollingNumberTextView rollingNumberTextView = (RollingNumberTextView) obj;
                Object animatedValueNonNull6 = valueAnimator.getAnimatedValue();
                /**
                 * Text is set once per frame, not once per integer, so a fast run from 0 to 100
                 * can skip numbers.
                 */
                int intValue3 = ((Integer) animatedValueNonNull6).intValue();
                /**
                 * currentValue is kept in step with the text, so the last shown number can be read
                 * back.
                 */
                rollingNumberTextView.currentValue = intValue3;
                // The text is rebuilt each frame; e.g. prefix "+", value 42 and suffix " pts" show
                // "+42 pts".
                rollingNumberTextView.setText(rollingNumberTextView.prefix + intValue3 + rollingNumberTextView.suffix);
                return;
            case 17:
                SpotlightCardView spotlightCardView = (SpotlightCardView) obj;
                Object animatedValueNonNull8 = valueAnimator.getAnimatedValue();
                /**
                 * Storing progress and then calling invalidate makes the next draw use this
                 * frame's value; unlike the drawable case, this redraws even when the value is
                 * unchanged.
                 */
                spotlightCardView.progress = ((Float) animatedValueNonNull8).floatValue();
                spotlightCardView.invalidate();
                return;

// Left out of the build from src/main/java/unnamed/AnimatorUpdateDispatcher.java: material DropdownMenuEndIconDelegate lambda case (end icon fade; RecorderState is that library delegate, with DropdownDismissListener its dismiss listener), nothing in the app builds it
            case 4:
                RecorderState recorderState = (RecorderState) obj;
                Object animatedValue = valueAnimator.getAnimatedValue();
                float floatValue = ((Float) animatedValue).floatValue();
                /**
                 * The animated float is used directly as alpha, so the animator's values should
                 * stay within 0 to 1.
                 */
                recorderState.view.setAlpha(floatValue);
                return;
