/*
 * A content frame that gives its window delegate the first look at key events and closes panel 0
 * on a touch down outside its bounds. Background resources are resolved through
 * LifecycleScopes.getDrawable with this view's context.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.ContentFrameLayout;

public final class ActionModeDecorView extends ContentFrameLayout {
    public final WindowDelegate windowDelegate;

    public ActionModeDecorView(WindowDelegate windowDelegate, ThemedContext themedContext) {
        super(themedContext);
        this.windowDelegate = windowDelegate;
    }

    @Override // android.view.ViewGroup, android.view.View
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // The delegate goes first; the normal view-group dispatch runs only when the delegate
        // returns false.
        return this.windowDelegate.dispatchKeyEvent(keyEvent) || super.dispatchKeyEvent(keyEvent);
    }

    @Override // android.view.ViewGroup
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Action 0 is ACTION_DOWN, so only the start of a gesture is checked.
        if (motionEvent.getAction() == 0) {
            // Coordinates are relative to this view and allow 5 pixels of slack, so with a width
            // of 100 an x of 105 is still inside but 106 is not.
            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();
            // a touch down outside the view's bounds closes the first panel
            if (x < -5 || y < -5 || x > getWidth() + 5 || y > getHeight() + 5) {
                WindowDelegate windowDelegate = this.windowDelegate;
                windowDelegate.closePanel(windowDelegate.getPanelState(0), true);
                // Returning true intercepts the gesture, so children do not receive this down
                // event.
                return true;
            }
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override // android.view.View
    public final void setBackgroundResource(int i) {
        setBackgroundDrawable(LifecycleScopes.getDrawable(getContext(), i));
    }
}
