/*
 * A Function0 callback handed to PulseStudioActivity's discard confirmation; whatever kind holds,
 * invoke closes the studio with finish() and returns Kotlin's Unit as Function0 callers expect.
 */
package unnamed;

import com.melroza.gc365.ui.activities.PulseStudioActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Studio action run once a discard is confirmed (kind 0, the back button): closes the studio.
 */
public final class PulseStudioAction implements Function0 {
    public final PulseStudioActivity studio;
    public final byte kind;

    public PulseStudioAction(PulseStudioActivity studio, byte kind) {
        this.studio = studio;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.studio.finish();
        return Unit.INSTANCE;
    }
}
