/*
 * Lazy supplier that pairs a SimpleBasePlayer.State with one extra argument. get casts that
 * argument to the type matching taskType and returns the result of the corresponding
 * SimpleBasePlayer static helper. Nothing is computed before get is called.
 */
package unnamed;

import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.Size;

public final class PlayerStateSupplier implements ValueSupplier {
    public final byte taskType;
    public final SimpleBasePlayer.State state;
    /**
     * Its runtime type must match taskType: 0 Size, 1 MediaMetadata, 2 SurfaceHolder, 3
     * SurfaceView, 4 AudioAttributes, 5 PlaybackParameters, any other value
     * TrackSelectionParameters. A mismatch throws ClassCastException inside get.
     */
    public final Object tempHolder;

    @Override
    public final Object get() {
        switch (this.taskType) {
            case 0:
                return SimpleBasePlayer.i0(this.state, (Size) this.tempHolder);
            case 1:
                return SimpleBasePlayer.l(this.state, (MediaMetadata) this.tempHolder);
            case 2:
                return SimpleBasePlayer.a0(this.state, (SurfaceHolder) this.tempHolder);
            case 3:
                return SimpleBasePlayer.Z(this.state, (SurfaceView) this.tempHolder);
            case 4:
                return SimpleBasePlayer.A(this.state, (AudioAttributes) this.tempHolder);
            case 5:
                return SimpleBasePlayer.t(this.state, (PlaybackParameters) this.tempHolder);
            default:
                return SimpleBasePlayer.M(this.state, (TrackSelectionParameters) this.tempHolder);
        }
    }

    public PlayerStateSupplier(SimpleBasePlayer.State state, Object obj, byte b) {
        this.taskType = b;
        this.state = state;
        this.tempHolder = obj;
    }
}
