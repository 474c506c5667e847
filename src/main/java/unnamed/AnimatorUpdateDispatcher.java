/*
 * Routes every frame of a ValueAnimator to one target, picked by the groupId fixed at
 * construction. Each case reads the animator's current value, casts it to the Float or Integer
 * type that case expects, and writes it into the target's state. Most cases then call invalidate
 * so the view redraws. The target object must be of the type the chosen case casts to, and the
 * animator must produce the matching value type; otherwise the cast throws ClassCastException on
 * the first frame.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;


import com.melroza.gc365.MainActivity;
import com.melroza.gc365.databinding.ActivityMediaViewerBinding;
import com.melroza.gc365.ui.activities.MediaViewerActivity;
import com.melroza.gc365.ui.views.ClickSparkView;
import com.melroza.gc365.ui.views.DoodleDrawingView;
import com.melroza.gc365.ui.views.ParticleFieldView;
import com.melroza.gc365.ui.views.ShinyTextView;
import com.melroza.gc365.ui.views.WaterRippleWaveView;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Selects the case in onAnimationUpdate; any value other than 0, 2, 5, 7, 8, 11, 12 or 16
     * falls to the default water-ripple case.
     */
    public final byte groupId;

    /**
     * Cast again on every frame to the type required by the case that groupId selects.
     */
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
                Object animatedValueNonNull = valueAnimator.getAnimatedValue();
                // Cases 0 and 2 need a float animator; an Integer animated value would fail the
                // cast.
                clickSparkView.progress = ((Float) animatedValueNonNull).floatValue();
                clickSparkView.invalidate();
                return;
            case 2:
                DoodleDrawingView doodleDrawingView = (DoodleDrawingView) obj;
                Object animatedValueNonNull2 = valueAnimator.getAnimatedValue();
                doodleDrawingView.progress = ((Float) animatedValueNonNull2).floatValue();
                doodleDrawingView.invalidate();
                return;
            case 5:
                AnimatedView animatedView = (AnimatedView) obj;
                Object animatedValueNonNull3 = valueAnimator.getAnimatedValue();
                // The integer value becomes the layout width in pixels. setLayoutParams is called
                // with the same object so the view requests a new layout with that width.
                int intValue = ((Integer) animatedValueNonNull3).intValue();
                ViewGroup.LayoutParams layoutParams = animatedView.getLayoutParams();
                layoutParams.width = intValue;
                animatedView.setLayoutParams(layoutParams);
                animatedView.invalidate();
                return;
            case 7:
                ImageView imageView = (ImageView) obj;
                Object animatedValueNonNull4 = valueAnimator.getAnimatedValue();
                // setColorFilter(int) treats the animated integer as a color.
                imageView.setColorFilter(((Integer) animatedValueNonNull4).intValue());
                return;
            case 8:
                TextView textView = (TextView) obj;
                Object animatedValueNonNull5 = valueAnimator.getAnimatedValue();
                textView.setTextColor(((Integer) animatedValueNonNull5).intValue());
                return;
            case 11:
                MediaViewerActivity mediaViewerActivity = (MediaViewerActivity) obj;
                // Frames that arrive after the activity starts finishing, is destroyed or has set
                // its closing flag are ignored, so the view-once timer views are not touched
                // during teardown.
                if (!mediaViewerActivity.isFinishing() && !mediaViewerActivity.isDestroyed() && !mediaViewerActivity.closing) {
                    Object animatedValue4 = valueAnimator.getAnimatedValue();
                    int intValue2 = ((Integer) animatedValue4).intValue();
                    ActivityMediaViewerBinding mediaViewerActivity2 = mediaViewerActivity.binding;
                    if (mediaViewerActivity2 != null) {
                        // The progress bar takes the raw remaining value. The countdown text below
                        // is derived from the same value.
                        mediaViewerActivity2.pbViewOnceTimer.setProgress(intValue2);
                        // Remaining milliseconds rounded up to whole seconds
                        int i = (intValue2 + 999) / 1000;
                        ActivityMediaViewerBinding mediaViewerActivity3 = mediaViewerActivity.binding;
                        if (mediaViewerActivity3 != null) {
                            // Worked example: 1500 gives (1500 + 999) / 1000 = 2, shown as "2s";
                            // 1000 gives "1s"; 0 gives "0s".
                            mediaViewerActivity3.tvVoCountdown.setText(i + "s");
                            return;
                        } else {
                            // Reached when binding was never assigned; the Kotlin helper throws
                            // UninitializedPropertyAccessException, so the following throw is
                            // never reached.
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
                // This case ignores the animated value and uses each frame only as a tick, moving
                // every particle by its velocity once per frame.
                float width = particleFieldView.getWidth();
                float height = particleFieldView.getHeight();
                // Before layout the width or height is zero, so particles are neither moved nor
                // redrawn.
                if (width > 0.0f && height > 0.0f) {
                    ArrayList particles = particleFieldView.particles;
                    int size = particles.size();
                    for (int index = 0; index < size; index++) {
                        ParticleFieldView.Particle particle = (ParticleFieldView.Particle) particles.get(index);
                        float x = particle.x + particle.velocityX;
                        particle.x = x;
                        float y = particle.y + particle.velocityY;
                        particle.y = y;
                        // Wrap particles around the view edges
                        if (x < 0.0f) {
                            // The local x is updated as well, so the x > width check below cannot
                            // also fire and send the particle back to 0.
                            particle.x = width;
                            x = width;
                        }
                        // Example with width 100: x = -2 wraps to 100 and x = 103 wraps to 0. A
                        // value exactly equal to the width stays where it is.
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
            case 16:
                ShinyTextView shinyTextView = (ShinyTextView) obj;
                Object animatedValueNonNull7 = valueAnimator.getAnimatedValue();
                // The offset is a fraction of the view width. For example, 0.5 on a 400-pixel view
                // shifts the gradient by 200 pixels.
                shinyTextView.shimmerOffset = ((Float) animatedValueNonNull7).floatValue();
                Matrix matrix = shinyTextView.shaderMatrix;
                float width2 = shinyTextView.getWidth();
                // Skipped until the view has a width and a gradient shader exists; the offset is
                // still stored, so the next frame can apply it.
                if (width2 > 0.0f && shinyTextView.gradientShader != null) {
                    matrix.reset();
                    matrix.setTranslate(shinyTextView.shimmerOffset * width2, 0.0f);
                    Shader shader = shinyTextView.gradientShader;
                    if (shader != null) {
                        // The shader draws through its local matrix, so setting the matrix here
                        // slides the gradient without rebuilding the shader.
                        shader.setLocalMatrix(matrix);
                    }
                    shinyTextView.invalidate();
                    return;
                }
                return;
            default:
                // Handles any groupId not matched above.
                WaterRippleWaveView waterRippleWaveView = (WaterRippleWaveView) obj;
                Object animatedValueNonNull9 = valueAnimator.getAnimatedValue();
                float floatValue5 = ((Float) animatedValueNonNull9).floatValue();
                ArrayList ripples = waterRippleWaveView.ripples;
                int rippleCount = ripples.size();
                // Every ripple receives the same progress value, so all ripples advance together.
                for (int index = 0; index < rippleCount; index++) {
                    ((Ripple) ripples.get(index)).progress = floatValue5;
                }
                waterRippleWaveView.invalidate();
                return;
        }
    }
}
