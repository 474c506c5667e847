/*
 * Runs one deferred position change, chosen by kind: kind 0 hands the stored position to an
 * AbstractComponent's applyPosition, and any other kind treats the target as a SideSheetBehavior
 * and passes its view, the position and false to z.
 */
package unnamed;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class DeferredSideSheetAction implements Runnable {
    public final byte kind;
    public final Object target;
    public final byte position;

    public DeferredSideSheetAction(Object target, int position, byte kind) {
        this.kind = kind;
        this.target = target;
        // The narrowing cast keeps only the low 8 bits, so an int such as 200 is stored as -56.
        // Callers must pass values in byte range.
        this.position = (byte) position;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        byte position = this.position;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((AbstractComponent) target).applyPosition(position);
                return;
            default:
                SideSheetBehavior behavior = (SideSheetBehavior) target;
                View view = (View) behavior.r.get();
                // The sheet's view may already be gone when this runs.
                if (view != null) {
                    behavior.z(view, position, false);
                }

        }
    }
}
