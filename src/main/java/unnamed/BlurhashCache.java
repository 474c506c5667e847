/*
 * Decodes a BlurHash string into a 32x32 placeholder image and caches the bitmap by hash, so later
 * calls skip the work. decodeBlurHash reads the header and colours with decodeBase83, moves them
 * to linear light, sums cosine terms for each pixel and converts back with linearToSrgb.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.LruCache;
import androidx.core.math.MathUtils;
import kotlin.text.StringsKt;

public abstract class BlurhashCache {
    /**
     * Shared by every caller and holds 50 bitmaps; LruCache's default entry size is 1, so the
     * limit counts entries and evicts the least recently used.
     */
    public static final LruCache cache = new LruCache<>(50);

    public static BitmapDrawable decodeBlurHash(Resources res, String blurhash) {
        Bitmap bitmap = null;
        // Null, blank or shorter-than-6 input returns null, because the header and average colour
        // alone take the first 6 characters.
        if (!(blurhash == null || StringsKt.isBlank(blurhash) || blurhash.length() < 6)) {
            String hash = blurhash + "_32_32";
            LruCache lruCache = cache;
            bitmap = (Bitmap) lruCache.get(hash);
            if (bitmap == null) {
                try {
                    int sizeFlag = decodeBase83(0, 1, blurhash);
                    // One character packs both grid sizes: 21 gives 21/9+1 = 3 rows and 21%9+1 = 4
                    // columns, so 12 components.
                    int numY = sizeFlag / 9 + 1;
                    int numX = sizeFlag % 9 + 1;
                    float maxValue = (decodeBase83(1, 2, blurhash) + 1) / 166.0f;
                    int totalComponents = numX * numY;
                    float[][] colors = new float[totalComponents][];
                    for (int i = 0; i < totalComponents; i++) {
                        // Components a short string leaves out (see the break below) stay zero and
                        // add nothing to any pixel.
                        colors[i] = new float[3];
                    }
                    int dc = decodeBase83(2, 6, blurhash);
                    colors[0] = new float[]{
                        srgbToLinear((dc >> 16) & 255),
                        srgbToLinear((dc >> 8) & 255),
                        srgbToLinear(dc & 255)
                    };
                    for (int component = 1; component < totalComponents; component++) {
                        // Each later component takes two characters after the first 6, so
                        // component 1 reads 6..7 and component 11 reads 26..27.
                        int start = (component * 2) + 4;
                        if (start + 2 > blurhash.length()) {
                            break;
                        }
                        int ac = decodeBase83(start, start + 2, blurhash);
                        // Splits the value into three base-19 digits, each mapped to [-1, 1]: 3610
                        // gives r = (10-9)/9 ≈ 0.11 and g = b = -1.
                        float r = (ac / 361 - 9) / 9.0f;
                        float g = (ac / 19 % 19 - 9) / 9.0f;
                        float b = (ac % 19 - 9) / 9.0f;
                        colors[component] = new float[]{
                            Math.copySign((float) Math.pow(r, 2.0d), r) * maxValue * 1.0f,
                            Math.copySign((float) Math.pow(g, 2.0d), g) * maxValue * 1.0f,
                            Math.copySign((float) Math.pow(b, 2.0d), b) * maxValue * 1.0f
                        };
                    }
                    int[] pixels = new int[32 * 32];
                    for (int y = 0; y < 32; y++) {
                        for (int x = 0; x < 32; x++) {
                            float r = 0.0f;
                            float g = 0.0f;
                            float b = 0.0f;
                            for (int j = 0; j < numY; j++) {
                                for (int k = 0; k < numX; k++) {
                                    float basis = (float) (Math.cos((x * 3.141592653589793d) * k / 32.0d) * Math.cos(j * (y * 3.141592653589793d) / 32.0d));
                                    float[] color = colors[(j * numX) + k];
                                    r += color[0] * basis;
                                    g += color[1] * basis;
                                    b += color[2] * basis;
                                }
                            }
                            pixels[(y * 32) + x] = Color.rgb(linearToSrgb(r), linearToSrgb(g), linearToSrgb(b));
                        }
                    }
                    bitmap = Bitmap.createBitmap(pixels, 32, 32, Bitmap.Config.ARGB_8888);
                    // Throws if createBitmap gave null, so the catch below returns null and
                    // nothing is cached.
                    bitmap.getClass();
                    lruCache.put(hash, bitmap);
                } catch (Exception e) {
                    bitmap = null;
                }
            }
        }
        if (bitmap == null) {
            return null;
        }
        // Each call makes a new drawable; drawables for one hash share the cached bitmap.
        return new BitmapDrawable(res, bitmap);
    }

    /**
     * Reads characters start (inclusive) to end (exclusive) as base-83 digits, most significant
     * first, skipping any character not in the alphabet.
     */
    public static int decodeBase83(int start, int end, String blurhash) {
        int value = 0;
        for (int i = start; i < end; i++) {
            int digit = kotlin.text.StringsKt.indexOf("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz#$%*+,-.:;=?@[]^_{|}~", blurhash.charAt(i), 0, false);
            if (digit != -1) {
                value = (value * 83) + digit;
            }
        }
        return value;
    }

    public static float srgbToLinear(int srgb) {
        float c = srgb / 255.0f;
        if (c <= 0.04045f) {
            return c / 12.92f;
        }
        return (float) Math.pow((c + 0.055f) / 1.055f, 2.4000000953674316d);
    }

    public static int linearToSrgb(float linear) {
        // Clamping first turns out-of-range sums into 0 or 255; 1.0 gives (1.055-0.055)*255+0.5 =
        // 255.5, truncated to 255.
        float c = MathUtils.clamp(linear, 0.0f, 1.0f);
        if (c <= 0.0031308f) {
            return MathUtils.clamp((int) ((c * 12.92f * 255.0f) + 0.5f), 0, 255);
        }
        return MathUtils.clamp((int) ((((((float) Math.pow(c, 0.4166666567325592d)) * 1.055f) - 0.055f) * 255.0f) + 0.5f), 0, 255);
    }
}
