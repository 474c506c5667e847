package unnamed;

import android.app.Activity;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Drops an activity's banner entry from BannerUtils when the activity is destroyed.
 */
public final class BannerLifecycleObserver implements DefaultLifecycleObserver {
    public final Activity activity;

    public BannerLifecycleObserver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        BannerUtils.bannerViews.remove(activity);
    }
}
