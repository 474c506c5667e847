/*
 * Adds each sample id that SoundPool reports as loaded with status 0, which means success, to the
 * manager's loadedSoundIds set, which drops duplicates and keeps insertion order.
 */
package unnamed;

import android.media.SoundPool;

import java.util.LinkedHashSet;

public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final SoundEffectsManager holder;

    public SoundLoadListener(SoundEffectsManager analyticsHolder) {
        this.holder = analyticsHolder;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int i, int i2) {
        if (i2 == 0) {
            ((LinkedHashSet) this.holder.loadedSoundIds).add(Integer.valueOf(i));
        }
    }
}
