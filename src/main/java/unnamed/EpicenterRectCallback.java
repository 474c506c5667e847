/*
 * Supplies a stored Rect as the epicenter of a transition, and its mode byte decides whether an
 * empty rect is still reported.
 */
package unnamed;

import android.graphics.Rect;
import android.transition.Transition;

public final class EpicenterRectCallback extends Transition.EpicenterCallback {
    public final byte mode;
    /**
     * The same Rect object is returned on every call, so changes made to it after construction
     * show in later epicenters.
     */
    public final Rect epicenter;

    public EpicenterRectCallback(final Rect epicenter, final byte mode) {
        super();
        this.mode = mode;
        this.epicenter = epicenter;
    }

    // Mode 0 always returns the rect; any other mode returns null for an empty rect.
    @Override
    public final Rect onGetEpicenter(final Transition transition) {
        byte mode = this.mode;
        Rect epicenter = this.epicenter;
        switch (mode) {
            case 0:
                break;
            default:
                if (epicenter.isEmpty()) {
                    epicenter = null;
                }
                break;
        }
        return epicenter;
    }
}
