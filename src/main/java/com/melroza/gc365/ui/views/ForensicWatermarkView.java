/*
 * Overlays a faint, tilted, tiled text grid built from a device model, a short hash tag of a
 * device id and a timestamp. setWatermarkInfo composes the text and setLightTheme picks the text
 * tint; both trigger a redraw. onDraw draws nothing until text has been set and the view has a
 * size.
 */
package com.melroza.gc365.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.Locale;


public final class ForensicWatermarkView extends View {

    public final Paint textPaint;
    public String watermarkText = "";

    public ForensicWatermarkView(Context context) {
        this(context, null);
    }

    public ForensicWatermarkView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ForensicWatermarkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.argb(26, 255, 255, 255)); // Faint white
        // scaledDensity makes the 12-unit size follow the user's font scale as well as screen
        // density.
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTypeface(Typeface.create(Typeface.MONOSPACE, Typeface.BOLD));
        textPaint.setAntiAlias(true);

        // Disable clicks and focus on the watermark
        setClickable(false);
        setFocusable(false);
    }

    public final void setWatermarkInfo(@NonNull String deviceModel, @NonNull String deviceId, @NonNull String timestamp) {
        // Short hex tag from the low 16 bits of the id's hash code
        String idHash = Integer.toHexString(deviceId.hashCode() & 0xFFFF).toUpperCase(Locale.US);
        watermarkText = deviceModel + " • #" + idHash + " • " + timestamp;
        invalidate();
    }

    public final void setLightTheme(boolean isLightTheme) {
        int color;
        if (isLightTheme) {
            // Faint dark tint (#181528) for light backgrounds
            color = Color.argb(26, 24, 21, 40);
        } else {
            // Faint white for dark backgrounds
            color = Color.argb(26, 255, 255, 255);
        }
        textPaint.setColor(color);
        invalidate(); // Trigger redraw
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);

        // Text is empty until setWatermarkInfo runs, and a zero-size view has nothing to tile.
        if (watermarkText == null || watermarkText.isEmpty() || getWidth() == 0 || getHeight() == 0) {
            return;
        }

        canvas.save();

        // Tilt the tiled text around the view center
        canvas.rotate(-30f, getWidth() / 2f, getHeight() / 2f);

        float H_GAP = 260f * getResources().getDisplayMetrics().density;
        float V_GAP = 120f * getResources().getDisplayMetrics().density;

        // The grid spans three view widths and heights, starting one width and one height before
        // the origin, so the rotated rows extend past the view edges. Example: 1080×1920 px at
        // density 3 gives gaps of 780 and 360 px, 5 columns and 16 rows, 80 drawText calls per
        // frame.
        float startY = -getHeight();
        float endY = getHeight() * 2f;
        float startX = -getWidth();
        float endX = getWidth() * 2f;

        for (float ty = startY; ty < endY; ty += V_GAP) {
            for (float tx = startX; tx < endX; tx += H_GAP) {
                canvas.drawText(watermarkText, tx, ty, textPaint);
            }
        }

        canvas.restore();
    }
}
