/*
 * Draws a circular download control: a track ring, a progress arc, an icon that turns from a down
 * chevron with stem into a rippling wave, and a green check on success. startAnimating starts
 * one-shot fades and two stored animators that write the shared fields (iconFade, arrowMode,
 * wavePhase, progress), and onDraw reads only these fields and the state to render. setProgress
 * moves the arc forward to reported values, showSuccess stops the looping animators, fills the
 * arc, draws the check and posts a delayed task, and resetState cancels all of this and returns to
 * IDLE. A click in SUCCESS resets; in IDLE or ANIMATING it calls the registered action callback.
 */
package com.melroza.gc365.ui.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;

import unnamed.AnimationState;
import kotlin.jvm.functions.Function0;
import unnamed.DeferredTask;
import androidx.core.math.MathUtils;

public final class AnimatedDownloadButton extends View {

    /**
     * Decides what onDraw renders and how a click is handled; nothing is drawn in DISAPPEARED.
     */
    public AnimationState state = AnimationState.IDLE;
    /**
     * Percentage from 0 to 100 that sets the arc sweep, the wave amplitude and the percentage
     * text.
     */
    public float progress = 0.0f;
    /**
     * 0 shows the stem fully; at 1 the stem is invisible and moved up by 60% of the radius.
     */
    public float iconFade = 0.0f;
    /**
     * Only its sign is read: any value above 0 switches the chevron to the wave.
     */
    public float arrowMode = 0.0f;
    /**
     * Angle from 0 to 2π driving the wave's vertical offset through a sine.
     */
    public float wavePhase = 0.0f;
    /**
     * Fraction from 0 to 1 of the check mark drawn in SUCCESS.
     */
    public float checkProgress = 0.0f;
    public boolean showPercentageText = false;

    public Function0 actionClickListener = null;

    /**
     * The pending delayed task from showSuccess; removed on reset, on a tap in SUCCESS and on
     * detach.
     */
    public DeferredTask hideRunnable = null;

    /**
     * Kept in a field so a new progress target or a reset can cancel the running animation before
     * starting another.
     */
    public ValueAnimator progressAnimator = null;

    public ValueAnimator spinAnimator = null;

    public ValueAnimator successAnimator = null;

    public final Paint backgroundPaint;
    public final Paint trackPaint;
    public final Paint progressPaint;
    public final Paint iconPaint;
    public final Paint checkPaint;
    public final Paint textPaint;

    public final RectF bounds = new RectF();

    public final Path arrowPath = new Path();

    public final Path checkPath = new Path();

    public AnimatedDownloadButton(Context context) {
        this(context, null);
    }

