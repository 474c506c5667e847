/*
 * Handles clicks for a promote-admin dialog with a single listener class whose action byte chooses
 * the behaviour. Codes 0, 1 and 2 flip the edit-info, invite-members and approve-requests
 * checkboxes, and 3 dismisses the dialog. Any other value reports the three checkbox states to the
 * dialog's callback and then dismisses. Every branch except dismiss reads dialog.binding, which
 * must be set before any click.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.melroza.gc365.databinding.DialogPromoteAdminBinding;

public final class PromoteAdminClickListener implements View.OnClickListener {
    /**
     * Set at construction and never changed; every value outside 0..3 means confirm.
     */
    public final byte action;
    public final PromoteAdminDialog dialog;

    public PromoteAdminClickListener(PromoteAdminDialog promoteAdminDialog, byte action) {
        this.action = action;
        this.dialog = promoteAdminDialog;
    }

    @Override
    public final void onClick(View view) {
        byte action = this.action;
        PromoteAdminDialog dialog = this.dialog;
        switch (action) {
            case 0:
                // A null binding throws UninitializedPropertyAccessException naming binding; the
                // throw null after it is never reached.
                DialogPromoteAdminBinding binding = dialog.binding;
                if (binding != null) {
                    // Inverts the checkbox's current state.
                    binding.cbEditInfo.setChecked(!binding.cbEditInfo.isChecked());
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                DialogPromoteAdminBinding binding2 = dialog.binding;
                if (binding2 != null) {
                    binding2.cbInviteMembers.setChecked(!binding2.cbInviteMembers.isChecked());
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 2:
                DialogPromoteAdminBinding binding3 = dialog.binding;
                if (binding3 != null) {
                    binding3.cbApproveRequests.setChecked(!binding3.cbApproveRequests.isChecked());
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 3:
                dialog.dismiss();
                break;
            // The confirm path: any byte not listed above lands here.
            default:
                DialogPromoteAdminBinding binding4 = dialog.binding;
                if (binding4 != null) {
                    boolean isChecked4 = binding4.cbEditInfo.isChecked();
                    // binding is read again before each checkbox, and each read gets the same null
                    // check.
                    DialogPromoteAdminBinding dialogPromoteAdminBinding = dialog.binding;
                    if (dialogPromoteAdminBinding != null) {
                        boolean isChecked5 = dialogPromoteAdminBinding.cbInviteMembers.isChecked();
                        DialogPromoteAdminBinding dialogPromoteAdminBinding2 = dialog.binding;
                        if (dialogPromoteAdminBinding2 != null) {
                            boolean isChecked6 = dialogPromoteAdminBinding2.cbApproveRequests.isChecked();
                            // The callback gets edit info, invite members and approve requests, in
                            // that order, as boxed Booleans. It runs before dismiss, so a callback
                            // that throws leaves the dialog open.
                            dialog.callback.invoke(Boolean.valueOf(isChecked4), Boolean.valueOf(isChecked5), Boolean.valueOf(isChecked6));
                            dialog.dismiss();
                            break;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
