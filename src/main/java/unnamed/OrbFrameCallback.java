/*
 * Choreographer frame callback that reposts itself each frame while the orb's animating flag is
 * set; clearing the flag ends the loop at the next frame. Each step moves stateWeights, stateScale
 * and waveAmount a fraction, ease, of the way to their goals. The selected state's weight
 * therefore rises toward 1 while the others fall toward 0.
 */
package unnamed;

import android.view.Choreographer;

import androidx.core.math.MathUtils;

import com.melroza.gc365.ui.views.RareUiThinkingOrbView;

/**
 * Frame loop of the thinking orb: advances the animation clock and eases the layer weights, the
 * scale and the wave amount toward the current state, then redraws and asks for the next frame.
 */
public final class OrbFrameCallback implements Choreographer.FrameCallback {
    public final RareUiThinkingOrbView view;
    public final byte kind;

    public OrbFrameCallback(RareUiThinkingOrbView view, byte kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        RareUiThinkingOrbView orb = view;
        if (!orb.animating) {
            return;
        }
        // The first frame after a start has no previous time and counts as one 60 Hz frame.
        float dt = orb.lastFrameNanos == 0L ? 1f / 60f
                : MathUtils.clamp((frameTimeNanos - orb.lastFrameNanos) / 1e9f, 0.005f, 0.05f);
        orb.lastFrameNanos = frameTimeNanos;
        orb.animationTime += dt;
        float ease = MathUtils.clamp(dt * 6f, 0f, 1f);
        int target = orb.state.value;
        for (int i = 0; i < orb.stateWeights.length; i++) {
            float goal = i == target ? 1f : 0f;
            orb.stateWeights[i] += (goal - orb.stateWeights[i]) * ease;
        }
        orb.stateScale += (RareUiThinkingOrbView.STATE_SCALES[target] - orb.stateScale) * ease;
        orb.waveAmount += (orb.speechEnergy - orb.waveAmount) * ease;
        orb.invalidate();
        Choreographer.getInstance().postFrameCallback(this);
    }
}
