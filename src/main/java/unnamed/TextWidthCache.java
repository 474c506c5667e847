/*
 * Caches the measured width and ascent height of a string drawn with its own TextPaint, and
 * measures again only while measureNeeded is set. The cached width is not tied to the string, so
 * different text returns the old width until the flag is set again. A TextAppearance change
 * applies its font and draw state to the paint, marks the cache stale, and refreshes the weakly
 * held owner drawable.
 */
package unnamed;

import android.content.Context;
import android.text.TextPaint;

import java.lang.ref.WeakReference;

public final class TextWidthCache
{
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG.
     */
    public final TextPaint textPaint = new TextPaint(1);
    public final TextFontCallback paintDelegate = new TextFontCallback(this, (byte) 1);

    public float textWidth;
    public float textHeight;

    public boolean measureNeeded = true;
    public TextAppearance textAppearance;

    /**
     * Held weakly so this cache does not keep the owner alive; each use checks for null.
     */
    public WeakReference<StatefulDrawable2> ownerRef = new WeakReference<>(null);

    public TextWidthCache(final StatefulDrawable2 owner)
    {
        ownerRef = new WeakReference<>(owner);
    }

    public final float getTextWidth(final String text)
    {
        if(measureNeeded)
            measure(text);
        return textWidth;
    }

    public final void measure(final String s)
    {
        final TextPaint paint = textPaint;
        textWidth = s == null ? 0 : paint.measureText((CharSequence) s, 0, s.length());
        // Height is the absolute font ascent, whatever the string's content; null text gives 0 for
        // both values.
        textHeight = s != null ? Math.abs(paint.getFontMetrics().ascent) : 0;
        measureNeeded = false;
    }

    public final void updateTextAppearance(final TextAppearance textAppearance, final Context context)
    {
        // Only a different instance triggers work, so passing the same appearance again does
        // nothing.
        if(this.textAppearance != textAppearance)
        {
            this.textAppearance = textAppearance;

            if(textAppearance != null)
            {
                final TextPaint paint = textPaint;
                final TextFontCallback paintDelegate = this.paintDelegate;

                textAppearance.applyFontAsync(context, paint, paintDelegate);

                // The owner's drawable state is copied into the paint first, so updateDrawState
                // sees it.
                final StatefulDrawable2 owner = ownerRef.get();
                if(owner != null)
                    paint.drawableState = owner.getState();

                textAppearance.updateDrawState(context, paint, paintDelegate);
                measureNeeded = true;
            }

            // This also runs when the appearance is cleared to null, so the owner refreshes either
            // way.
            final StatefulDrawable2 owner = ownerRef.get();
            if(owner != null)
            {
                owner.jumpToCurrentState();
                owner.onStateChange(owner.getState());
            }
        }
    }
}
