/*
 * Reads a text appearance style into fields and applies it to a TextPaint. The typeface is
 * resolved in a fixed order: a font resource id, then a family name, then a built-in family, each
 * combined with the style bits. loadTypeface resolves the font synchronously and caches it through
 * fontResolved. requestFontAsync and applyFontAsync apply a fallback at once and ask FontResources
 * to deliver the resource font later through callbacks. updateDrawState is the entry point for
 * drawing: it sets the font, text color and shadow on the paint.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

public final class TextAppearance
{
   public final int textStyle;
   public final String fontFamilyName;
   public final float shadowDx;
   public final float shadowDy;
   public final float shadowRadius;
   public final float letterSpacing;
   public final boolean hasLetterSpacing;
   public final ColorStateList shadowColor;
   public float textSize;
   public ColorStateList textColor;
   public Typeface typeface;
   /**
    * Once true, loadTypeface returns the cached typeface, and requestFontAsync reports it straight
    * away without loading again.
    */
   public boolean fontResolved;
   public final int fontFamily;
   public final int fontId;

   public TextAppearance(Context context, int styleRes)
   {
      fontResolved = false;
      TypedArray attrs = context.obtainStyledAttributes(styleRes, StyleableAttrs2.textAppearanceAttrs);
      // Size is in pixels from getDimension, and 0 when the style sets none.
      this.textSize = attrs.getDimension(0, 0.0F);
      this.textColor = LifecycleScopes.getColorStateList(context, attrs, 3);
      LifecycleScopes.getColorStateList(context, attrs, 4);
      LifecycleScopes.getColorStateList(context, attrs, 5);
      this.textStyle = attrs.getInt(2, 0);
      // Defaults to 1, which resolveTypeface maps to SANS_SERIF.
      this.fontFamily = attrs.getInt(1, 1);
      // Index 12 holds the font family; index 10 is the fallback.
      int fontIndex = 12;
      if (!attrs.hasValue(12))
      {
         fontIndex = 10;
      }

      // A value of 0 means no font resource. requestFontAsync then treats the font as resolved,
      // and hasFontResource returns false.
      this.fontId = attrs.getResourceId(fontIndex, 0);
      this.fontFamilyName = attrs.getString(fontIndex);
      attrs.getBoolean(14, false);
      this.shadowColor = LifecycleScopes.getColorStateList(context, attrs, 6);
      this.shadowDx = attrs.getFloat(7, 0.0F);
      this.shadowDy = attrs.getFloat(8, 0.0F);
      this.shadowRadius = attrs.getFloat(9, 0.0F);
      // The first TypedArray is recycled before the second is obtained, and every field is read
      // before recycling.
      attrs.recycle();
      TypedArray spacingAttrs = context.obtainStyledAttributes(styleRes, StyleableAttrs2.letterSpacingAttrs);
      // hasLetterSpacing records whether the style set spacing at all, so an unset style leaves
      // the paint's spacing untouched instead of forcing 0.
      this.hasLetterSpacing = spacingAttrs.hasValue(0);
      this.letterSpacing = spacingAttrs.getFloat(0, 0.0F);
      spacingAttrs.recycle();
   }

   /**
    * Keeps an existing typeface. Otherwise it tries the family name, and then a built-in family
    * from fontFamily, always applying textStyle. Example: no name, fontFamily 3 and textStyle 1
    * give bold MONOSPACE.
    */
   public final void resolveTypeface()
   {
      Typeface resolved = typeface;
      int style = textStyle;
      if (resolved == null)
      {
         String familyName = fontFamilyName;
         if (familyName != null)
         {
            resolved = Typeface.create(familyName, style);
            typeface = resolved;
         }
      }

      if (resolved == null)
      {
         // Fall back to a built-in family chosen by the typeface attribute.
         Typeface base;
         switch (fontFamily)
         {
            case 1:
               base = Typeface.SANS_SERIF;
               typeface = base;
               break;
            case 2:
               base = Typeface.SERIF;
               typeface = base;
               break;
            case 3:
               base = Typeface.MONOSPACE;
               typeface = base;
               break;
            default:
               base = Typeface.DEFAULT;
               typeface = base;
         }

         // Replaces the unstyled base stored above with the styled version, so the field never
         // keeps the plain built-in typeface.
         typeface = Typeface.create(base, style);
      }
   }

   /**
    * Synchronous resolution: it tries the font resource and applies the style bits to it, then
    * lets resolveTypeface fill any gap. The result is marked resolved, so later calls return it
    * directly.
    */
   public final Typeface loadTypeface(Context context)
   {
      if (fontResolved)
      {
         return typeface;
      }

      if (!context.isRestricted())
      {
         try
         {
            int id = fontId;
            Typeface loaded;
            if (context.isRestricted())
            {
               loaded = null;
            }
            else
            {
               loaded = FontResources.loadFont(context, id, new TypedValue(), 0, null, false, false);
            }

            // Storing null on a failed load clears the field, so resolveTypeface below falls back
            // to the family name or the built-in family.
            typeface = loaded;
            if (loaded != null)
            {
               typeface = Typeface.create(loaded, textStyle);
            }
         }
         catch (UnsupportedOperationException | Resources.NotFoundException e)
         {
            // Missing or unsupported font resources fall back to the built-in typeface.
         }
         catch (Exception e)
         {
            Log.d("TextAppearance", "Error loading font " + fontFamilyName, e);
         }
      }

      // Also runs after either catch, so a failed load still ends with a family-based typeface.
      resolveTypeface();
      fontResolved = true;
      return typeface;
   }

   /**
    * First sets an immediate typeface, from the resource if hasFontResource succeeds and otherwise
    * from the fallback. A missing id or a cached result is reported at once with fromMemoryCache
    * true. Otherwise FontLoadRelay receives the load result. Failures are reported with reason -4
    * for a restricted context, 1 for a missing resource and -3 for any other exception.
    */
   public final void requestFontAsync(Context context, ImageLoader callback)
   {
      if (hasFontResource(context))
      {
         loadTypeface(context);
      }
      else
      {
         resolveTypeface();
      }

      int id = fontId;
      if (id == 0)
      {
         fontResolved = true;
      }

      if (fontResolved)
      {
         callback.onFontRetrieved(typeface, true);
         return;
      }

      try
      {
         FontLoadRelay relay = new FontLoadRelay(this, callback);
         if (context.isRestricted())
         {
            relay.notifyFailure(-4);
            return;
         }

         FontResources.loadFont(context, id, new TypedValue(), 0, relay, false, false);
      }
      catch (Resources.NotFoundException e)
      {
         // Marking the font resolved after a failure keeps later calls from retrying the load.
         fontResolved = true;
         callback.onFontRetrievalFailed(1);
      }
      catch (Exception e)
      {
         Log.d("TextAppearance", "Error loading font " + fontFamilyName, e);
         fontResolved = true;
         callback.onFontRetrievalFailed(-3);
      }
   }

   /**
    * True only when the id is nonzero, the context is not restricted, and the loadFont call with
    * its last flag set returns a typeface.
    */
   public final boolean hasFontResource(Context context)
   {
      Typeface found = null;
      int id = fontId;
      if (id != 0)
      {
         if (!context.isRestricted())
         {
            found = FontResources.loadFont(context, id, new TypedValue(), 0, null, false, true);
         }
      }

      return found != null;
   }

   public final void updateDrawState(Context context, TextPaint paint, ImageLoader callback)
   {
      applyFontAsync(context, paint, callback);
      ColorStateList colors = textColor;
      // -16777216 is 0xFF000000, opaque black, used when no text color is set. Otherwise the color
      // matches the paint's drawableState.
      int color = -16777216;
      if (colors != null)
      {
         color = colors.getColorForState(paint.drawableState, colors.getDefaultColor());
      }

      paint.setColor(color);
      // Shadow color defaults to 0, fully transparent, so a style without a shadow color draws no
      // visible shadow.
      color = 0;
      colors = shadowColor;
      if (colors != null)
      {
         color = colors.getColorForState(paint.drawableState, colors.getDefaultColor());
      }

      paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, color);
   }

   /**
    * If the resource font is available now, it is applied directly. Otherwise the fallback is
    * applied first, and a TypefaceCallbackWrapper holding this paint and the caller's callback
    * goes to requestFontAsync.
    */
   public final void applyFontAsync(Context context, TextPaint paint, ImageLoader callback)
   {
      TypefaceCallbackWrapper wrapper;
      if (hasFontResource(context))
      {
         applyTypefaceToPaint(context, paint, loadTypeface(context));
      }
      else
      {
         resolveTypeface();
         applyTypefaceToPaint(context, paint, typeface);
         wrapper = new TypefaceCallbackWrapper(this, context, paint, callback);
         requestFontAsync(context, wrapper);
      }
   }

   public final void applyTypefaceToPaint(Context context, TextPaint paint, Typeface font)
   {
      Typeface adjusted = ImageLoader.adjustForFontWeight(context.getResources().getConfiguration(), font);
      if (adjusted != null)
      {
         font = adjusted;
      }

      paint.setTypeface(font);
      // Simulate bold and italic where the typeface lacks the requested style.
      int missingStyle = ~font.getStyle() & textStyle;
      paint.setFakeBoldText((missingStyle & 1) != 0);
      paint.setTextSkewX((missingStyle & 2) != 0 ? -0.25F : 0.0F);
      paint.setTextSize(textSize);
      if (hasLetterSpacing)
      {
         paint.setLetterSpacing(letterSpacing);
      }
   }
}
