/*
 * Judges a start-to-end character span using its emoji rasterizer and exposes a result object.
 */
package unnamed;

import androidx.emoji2.text.TypefaceEmojiRasterizer;

public interface CharRangeFilter {
    boolean accept(CharSequence charSequence, int start, int end, TypefaceEmojiRasterizer reader);

    Object getResult();
}
