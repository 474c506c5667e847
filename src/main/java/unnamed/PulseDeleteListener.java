/*
 * A Kotlin Function0 callback for PulseViewerActivity menus; both kinds run the same code, showing
 * the activity's delete confirmation and returning Unit as Function0 requires.
 */
package unnamed;

import com.melroza.gc365.ui.activities.PulseViewerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Delete entry of the pulse options (kind 0) and of the viewers sheet (kind 1): both ask for
 * confirmation before the current pulse is deleted.
 */
public final class PulseDeleteListener implements Function0 {
    public final PulseViewerActivity activity;
    public final byte kind;

    public PulseDeleteListener(PulseViewerActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.activity.showDeleteConfirm();
        return Unit.INSTANCE;
    }
}
