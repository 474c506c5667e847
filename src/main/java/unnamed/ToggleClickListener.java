package unnamed;

import android.view.View;

/**
 * kind 0 only collapses the panel and any other kind only expands it. Clicking when the panel is
 * already in the target state does nothing, so no state-change notice is sent.
 */
public final class ToggleClickListener implements View.OnClickListener {
    public final byte kind;
    public final ExpandablePanel panel;

    public ToggleClickListener(ExpandablePanel expandablePanel, byte kind) {
        this.kind = kind;
        this.panel = expandablePanel;
    }

    @Override
    public final void onClick(View view) {
        byte kind = this.kind;
        ExpandablePanel expandablePanel = this.panel;
        switch (kind) {
            case 0:
                if (expandablePanel.expanded) {
                    expandablePanel.expanded = false;
                    expandablePanel.applyState();
                    expandablePanel.notifyStateChanged();
                    return;
                }
                return;
            default:
                if (expandablePanel.expanded) {
                    return;
                }
                expandablePanel.expanded = true;
                expandablePanel.applyState();
                expandablePanel.notifyStateChanged();
                return;
        }
    }
}
