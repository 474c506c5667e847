package unnamed;

import android.view.View;

/**
 * The call log filter chips: kind 0 (All) turns the missed-only filter off and any other kind
 * (Missed) turns it on. Clicking the chip already selected does nothing.
 */
public final class ToggleClickListener implements View.OnClickListener {
    public final byte kind;
    public final CallsFragment panel;

    public ToggleClickListener(CallsFragment callsFragment, byte kind) {
        this.kind = kind;
        this.panel = callsFragment;
    }

    @Override
    public final void onClick(View view) {
        byte kind = this.kind;
        CallsFragment callsFragment = this.panel;
        switch (kind) {
            case 0:
                if (callsFragment.showMissedOnly) {
                    callsFragment.showMissedOnly = false;
                    callsFragment.updateChipStyles();
                    callsFragment.applyFilter();
                    return;
                }
                return;
            default:
                if (callsFragment.showMissedOnly) {
                    return;
                }
                callsFragment.showMissedOnly = true;
                callsFragment.updateChipStyles();
                callsFragment.applyFilter();
                return;
        }
    }
}
