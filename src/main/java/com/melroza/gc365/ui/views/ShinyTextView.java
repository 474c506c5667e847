/*
 * Paints the text with a horizontal gold gradient and runs an endless animator while the view is
 * attached. onSizeChanged builds the gradient across the current width and installs it on the text
 * paint. onAttachedToWindow starts a linear ValueAnimator whose updates go to an
 * AnimatorUpdateDispatcher. onDetachedFromWindow cancels that animator and clears the field, so
 * the next attach starts a fresh one.
 */
package com.melroza.gc365.ui.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import unnamed.AnimatorUpdateDispatcher;

/**
 * Text with a gold shine that sweeps across it while the view is attached (the VIP tags).
 */
public final class ShinyTextView extends AppCompatTextView {
    /** Shine position as a fraction of the width; AnimatorUpdateDispatcher kind 16 moves it. */
    public float shimmerOffset;
    public final Matrix shaderMatrix = new Matrix();
    public Shader gradientShader;
    public ValueAnimator shimmerAnimator;

    public ShinyTextView(Context context) {
        this(context, null);
    }

    public ShinyTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // With no width there is nothing to span, and any earlier shader is left in place.
        if (w <= 0) {
            return;
        }
        // Gold with a light band in the middle; the band travels as the shader is translated.
        gradientShader = new LinearGradient(0f, 0f, w, 0f,
                new int[]{0xFFB8860B, 0xFFFFF3B0, 0xFFB8860B},
                new float[]{0f, 0.5f, 1f}, Shader.TileMode.MIRROR);
        // Rebuilt on every size change so the gradient spans exactly the current width; MIRROR
        // tiling repeats it reflected beyond 0..w, so a translated shader still shows gold
        // everywhere.
        getPaint().setShader(gradientShader);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Prevents a second animator from starting while one is still held.
        if (shimmerAnimator != null) {
            return;
        }
        // Runs linearly from -1 to 1 every 2.2 s and repeats until onDetachedFromWindow cancels
        // it.
        ValueAnimator animator = ValueAnimator.ofFloat(-1f, 1f);
        animator.setDuration(2200L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new AnimatorUpdateDispatcher(this, (byte) 16));
        animator.start();
        shimmerAnimator = animator;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (shimmerAnimator != null) {
            shimmerAnimator.cancel();
        }
        // Clearing the field lets the guard in onAttachedToWindow create a new animator on the
        // next attach.
        shimmerAnimator = null;
    }
}
