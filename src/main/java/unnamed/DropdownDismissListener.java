/*
 * When the dropdown popup closes, records the dismissal time on the shared RecorderState, marks
 * its popup state dirty and unchecks the toggle icon.
 */
package unnamed;

import android.widget.AutoCompleteTextView;

public final class DropdownDismissListener implements AutoCompleteTextView.OnDismissListener {

    public final RecorderState controller;

    public DropdownDismissListener(RecorderState recorderState) {
        this.controller = recorderState;
    }

    @Override
    public final void onDismiss() {
        RecorderState recorderState = this.controller;
        recorderState.popupDirty = true;
        recorderState.popupDismissedAt = System.currentTimeMillis();
        recorderState.setIconChecked(false);
    }
}
