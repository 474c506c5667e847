/*
 * Draws a burst of sparks from a list of Spark objects. Each spark moves out from its own (x, y)
 * along its angle, shrinking and fading as the shared progress value rises from 0 to 1. onDraw
 * only reads progress and the sparks list, so whoever changes them must also invalidate the view.
 * The view is neither clickable nor focusable, so it does not take clicks or focus.
 */
package com.melroza.gc365.ui.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.Spark;
import androidx.core.math.MathUtils;

/**
 * Click spark effect.
 * 
 * Draws sparks as filled circles that spread outward, shrinking and fading
 * as progress goes from 0 to 1.
 */
public final class ClickSparkView extends View {

    @NotNull
    public final Paint sparkPaint;

    /**
     * Raw list of Spark objects. When it is empty, onDraw draws nothing.
     */
    @NotNull
    public final ArrayList sparks;

    @Nullable
    public ValueAnimator animator;

    public int sparkCount = 8;

    /**
     * Four default colours. The setter stores the given array itself, so later changes to that
     * array are seen here.
     */
    @NotNull
    public int[] sparkColors;

    /**
     * Shared animation position from 0 to 1. At 1 or above, onDraw draws nothing.
     */
    public float progress = 0.0f;

    public ClickSparkView(@NotNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        sparkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        sparkPaint.setStyle(Paint.Style.FILL);

        sparks = new ArrayList();
        sparkColors = new int[]{Color.parseColor("#FFFFFF"), Color.parseColor("#E5E5EA"), Color.parseColor("#D71921"), Color.parseColor("#00E676")};

        // Not clickable and not focusable, so the view does not take clicks or focus.
        setClickable(false);
        setFocusable(false);
    }

    // Secondary constructor
    public ClickSparkView(@NotNull final Context context) {
        // Mask 6 has bit 2 set, so attrs becomes null.
        this(context, (AttributeSet)null, 6, 0);
    }

    public ClickSparkView(@NotNull final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 4, 0);
    }

    // Bit 2 of mask replaces attrs with null; defStyleAttr is always 0
    public ClickSparkView(@NotNull final Context context, @Nullable final AttributeSet attrs, final int mask, final int marker) {
        this(context, (mask & 2) != 0 ? null : attrs, 0);
    }

    @NotNull
    public final int[] getSparkColors() {
        return sparkColors;
    }

    public final int getSparkCount() {
        return sparkCount;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // animator is nullable and starts as null, so it is cancelled only when one has been
        // assigned.
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    public final void onDraw(@NotNull Canvas canvas) {
        super.onDraw(canvas);

        if (progress >= 1.0f || sparks.isEmpty()) {
            return;
        }

        // Alpha fades out as progress grows
        int currentAlpha = (int)((1.0f - progress) * 255);
        currentAlpha = MathUtils.clamp(currentAlpha, 0, 255);

        Iterator iterator = sparks.iterator();

        while(iterator.hasNext()) {
            Object element = iterator.next();
            Spark spark = (Spark)element;
            // Distance travelled is progress times the spark's reach times its speed. For example,
            // progress 0.5, maxDistance 100 and speed 1.2 give 60 px. The angle goes to Math.cos
            // and Math.sin, so it is in radians.
            float distance = progress * spark.maxDistance * spark.speed;
            float currX = spark.x + (float)(Math.cos(spark.angle) * (double)distance);
            float currY = spark.y + (float)(Math.sin(spark.angle) * (double)distance);
            
            // Sparks shrink to 40% of their size as progress reaches 1
            float sizeScale = 1.0f - progress * 0.6f;
            float squareSize = spark.size * sizeScale;

            // setColor replaces the whole ARGB value including alpha, so setAlpha must follow it;
            // in the other order the fade would be lost.
            sparkPaint.setColor(spark.color);
            sparkPaint.setAlpha(currentAlpha);

            canvas.drawCircle(currX, currY, squareSize, (Paint)sparkPaint);

        }

    }

    public final void setSparkColors(@NotNull int[] array) {
        sparkColors = array;
    }

    public final void setSparkCount(int count) {
        sparkCount = count;
    }
}