    public AnimatedDownloadButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimatedDownloadButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.FILL);
        // The dark fill sits behind the ring so the white strokes stay readable over any content.
        backgroundPaint.setColor(Color.argb(140, 0, 0, 0)); // Semi-transparent background for overlay

        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setColor(Color.argb(60, 255, 255, 255)); // faint white track

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.WHITE); // bright white arc

        iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        iconPaint.setStyle(Paint.Style.STROKE);
        iconPaint.setStrokeCap(Paint.Cap.ROUND);
        iconPaint.setColor(Color.WHITE);

        checkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        checkPaint.setStyle(Paint.Style.STROKE);
        checkPaint.setStrokeCap(Paint.Cap.ROUND);
        checkPaint.setStrokeJoin(Paint.Join.ROUND);
        checkPaint.setColor(Color.WHITE);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);

        // A tap on SUCCESS cancels the pending hide and resets at once. A tap in IDLE or while
        // ANIMATING goes to the action listener, which starts the download.
        setOnClickListener(view1 -> {
            // The pending task is removed first so it cannot run after the reset.
            if (state == AnimationState.SUCCESS) {
                if (hideRunnable != null) {
                    removeCallbacks(hideRunnable);
                }
                resetState();
            } else if (state == AnimationState.IDLE || state == AnimationState.ANIMATING) {
                if (actionClickListener != null) {
                    actionClickListener.invoke();
                }
            }
        });
    }

    public final void startAnimating() {
        // Repeated calls while already animating do nothing, so frequent setProgress calls do not
        // restart the animations.
        if (state == AnimationState.ANIMATING) {
            return;
        }
        state = AnimationState.ANIMATING;
        setVisibility(View.VISIBLE);
        setAlpha(1f);
        // Starting always begins from an empty arc and an undrawn check, even when coming from
        // SUCCESS.
        progress = 0f;
        checkProgress = 0f;

        // 1. Icon fade animation
        ValueAnimator fadeInAnimator = ValueAnimator.ofFloat(0f, 1f);
        // The fade and morph animators are local and one-shot; they finish on their own and are
        // not cancelled by resetState.
        fadeInAnimator.setDuration(260L);
        fadeInAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        fadeInAnimator.addUpdateListener(animation -> {
            iconFade = (float) animation.getAnimatedValue();
            invalidate();
        });
        fadeInAnimator.start();

        // 2. Arrow to Waves transformation
        ValueAnimator arrowAnimator = ValueAnimator.ofFloat(0f, 1f);
        arrowAnimator.setDuration(450L);
        // The overshoot pushes arrowMode past 1 briefly; since onDraw only tests whether it is
        // above 0, the switch to the wave happens on the first frame.
        arrowAnimator.setInterpolator(new OvershootInterpolator(1.6f));
        arrowAnimator.addUpdateListener(animation -> {
            arrowMode = (float) animation.getAnimatedValue();
            invalidate();
        });
        arrowAnimator.start();

        // 3. Looping sine wave sweep
        if (spinAnimator != null) {
            spinAnimator.cancel();
        }
        // One full sine period every 750 ms, repeated until cancelled, so the wave ripples for as
        // long as the download runs.
        spinAnimator = ValueAnimator.ofFloat(0f, 2f * (float) Math.PI);
        spinAnimator.setDuration(750L);
        spinAnimator.setRepeatCount(ValueAnimator.INFINITE);
        spinAnimator.setInterpolator(new LinearInterpolator());
        spinAnimator.addUpdateListener(animation -> {
            wavePhase = (float) animation.getAnimatedValue();
            invalidate();
        });
        spinAnimator.start();

        // 4. Progress Arc grow
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        // Animates on its own up to 85% over 1.1 s, so the arc moves before any real progress is
        // reported; setProgress cancels it when a higher value arrives.
        progressAnimator = ValueAnimator.ofFloat(0f, 85f);
        progressAnimator.setDuration(1100L);
        progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        progressAnimator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        progressAnimator.start();
    }

    /**
     * Can be called from any state: outside ANIMATING it first calls startAnimating, which resets
     * progress to 0 before the new target is applied.
     */
    public final void setProgress(int value) {
        if (this.state != AnimationState.ANIMATING) {
            startAnimating();
        }
        // Out-of-range input is clamped, so setProgress(150) targets 100 and negative values
        // target 0.
        float target = MathUtils.clamp(value, 0f, 100f);
        // Progress only moves forward: with the arc at 60, setProgress(40) is ignored while
        // setProgress(90) animates 60 to 90 over 200 ms.
        if (target > this.progress) {
            if (this.progressAnimator != null) {
                this.progressAnimator.cancel();
            }
            this.progressAnimator = ValueAnimator.ofFloat(this.progress, target);
            this.progressAnimator.setDuration(200L);
            this.progressAnimator.setInterpolator(new LinearInterpolator());
            this.progressAnimator.addUpdateListener(animation -> {
                this.progress = (float) animation.getAnimatedValue();
                this.invalidate();
            });
            this.progressAnimator.start();
        }
    }

    /**
     * Static, taking the button explicitly; it works from any state and overrides any running
     * progress.
     */
    public static void showSuccess(AnimatedDownloadButton btn) {
        if (btn.progressAnimator != null) btn.progressAnimator.cancel();
        if (btn.spinAnimator != null) btn.spinAnimator.cancel();
        // Setting progress to 100 and iconFade to 1 at once shows a full ring and hides the stem
        // before the check starts drawing.
        btn.progress = 100f;
        btn.iconFade = 1f;
        btn.state = AnimationState.SUCCESS;
        btn.invalidate();
        // Cancelled before replacing, so two quick calls never leave two animators writing
        // checkProgress.
        if (btn.successAnimator != null) btn.successAnimator.cancel();
        btn.successAnimator = ValueAnimator.ofFloat(0f, 1f);
        btn.successAnimator.setDuration(380L);
        btn.successAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        btn.successAnimator.addUpdateListener(animation -> {
            btn.checkProgress = (float) animation.getAnimatedValue();
            btn.invalidate();
        });
        btn.successAnimator.start();
        // Replacing the pending task means only the latest success schedules the delayed action, 2
        // s after it starts.
        if (btn.hideRunnable != null) btn.removeCallbacks(btn.hideRunnable);
        btn.hideRunnable = new DeferredTask(btn, (byte) 1);
        btn.postDelayed(btn.hideRunnable, 2000L);
    }

    /**
     * Returns every drawn field to its idle value and cancels the stored animators and pending
     * task, leaving the view visible and fully opaque in IDLE.
     */
    public final void resetState() {
        if (hideRunnable != null) {
            removeCallbacks(hideRunnable);
        }
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        if (spinAnimator != null) {
            spinAnimator.cancel();
        }
        if (successAnimator != null) {
            successAnimator.cancel();
        }
        // Also stops any property animation started through animate(), such as a fade of the
        // view's alpha, before alpha is forced back to 1.
        animate().cancel();
        setAlpha(1f);
        progress = 0f;
        iconFade = 0f;
        arrowMode = 0f;
        wavePhase = 0f;
        checkProgress = 0f;
        state = AnimationState.IDLE;
        setVisibility(View.VISIBLE);
        invalidate();
    }

    /**
     * Takes effect on the next redraw; no invalidate is issued here.
     */
    public final void setShowPercentageText(boolean show) {
        this.showPercentageText = show;
    }

    public final void setOnActionClickListener(Function0 callback3) {
        this.actionClickListener = callback3;
    }

    public final AnimationState getCurrentState() {
        return this.state;
    }

    public final boolean getShowPercentageText() {
        return this.showPercentageText;
    }

    public final Function0 getOnActionClickListener() {
        return this.actionClickListener;
    }

    /**
     * Cancelling here stops animator callbacks and the delayed task from touching the view after
     * it has left the window.
     */
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (hideRunnable != null) {
            removeCallbacks(hideRunnable);
        }
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        if (spinAnimator != null) {
            spinAnimator.cancel();
        }
        if (successAnimator != null) {
            successAnimator.cancel();
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float width = w;

        // Stroke width is 7.5% of the width, kept between 2.5 and 6 px: a 48 px view gets 3.6 px,
        // a 120 px view is capped at 6 px.
        float strokeWidth = MathUtils.clamp(width * 0.075f, 2.5f, 6.0f);
        trackPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeWidth(strokeWidth);
        iconPaint.setStrokeWidth(strokeWidth);
        checkPaint.setStrokeWidth(strokeWidth);

        // Text size is 22% of the width with an 18 px floor, so a 48 px view uses 18 px rather
        // than 10.56.
        float textSize = width * 0.22f;
        if (textSize < 18f) textSize = 18f;
        textPaint.setTextSize(textSize);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        // A zero size or the DISAPPEARED state draws nothing at all, not even the background.
        if (width <= 0.0f || height <= 0.0f || state == AnimationState.DISAPPEARED) {
            return;
        }

        float centerX = width / 2.0f;
        float centerY = height / 2.0f;
        float strokeWidth = progressPaint.getStrokeWidth();
        // Insetting by 1.1 stroke widths keeps the round strokes inside the view: a 48 px square
        // with a 3.6 px stroke gives a radius of 24 − 3.96 = 20.04.
        float radius = (Math.min(width, height) / 2.0f) - (strokeWidth * 1.1f);

        // 1. Draw semi-transparent background circle
        canvas.drawCircle(centerX, centerY, radius + (strokeWidth * 0.5f), backgroundPaint);

        // 2. Draw track circle
        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        // The faint full ring marks the path the progress arc will fill.
        canvas.drawArc(bounds, 0f, 360f, false, trackPaint);

        // 3. Draw progress arc
        if (state == AnimationState.ANIMATING || state == AnimationState.SUCCESS) {
            // The arc starts at the top (−90°) and sweeps clockwise by 3.6° per percent, so 25%
            // draws a quarter ring.
            float sweep = MathUtils.clamp(progress / 100f * 360f, 0f, 360f);
            canvas.drawArc(bounds, -90f, sweep, false, progressPaint);
        }

        // 4. Draw download icon stem, fading and sliding up
        if (iconFade < 1.0f) {
            // Fades out as iconFade rises; once iconFade reaches 1 the whole stem block is
            // skipped.
            int iconAlpha = MathUtils.clamp((int) ((1.0f - iconFade) * 255.0f), 0, 255);
            iconPaint.setAlpha(iconAlpha);

            // Center line
            float lineTop = centerY - radius * 0.48f - (iconFade * radius * 0.6f);
            // Both ends move up by the same amount, so the stem keeps its length while sliding
            // away.
            float lineBottom = centerY + radius * 0.15f - (iconFade * radius * 0.6f);

            if (lineBottom > lineTop) {
                canvas.drawLine(centerX, lineTop, centerX, lineBottom, iconPaint);
            }
        }

        // 5. Draw checkmark or inner wave/arrow shapes
        if (state == AnimationState.SUCCESS) {
            float t = MathUtils.clamp(checkProgress, 0f, 1f);
            // The same paint is used for the check, wave and chevron, so each branch sets its
            // colour before drawing.
            checkPaint.setColor(Color.parseColor("#10B981")); // Green

            // The path is rebuilt every frame from the current fraction instead of being stored.
            checkPath.reset();
            float dx1 = centerX - radius * 0.38f;
            float dy1 = centerY + radius * 0.04f;

            float dx2 = centerX - radius * 0.08f;
            float dy2 = centerY + radius * 0.32f;

            float dx3 = centerX + radius * 0.42f;
            float dy3 = centerY - radius * 0.26f;

            // The first 40% of the fraction draws the short stroke, the remaining 60% the long
            // one: at t = 0.7, pt2 is 0.5 and the long stroke is half drawn.
            if (t <= 0.4f) {
                float pt = t / 0.4f;
                checkPath.moveTo(dx1, dy1);
                checkPath.lineTo(dx1 + (dx2 - dx1) * pt, dy1 + (dy2 - dy1) * pt);
            } else {
                float pt2 = (t - 0.4f) / 0.6f;
                checkPath.moveTo(dx1, dy1);
                checkPath.lineTo(dx2, dy2);
                checkPath.lineTo(dx2 + (dx3 - dx2) * pt2, dy2 + (dy3 - dy2) * pt2);
            }
            canvas.drawPath(checkPath, checkPaint);
        } else {
            // The wave replaces the chevron as soon as the morph animation begins.
            if (arrowMode > 0.0f) {
                // Draw active wave shape
                checkPaint.setColor(Color.WHITE);
                arrowPath.reset();
                float waveWidth = radius * 0.42f;
                float baseWaveY = centerY + radius * 0.18f;
                
                // Amplitude decreases as it progresses
                float amplitude = radius * 0.1f * (1.0f - (progress / 100f) * 0.7f);
                // The amplitude shrinks from 10% of the radius at 0% progress to 3% at 100%, so
                // the ripple flattens as the download nears its end.
                float px = amplitude * (float) Math.sin(wavePhase);

                arrowPath.moveTo(centerX - waveWidth, baseWaveY);
                // A single quadratic curve whose control point moves up and down with the sine
                // gives the rippling line.
                arrowPath.quadTo(centerX, baseWaveY + px, centerX + waveWidth, baseWaveY);
                canvas.drawPath(arrowPath, checkPaint);
            } else {
                // Draw downward pointing chevron arrow
                checkPaint.setColor(Color.WHITE);
                arrowPath.reset();
                // The chevron is drawn only in IDLE before any animation, or after a reset clears
                // arrowMode.
                float arrowWidth = radius * 0.34f;
                float arrowY = centerY + radius * 0.02f;

                arrowPath.moveTo(centerX - arrowWidth, arrowY);
                arrowPath.lineTo(centerX, centerY + radius * 0.32f);
                arrowPath.lineTo(centerX + arrowWidth, arrowY);
                canvas.drawPath(arrowPath, checkPaint);
            }
        }

        // 6. Draw percentage text overlay
        if (showPercentageText && state == AnimationState.ANIMATING) {
            textPaint.setAlpha(220);
            // The cast truncates, so 99.9 shows as 99%.
            String percentText = (int) progress + "%";
            // Shifting the baseline down by 35% of the text size places the digits close to the
            // vertical centre.
            float textOffset = (textPaint.getTextSize() * 0.35f);
            canvas.drawText(percentText, centerX, centerY + textOffset, textPaint);
        }
    }
}
