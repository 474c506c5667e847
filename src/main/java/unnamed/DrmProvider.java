/*
 * Supplies media DRM instances by passing each requested scheme UUID to FrameworkMediaDrm.b and
 * returning what it yields.
 */
package unnamed;

import androidx.media3.exoplayer.drm.ExoMediaDrm;
import androidx.media3.exoplayer.drm.FrameworkMediaDrm;

import java.util.UUID;

public final class DrmProvider
      implements androidx.media3.exoplayer.drm.ExoMediaDrm.Provider {

    @Override
    public final ExoMediaDrm acquireExoMediaDrm(UUID uuid) {
      return FrameworkMediaDrm.b(uuid);
    }
  }
