/*
 * Zero-argument function that loads an app resource from the stored context, chosen by groupId.
 * Cases 0 to 2 return a color as a boxed Integer. The other cases return a drawable, mutated, or
 * null.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.melroza.gc365.R;
import com.melroza.gc365.ui.views.CircularDownloadProgressView;
import androidx.core.content.ContextCompat;
import kotlin.jvm.functions.Function0;

public final class IconColorProvider implements Function0 {
    /**
     * Values 0 to 5 select specific resources; any other value returns the check icon.
     */
    public final byte groupId;

    public final Context context;

    public IconColorProvider(Context context, byte b) {
        this.groupId = b;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Stays null when getDrawable returns null, so callers must handle a null drawable.
        Drawable mutated = null;
        byte b = this.groupId;
        Context context = this.context;
        switch (b) {
            case 0: {
                int defaultValue = CircularDownloadProgressView.DEFAULT_VALUE;
                // ContextCompat.getColor resolves the color against the context's theme where the
                // platform supports it.
                return Integer.valueOf(ContextCompat.getColor(context, R.color.nothing_accent));
            }
            case 1: {
                int defaultValue = CircularDownloadProgressView.DEFAULT_VALUE;
                return Integer.valueOf(ContextCompat.getColor(context, R.color.brand_lavender_dim));
            }
            case 2: {
                int defaultValue = CircularDownloadProgressView.DEFAULT_VALUE;
                return Integer.valueOf(ContextCompat.getColor(context, R.color.nothing_text_muted));
            }
            case 3: {
                int defaultValue = CircularDownloadProgressView.DEFAULT_VALUE;
                Drawable drawer = ContextCompat.getDrawable(context, R.drawable.ic_media_retry);
                if (drawer != null) {
                    // mutate gives this drawable its own state, so tinting it does not change
                    // other drawables loaded from the same resource.
                    mutated = drawer.mutate();
                }
                return mutated;
            }
            case 4: {
                int defaultValue = CircularDownloadProgressView.DEFAULT_VALUE;
                Drawable drawer2 = ContextCompat.getDrawable(context, R.drawable.ic_download);
                if (drawer2 != null) {
                    mutated = drawer2.mutate();
                }
                return mutated;
            }
            case 5: {
                int defaultValue = CircularDownloadProgressView.DEFAULT_VALUE;
                Drawable drawer3 = ContextCompat.getDrawable(context, R.drawable.ic_close);
                if (drawer3 != null) {
                    mutated = drawer3.mutate();
                }
                return mutated;
            }
            // Covers 6 and every other unmatched byte.
            default: {
                int defaultValue = CircularDownloadProgressView.DEFAULT_VALUE;
                Drawable drawer4 = ContextCompat.getDrawable(context, R.drawable.ic_check);
                if (drawer4 != null) {
                    mutated = drawer4.mutate();
                }
                return mutated;
            }
        }
    }
}
