/*
 * Glide request listener that swaps a loading view for an error view on failure and starts
 * animated results on success. It always returns false, so Glide still delivers the outcome to the
 * target.
 */
package unnamed;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.AnimatedImageDrawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ImageLoadListener3 implements RequestListener {
    public final LinearLayout loadingView;
    public final TextView errorView;

    public ImageLoadListener3(final LinearLayout loadingView, final TextView errorView) {
        this.loadingView = loadingView;
        this.errorView = errorView;
    }

    @Override
    public final boolean onLoadFailed(final GlideException ex, final Object o, final Target target, final boolean b) {
        // 8 is View.GONE and 0 is View.VISIBLE: the loading layout leaves the layout and the error
        // text appears.
        loadingView.setVisibility(8);
        errorView.setVisibility(0);
        return false;
    }

    @Override
    public final boolean onResourceReady(final Object o, final Object o2, final Target target, final DataSource dataSource, final boolean b) {
        if (o instanceof AnimatedImageDrawable) {
            final AnimatedImageDrawable animatedImageDrawable = (AnimatedImageDrawable)o;
            // -1 is AnimatedImageDrawable.REPEAT_INFINITE, so animated images loop until stopped.
            animatedImageDrawable.setRepeatCount(-1);
            animatedImageDrawable.start();
        } else if (o instanceof Animatable) {
            ((Animatable)o).start();
        }
        return false;
    }
}
