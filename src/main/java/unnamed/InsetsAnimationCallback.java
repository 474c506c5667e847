/*
 * Moves a view in step with window inset animations. onPrepare records the view's screen Y before
 * the layout changes. onStart measures it again after layout and translates the view back by the
 * difference. onProgress recomputes the translation from that stored offset and the IME
 * animation's interpolated fraction. onEnd clears the translation. State for each animation lives
 * in animationMap from the first callback that sees it until onEnd.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class InsetsAnimationCallback extends WindowInsetsAnimation.Callback {
    public List animations;
    public final HashMap animationMap;
    public final yl0 host;
    public ArrayList runningAnimations;

    public InsetsAnimationCallback(yl0 host) {
        // Dispatch mode 0 is DISPATCH_MODE_STOP, so child views do not receive these callbacks.
        super(0);
        this.animationMap = new HashMap();
        this.host = host;
    }

    /**
     * Returns the cached state for this animation, creating and storing a wrapper on first sight.
     * Every callback calls this, so state exists no matter which callback arrives first.
     */
    public final fz2 getOrCreateState(WindowInsetsAnimation windowInsetsAnimation) {
        fz2 state = (fz2) this.animationMap.get(windowInsetsAnimation);
        if (state == null) {
            state = new fz2();
            new WindowInsetsAnimation(0, null, 0L);
            state.a = new ez2(windowInsetsAnimation);
            this.animationMap.put(windowInsetsAnimation, state);
        }
        return state;
    }

    @Override
    public final void onEnd(WindowInsetsAnimation windowInsetsAnimation) {
        getOrCreateState(windowInsetsAnimation);
        ((View) this.host.c).setTranslationY(0.0f);
        // Removing the entry keeps finished animations out of the map; a later callback for the
        // same animation would create fresh state.
        this.animationMap.remove(windowInsetsAnimation);
    }

    @Override
    public final void onPrepare(WindowInsetsAnimation windowInsetsAnimation) {
        getOrCreateState(windowInsetsAnimation);
        yl0 host = this.host;
        View view = (View) host.c;
        int[] location = (int[]) host.d;
        view.getLocationOnScreen(location);
        // The screen Y from before the change is kept for onStart, which runs after the new
        // layout.
        host.a = location[1];
    }

    @Override
    public final WindowInsets onProgress(WindowInsets windowInsets, List list) {
        if (this.runningAnimations == null) {
            // The list is created once and cleared on later frames. animations is a read-only view
            // of that same list, so it always shows the current frame's states.
            ArrayList arrayList = new ArrayList(list.size());
            this.runningAnimations = arrayList;
            this.animations = Collections.unmodifiableList(arrayList);
        } else {
            this.runningAnimations.clear();
        }
        // Walking backward stores the states in reverse platform order and copies each platform
        // fraction onto the animation held by its state.
        for (int size = list.size() - 1; size >= 0; size--) {
            WindowInsetsAnimation windowInsetsAnimation = (WindowInsetsAnimation) list.get(size);
            fz2 orCreateState = getOrCreateState(windowInsetsAnimation);
            ((WindowInsetsAnimation) orCreateState.a.a).setFraction(windowInsetsAnimation.getFraction());
            this.runningAnimations.add(orCreateState);
        }
        rz2 insetsCompat = rz2.f(windowInsets, null);
        Iterator it = this.animations.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            fz2 state = (fz2) it.next();
            // Only the IME animation (type mask 8) moves the view.
            if ((((WindowInsetsAnimation) state.a.a).getTypeMask() & 8) != 0) {
                // Only the first match is used, which in the reversed order is the last IME
                // animation in the platform's list.
                yl0 host = this.host;
                float interpolatedFraction = ((WindowInsetsAnimation) state.a.a).getInterpolatedFraction();
                ((View) host.c).setTranslationY(p9.c(host.b, 0, interpolatedFraction));
                break;
            }
        }
        return insetsCompat.e();
    }

    @Override
    public final WindowInsetsAnimation.Bounds onStart(WindowInsetsAnimation windowInsetsAnimation, WindowInsetsAnimation.Bounds bounds) {
        getOrCreateState(windowInsetsAnimation);
        t31 lowerInsets = t31.b(bounds.getLowerBound());
        t31 upperInsets = t31.b(bounds.getUpperBound());
        yl0 host = this.host;
        View view = (View) host.c;
        int[] location = (int[]) host.d;
        view.getLocationOnScreen(location);
        int screenY = location[1];
        // Example: the view sat at screen Y 1500 before and 900 after, so offset 600 shows it at
        // 1500 again. onProgress works from this stored offset.
        int offset = host.a - screenY;
        host.b = offset;
        view.setTranslationY(offset);
        return new WindowInsetsAnimation.Bounds(lowerInsets.c(), upperInsets.c());
    }
}
