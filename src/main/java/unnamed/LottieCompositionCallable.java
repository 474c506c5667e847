/*
 * Wraps a synchronous Lottie load from a zip stream in a Callable, so the load runs on whichever
 * thread invokes call(). The caller receives the factory's result object.
 */
package unnamed;

import android.content.Context;

import com.airbnb.lottie.LottieCompositionFactory;

import java.util.concurrent.Callable;
import java.util.zip.ZipInputStream;

public final class LottieCompositionCallable implements Callable {
    public final byte mode;
    public final Context context;
    public final ZipInputStream stream;
    public final String cacheKey;

    public LottieCompositionCallable(Context context, ZipInputStream stream, String cacheKey, byte mode) {
        this.mode = mode;
        this.context = context;
        this.stream = stream;
        this.cacheKey = cacheKey;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Both mode values make the same call with the stored context, stream and cache key.
        switch (this.mode) {
            case 0:
                return LottieCompositionFactory.fromZipStreamSync(this.context, this.stream, this.cacheKey);
            default:
                return LottieCompositionFactory.fromZipStreamSync(this.context, this.stream, this.cacheKey);
        }
    }
}
