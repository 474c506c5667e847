/*
 * Contract for a view that receives, intercepts and dispatches touch events.
 */
package unnamed;

import android.view.MotionEvent;

public interface TouchEventReceiver {
    boolean onInterceptTouch(MotionEvent event);

    void setDisallowIntercept(boolean disallow);

    void dispatchTouch(MotionEvent ev);
}
