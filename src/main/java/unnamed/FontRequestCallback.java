/*
 * Forwards a font retrieval result to a TypefaceApplier. Failure applies the typeface supplied at
 * construction, and success applies the retrieved one. Setting the public cancelled flag
 * suppresses both.
 */
package unnamed;

import android.graphics.Typeface;

public final class FontRequestCallback extends ImageLoader {
   public final Typeface typeface;
   public final TypefaceApplier listener;
   public boolean cancelled;

   public FontRequestCallback(TypefaceApplier listener, Typeface typeface) {
      this.typeface = typeface;
      this.listener = listener;
   }

   @Override
   public final void onFontRetrievalFailed(int reason) {
      if (!this.cancelled) {
         this.listener.apply(this.typeface);
      }

   }

   @Override
   public final void onFontRetrieved(Typeface typeface, boolean fromMemoryCache) {
      if (!this.cancelled) {
         this.listener.apply(typeface);
      }

   }
}
