/*
 * getSize and draw work together: getSize measures the shown string in fake bold and widens the
 * line's font metrics by the vertical padding, and draw paints a filled and then stroked rounded
 * rectangle of the same width with the text on top. Colors depend on the theme flag and the
 * revealed flag. Both flags are fixed per instance, so changing either means replacing the span.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * Draws its text as a rounded chip. Until revealed, "***" is shown instead of the text.
 */
public final class TagSpan extends ReplacementSpan {
    public final Context context;
    public final String maskedText;
    public final String text;
    public final boolean revealed;
    public final boolean darkTheme;
    public final Paint fillPaint;
    public final Paint strokePaint;
    public final float horizontalPadding;
    public final float verticalPadding;
    public final float cornerRadius;

    public TagSpan(Context context, String text, boolean revealed, boolean darkTheme) {
        this.context = context;
        this.maskedText = "***";
        this.text = text;
        this.revealed = revealed;
        this.darkTheme = darkTheme;
        // Paint(1) sets ANTI_ALIAS_FLAG, so the chip edges are smoothed.
        Paint paint = new Paint(1);
        paint.setStyle(Paint.Style.FILL);
        this.fillPaint = paint;
        Paint paint2 = new Paint(1);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(dp(1.0f));
        this.strokePaint = paint2;
        // Padding and radius are fixed at construction from the display density, so 8 dp is 24 px
        // at density 3.
        this.horizontalPadding = dp(8.0f);
        this.verticalPadding = dp(3.0f);
        this.cornerRadius = dp(8.0f);
    }

    public final float dp(float f) {
        // At density 2.0, dp(1.5f) returns 3.0.
        return f * this.context.getResources().getDisplayMetrics().density;
    }

    @Override // android.text.style.ReplacementSpan
    public final void draw(Canvas canvas, CharSequence charSequence, int i, int i2, float f, int i3, int i4, int i5, Paint paint) {
        canvas.getClass();
        paint.getClass();
        boolean revealed = this.revealed;
        String str = revealed ? this.text : this.maskedText;
        // Fake bold is set before measuring so the width matches getSize; only the color is
        // restored at the end.
        paint.setFakeBoldText(true);
        // The chip spans from x to x plus the text width plus both paddings, and from the line top
        // to the line bottom, each inset by 1.5 dp. With 60 px of text and 16 px of padding per
        // side it is 92 px wide, the same as getSize.
        RectF rectF = new RectF(f, i3 + dp(1.5f), (paint.measureText(str) + (this.horizontalPadding * 2)) + f, i5 - dp(1.5f));
        Paint fillPaint = this.fillPaint;
        boolean darkTheme = this.darkTheme;
        Paint strokePaint = this.strokePaint;
        if (darkTheme) {
            // Each theme has its own fill and stroke pair for revealed and masked chips.
            fillPaint.setColor(revealed ? 855638016 : 1023410176);
            strokePaint.setColor(revealed ? 1728053247 : 1442840575);
        } else {
            fillPaint.setColor(revealed ? 336533290 : 437196586);
            strokePaint.setColor(revealed ? 1074730794 : 856626986);
        }
        float cornerRadius = this.cornerRadius;
        // The fill is drawn first and the stroke second, so the 1 dp outline stays visible on top.
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, fillPaint);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, strokePaint);
        // The caller's color is saved and put back after the text, so later text that uses the
        // same paint keeps its color.
        int color = paint.getColor();
        if (darkTheme) {
            paint.setColor(-1);
        } else {
            paint.setColor(revealed ? -15788246 : -12102295);
        }
        // The text sits on the line's baseline, shifted right by the horizontal padding.
        canvas.drawText(str, f + this.horizontalPadding, i4, paint);
        paint.setColor(color);
    }

    @Override // android.text.style.ReplacementSpan
    public final int getSize(Paint paint, CharSequence charSequence, int i, int i2, Paint.FontMetricsInt fontMetricsInt) {
        paint.getClass();
        String str = this.revealed ? this.text : this.maskedText;
        paint.setFakeBoldText(true);
        float measureText = paint.measureText(str);
        // The metrics object is null when only the width is wanted. When it is present, ascent and
        // top move up and descent and bottom move down by the padding cast to int, so 3 dp at
        // density 2 adds 6 px on each side.
        if (fontMetricsInt != null) {
            Paint.FontMetricsInt fontMetricsInt2 = paint.getFontMetricsInt();
            fontMetricsInt.ascent = fontMetricsInt2.ascent - ((int) this.verticalPadding);
            fontMetricsInt.descent = ((int) this.verticalPadding) + fontMetricsInt2.descent;
            fontMetricsInt.top = fontMetricsInt2.top - ((int) this.verticalPadding);
            fontMetricsInt.bottom = fontMetricsInt2.bottom + ((int) this.verticalPadding);
        }
        // The sum is truncated to an int, so 92.7 becomes 92.
        return (int) ((this.horizontalPadding * 2) + measureText);
    }
}
