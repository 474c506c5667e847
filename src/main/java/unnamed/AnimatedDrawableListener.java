/*
 * Glide request listener that starts animated results once they load. An AnimatedImageDrawable is
 * set to loop and then started, and any other Animatable is only started. Both callbacks return
 * false, so Glide still hands the result or the failure to the target in its usual way.
 */
package unnamed;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class AnimatedDrawableListener implements RequestListener {
    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        target.getClass();
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource source, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        resource.getClass();
        model.getClass();
        source.getClass();

        // AnimatedImageDrawable is itself an Animatable, so it must be tested first; in the other
        // order its repeat count would never be set.
        if (drawable instanceof AnimatedImageDrawable) {
            AnimatedImageDrawable animatedImageDrawable = (AnimatedImageDrawable) drawable;
            // -1 is AnimatedImageDrawable.REPEAT_INFINITE, so playback loops until something stops
            // it.
            animatedImageDrawable.setRepeatCount(-1);
            animatedImageDrawable.start();
        } else if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
        return false;
    }

}
