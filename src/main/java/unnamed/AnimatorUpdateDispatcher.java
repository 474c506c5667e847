package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.media3.ui.DefaultTimeBar;

import com.airbnb.lottie.LottieDrawable;
import com.google.android.material.internal.ClippableRoundedCornerLayout;
import com.melroza.gc365.MainActivity;
import com.melroza.gc365.databinding.ActivityMediaViewerBinding;
import com.melroza.gc365.ui.activities.MediaViewerActivity;
import com.melroza.gc365.ui.views.ClickSparkView;
import com.melroza.gc365.ui.views.DoodleDrawingView;
import com.melroza.gc365.ui.views.ParticleFieldView;
import com.melroza.gc365.ui.views.RollingNumberTextView;
import com.melroza.gc365.ui.views.ShinyTextView;
import com.melroza.gc365.ui.views.SpotlightCardView;
import com.melroza.gc365.ui.views.WaterRippleWaveView;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class serves many targets: groupId picks the cast and the update, and any id above
 * 17 or below 0 drives the ripple view.
 */
public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final byte groupId;

    public final Object target;

    public AnimatorUpdateDispatcher(Object obj, byte b) {
        this.groupId = b;
        this.target = obj;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        byte b = this.groupId;
        Object obj = this.target;
        switch (b) {
            case 0:
                ClickSparkView clickSparkView = (ClickSparkView) obj;
                int sparkDefault = ClickSparkView.DEFAULT_VALUE;
                Object animatedValueNonNull = StringFormatter.getAnimatedValueNonNull(valueAnimator);
                clickSparkView.progress = ((Float) animatedValueNonNull).floatValue();
                clickSparkView.invalidate();
                return;
            case 1:
                DefaultTimeBar.a((DefaultTimeBar) obj, valueAnimator);
                return;
            case 2:
                DoodleDrawingView doodleDrawingView = (DoodleDrawingView) obj;
                int doodleDefault = DoodleDrawingView.INITIAL_FLAG;
                Object animatedValueNonNull2 = StringFormatter.getAnimatedValueNonNull(valueAnimator);
                doodleDrawingView.progress = ((Float) animatedValueNonNull2).floatValue();
                doodleDrawingView.invalidate();
                return;
            case 3:
                // Uses the animated fraction rather than the animated value, so the animator's own
                // value range is ignored here.
                float animatedFraction = valueAnimator.getAnimatedFraction();
                ((DrawerLayout) obj).setScrimColor(ColorUtils.setAlphaComponent(-1728053248, InterpolationUtils.lerp(ColorConstants.scrimAlpha, 0, animatedFraction)));
                return;
            case 4:
                RecorderState recorderState = (RecorderState) obj;
                Object animatedValue = valueAnimator.getAnimatedValue();
                float floatValue = ((Float) animatedValue).floatValue();
                recorderState.view.setAlpha(floatValue);
                return;
            case 5:
                AnimatedView animatedView = (AnimatedView) obj;
                Object animatedValueNonNull3 = StringFormatter.getAnimatedValueNonNull(valueAnimator);
                int intValue = ((Integer) animatedValueNonNull3).intValue();
                // Reassigning the layout params requests a new layout at the animated width.
                ViewGroup.LayoutParams layoutParams = animatedView.getLayoutParams();
                layoutParams.width = intValue;
                animatedView.setLayoutParams(layoutParams);
                animatedView.invalidate();
                return;
            case 6:
                LottieDrawable.h((LottieDrawable) obj, valueAnimator);
                return;
            case 7:
                ImageView imageView = (ImageView) obj;
                int iconTabDefault = MainActivity.TAB_CHATS;
                Object animatedValueNonNull4 = StringFormatter.getAnimatedValueNonNull(valueAnimator);
                imageView.setColorFilter(((Integer) animatedValueNonNull4).intValue());
                return;
            case 8:
                TextView textView = (TextView) obj;
                int textTabDefault = MainActivity.TAB_CHATS;
                Object animatedValueNonNull5 = StringFormatter.getAnimatedValueNonNull(valueAnimator);
                textView.setTextColor(((Integer) animatedValueNonNull5).intValue());
                return;
            case 9:
                AlphaDrawer alphaDrawer = (AlphaDrawer) obj;
                Object animatedValue2 = valueAnimator.getAnimatedValue();
                float floatValue2 = ((Float) animatedValue2).floatValue();
                // A value from 0 to 1 is scaled to paint alpha by truncation; 0.5 gives 127 and
                // 1.0 gives 255.
                alphaDrawer.paint.setAlpha((int) (floatValue2 * 255.0f));
                alphaDrawer.alphaFraction = floatValue2;
                return;
            case 10:
                ClippableRoundedCornerLayout clippableRoundedCornerLayout = (ClippableRoundedCornerLayout) obj;
                Object animatedValue3 = valueAnimator.getAnimatedValue();
                float floatValue3 = ((Float) animatedValue3).floatValue();
                clippableRoundedCornerLayout.a(clippableRoundedCornerLayout.getLeft(), clippableRoundedCornerLayout.getTop(), clippableRoundedCornerLayout.getRight(), clippableRoundedCornerLayout.getBottom(), floatValue3);
                return;
            case 11:
                MediaViewerActivity mediaViewerActivity = (MediaViewerActivity) obj;
                int viewerDefault = MediaViewerActivity.DEFAULT_VALUE;
                // Updates stop once the activity is finishing, destroyed or closing, so no views
                // are touched after teardown.
                if (!mediaViewerActivity.isFinishing() && !mediaViewerActivity.isDestroyed() && !mediaViewerActivity.closing) {
                    Object animatedValue4 = valueAnimator.getAnimatedValue();
                    int intValue2 = ((Integer) animatedValue4).intValue();
                    ActivityMediaViewerBinding mediaViewerActivity2 = mediaViewerActivity.binding;
                    if (mediaViewerActivity2 != null) {
                        mediaViewerActivity2.pbViewOnceTimer.setProgress(intValue2);
                        // Remaining milliseconds rounded up to whole seconds
                        int i = (intValue2 + 999) / 1000;
                        ActivityMediaViewerBinding mediaViewerActivity3 = mediaViewerActivity.binding;
                        if (mediaViewerActivity3 != null) {
                            // E.g. 1001 ms shows 2s, 1000 ms shows 1s, and 0 shows 0s.
                            mediaViewerActivity3.tvVoCountdown.setText(i + "s");
                            return;
                        } else {
                            // An unset binding throws instead of skipping the frame.
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    return;
                }
            case 12:
                ParticleFieldView particleFieldView = (ParticleFieldView) obj;
                int particleDefault = ParticleFieldView.defaultFlag;
                float width = particleFieldView.getWidth();
                float height = particleFieldView.getHeight();
                // Before layout the size is zero, and skipping then keeps every particle from
                // wrapping to 0.
                if (width > 0.0f && height > 0.0f) {
                    ArrayList particles = particleFieldView.particles;
                    int size = particles.size();
                    for (int index = 0; index < size; index++) {
                        Particle particle = (Particle) particles.get(index);
                        // Positions advance by velocity on each update callback, so speed follows
                        // the frame rate rather than elapsed time.
                        float x = particle.x + particle.vx;
                        particle.x = x;
                        float y = particle.y + particle.vy;
                        particle.y = y;
                        // Wrap particles around the view edges
                        if (x < 0.0f) {
                            particle.x = width;
                            x = width;
                        }
                        // A particle moved to width by the check above stays there; e.g. -1
                        // becomes width, and width + 1 becomes 0.
                        if (x > width) {
                            particle.x = 0.0f;
                        }
                        if (y < 0.0f) {
                            particle.y = height;
                            y = height;
                        }
                        if (y > height) {
                            particle.y = 0.0f;
                        }
                    }
                    particleFieldView.invalidate();
                    return;
                }
                return;
            case 13:
                RollingNumberTextView rollingNumberTextView = (RollingNumberTextView) obj;
                int rollingDefault = RollingNumberTextView.DEFAULT_FLAGS;
                Object animatedValueNonNull6 = StringFormatter.getAnimatedValueNonNull(valueAnimator);
                int intValue3 = ((Integer) animatedValueNonNull6).intValue();
                rollingNumberTextView.currentValue = intValue3;
                // The text is rebuilt each frame; e.g. prefix "+", value 42 and suffix " pts" show
                // "+42 pts".
                rollingNumberTextView.setText(rollingNumberTextView.prefix + intValue3 + rollingNumberTextView.suffix);
                return;
            case 14:
                DrawableRunner drawableRunner = (DrawableRunner) obj;
                Object animatedValue5 = valueAnimator.getAnimatedValue();
                float floatValue4 = ((Float) animatedValue5).floatValue();
                // Redraws only when progress actually changes.
                if (drawableRunner.progress != floatValue4) {
                    drawableRunner.progress = floatValue4;
                    drawableRunner.invalidateSelf();
                    return;
                }
                return;
            case 15:
                ((FloatConsumer) obj).accept((Float) valueAnimator.getAnimatedValue());
                return;
            case 16:
                ShinyTextView shinyTextView = (ShinyTextView) obj;
                int shinyDefault = ShinyTextView.DEFAULT_VALUE;
                Object animatedValueNonNull7 = StringFormatter.getAnimatedValueNonNull(valueAnimator);
                // The offset is stored even when the shader cannot be moved yet.
                shinyTextView.shimmerOffset = ((Float) animatedValueNonNull7).floatValue();
                Matrix matrix = shinyTextView.shaderMatrix;
                float width2 = shinyTextView.getWidth();
                if (width2 > 0.0f && shinyTextView.gradientShader != null) {
                    matrix.reset();
                    // The shift is offset times width; e.g. 0.5 on a 200 px view moves the
                    // gradient 100 px.
                    matrix.setTranslate(shinyTextView.shimmerOffset * width2, 0.0f);
                    Shader shader = shinyTextView.gradientShader;
                    if (shader != null) {
                        shader.setLocalMatrix(matrix);
                    }
                    shinyTextView.invalidate();
                    return;
                }
                return;
            case 17:
                SpotlightCardView spotlightCardView = (SpotlightCardView) obj;
                int spotlightDefault = SpotlightCardView.DEFAULT_VALUE;
                Object animatedValueNonNull8 = StringFormatter.getAnimatedValueNonNull(valueAnimator);
                spotlightCardView.progress = ((Float) animatedValueNonNull8).floatValue();
                spotlightCardView.invalidate();
                return;
            default:
                WaterRippleWaveView waterRippleWaveView = (WaterRippleWaveView) obj;
                int rippleDefault = WaterRippleWaveView.DEFAULT_VALUE;
                Object animatedValueNonNull9 = StringFormatter.getAnimatedValueNonNull(valueAnimator);
                float floatValue5 = ((Float) animatedValueNonNull9).floatValue();
                ArrayList ripples = waterRippleWaveView.ripples;
                int rippleCount = ripples.size();
                for (int index = 0; index < rippleCount; index++) {
                    ((ActiveRipple) ripples.get(index)).progress = floatValue5;
                }
                waterRippleWaveView.invalidate();
                return;
        }
    }
}
