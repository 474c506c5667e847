/*
 * Click listener that stores a mode string in the shared holder, "open" for actionType 0 and
 * "approval" for any other value, and then calls GroupDetailsDialogFragment.updateChipStyles with
 * that holder and the captured views. Several listeners can share one holder, so the most recent
 * click decides the mode that updateChipStyles sees.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import kotlin.jvm.internal.Ref;

public final class ModeClickListener2 implements View.OnClickListener {
    public final byte actionType;
    public final GroupDetailsDialogFragment binder;
    public final TextView countView;
    public final TextView labelView;
    public final TextView valueView;
    public final View divider;
    public final Ref.ObjectRef holder;
    public final View rootView;
    public final TextView titleView;

    public ModeClickListener2(Ref.ObjectRef dialogHolder, View rootView, TextView titleView, GroupDetailsDialogFragment groupDetailsDialogFragment, TextView labelView, View divider, TextView valueView, TextView countView, byte b) {
        this.actionType = b;
        this.holder = dialogHolder;
        this.rootView = rootView;
        this.titleView = titleView;
        this.binder = groupDetailsDialogFragment;
        this.labelView = labelView;
        this.divider = divider;
        this.valueView = valueView;
        this.countView = countView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                Ref.ObjectRef dialogHolder = this.holder;
                // The mode is stored before updateChipStyles runs, because that method receives
                // the same holder and can read the new value.
                dialogHolder.element = "open";
                GroupDetailsDialogFragment.updateChipStyles(this.holder, this.rootView, this.titleView, this.binder, this.labelView, this.divider, this.valueView, this.countView);
                return;
            // Any actionType other than 0 selects "approval".
            default:
                Ref.ObjectRef dialogHolder2 = this.holder;
                dialogHolder2.element = "approval";
                GroupDetailsDialogFragment.updateChipStyles(this.holder, this.rootView, this.titleView, this.binder, this.labelView, this.divider, this.valueView, this.countView);
                return;
        }
    }
}
