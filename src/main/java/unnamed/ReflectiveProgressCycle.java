/*
 * Time-based cycle step that pushes a computed progress value onto a view: directly for
 * MotionLayout, otherwise by looking up and invoking a public setProgress(float) through
 * reflection. A missing method is remembered, so later calls return false at once; otherwise the
 * result is the inherited keepRunning flag.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveProgressCycle extends TimedViewCycle {

    // set once the view is known to have no setProgress(float)
    public boolean progressUnsupported = false;

    @Override
    public final boolean isInterpolating(float position, long time, CycleCache cache, View view) {
        if (view instanceof MotionLayout) {
            ((MotionLayout) view).setProgress(computeValue(position, time, cache, view));
        } else {
            // Once the flag is set, reflection is skipped from then on and this cycle reports no
            // further interpolation for the view.
            if (this.progressUnsupported) {
                return false;
            }
            Method method = null;
            try {
                // getMethod finds only public methods, inherited ones included; the lookup repeats
                // on every call until it fails once.
                method = view.getClass().getMethod("setProgress", Float.TYPE);
            } catch (NoSuchMethodException e) {
                this.progressUnsupported = true;
            }
            if (method != null) {
                try {
                    method.invoke(view, computeValue(position, time, cache, view));
                } catch (IllegalAccessException e2) {
                    // Invocation failures are logged and swallowed; the call still returns
                    // keepRunning.
                    Log.e("ViewTimeCycle", "unable to setProgress", e2);
                } catch (InvocationTargetException e3) {
                    Log.e("ViewTimeCycle", "unable to setProgress", e3);
                }
            }
        }
        return this.keepRunning;
    }

}
