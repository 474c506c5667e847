package unnamed;

import android.content.Context;
import android.text.Editable;
import android.view.View;

import com.melroza.gc365.api.GroupMember;
import com.melroza.gc365.databinding.DialogLeaveGroupSoleAdminBinding;

/**
 * One click listener for the sole-admin leave dialog. Action 0 dismisses, 1 and 2 switch the auth
 * method, 3 requests a code, and any other value confirms leaving.
 */
public final class LeaveGroupClickListener implements View.OnClickListener {
    public final byte action;
    public final LeaveGroupDialog dialog;

    public LeaveGroupClickListener(LeaveGroupDialog dialog, byte action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        byte action = this.action;
        LeaveGroupDialog dialog = this.dialog;
        switch (action) {
            case 0:
                dialog.dismiss();
                return;

            case 1:
                // The confirm path compares authMethod against these exact strings.
                dialog.authMethod = "password";
                dialog.updateAuthMethodTabs();
                return;

            case 2:
                dialog.authMethod = "otp";
                dialog.updateAuthMethodTabs();
                return;

            case 3:
                DialogLeaveGroupSoleAdminBinding dialogLeaveGroupSoleAdminBinding = dialog.binding;
                dialogLeaveGroupSoleAdminBinding.getClass();
                // The button is disabled before the request starts, so repeated taps cannot send
                // more requests while one is running. The request runs in the dialog's lifecycle
                // scope.
                dialogLeaveGroupSoleAdminBinding.btnRequestOtp.setEnabled(false);
                DialogLeaveGroupSoleAdminBinding dialogLeaveGroupSoleAdminBinding2 = dialog.binding;
                dialogLeaveGroupSoleAdminBinding2.getClass();
                dialogLeaveGroupSoleAdminBinding2.btnRequestOtp.setText("Sending...");
                gh1.F(LifecycleScopes.getLifecycleScope(dialog), null, new MediaUploadCoroutine(dialog, null, (byte) 7), 3);
                return;

            default:
                LeaveGroupDialog leaveDialog = this.dialog;
                // Ownership must go to another member. With an empty list there is no one to
                // choose, so stop before reading the spinner.
                if (leaveDialog.members.isEmpty()) {
                    Context requireContext = leaveDialog.requireContext();
                    requireContext.getClass();
                    MultiFactory.showToast(requireContext, "No other members to transfer ownership to", ToastType.WARNING);
                    return;
                }
                DialogLeaveGroupSoleAdminBinding dialogLeaveGroupSoleAdminBinding3 = leaveDialog.binding;
                dialogLeaveGroupSoleAdminBinding3.getClass();
                int selectedItemPosition = dialogLeaveGroupSoleAdminBinding3.spinnerSuccessor.getSelectedItemPosition();
                String str = null;
                // The spinner gives -1 when nothing is selected. The position must also fall
                // inside the list: with 3 members, position 3 is rejected.
                if (selectedItemPosition < 0 || selectedItemPosition >= leaveDialog.members.size()) {
                    Context requireContext2 = leaveDialog.requireContext();
                    requireContext2.getClass();
                    MultiFactory.showToast(requireContext2, "Please select a successor squad admin", ToastType.WARNING);
                    return;
                }
                String username = ((GroupMember) leaveDialog.members.get(selectedItemPosition)).getUsername();
                // Only the field for the current method is read. The other value stays null and is
                // passed to the job as null.
                String obj = null;
                if (p41.b(leaveDialog.authMethod, "password")) {
                    DialogLeaveGroupSoleAdminBinding passwordBinding = leaveDialog.binding;
                    passwordBinding.getClass();
                    Editable passwordText = passwordBinding.etAccountPassword.getText();
                    if (passwordText != null) {
                        String rawPassword = passwordText.toString();
                        if (rawPassword != null) {
                            obj = StringUtils.trim(rawPassword).toString();
                        }
                    }
                }
                if (p41.b(leaveDialog.authMethod, "otp")) {
                    DialogLeaveGroupSoleAdminBinding otpBinding = leaveDialog.binding;
                    otpBinding.getClass();
                    Editable otpText = otpBinding.etEmailOtp.getText();
                    if (otpText != null) {
                        String rawOtp = otpText.toString();
                        if (rawOtp != null) {
                            str = StringUtils.trim(rawOtp).toString();
                        }
                    }
                }
                if (p41.b(leaveDialog.authMethod, "password") && (obj == null || StringUtils.isBlank(obj))) {
                    Context requireContext3 = leaveDialog.requireContext();
                    requireContext3.getClass();
                    MultiFactory.showToast(requireContext3, "Please enter your account password", ToastType.WARNING);
                    DialogLeaveGroupSoleAdminBinding dialogLeaveGroupSoleAdminBinding4 = leaveDialog.binding;
                    dialogLeaveGroupSoleAdminBinding4.getClass();
                    dialogLeaveGroupSoleAdminBinding4.etAccountPassword.requestFocus();
                    return;
                }
                // After trimming, only the length is checked, not that the characters are digits.
                // For example, "12 456" passes.
                if (p41.b(leaveDialog.authMethod, "otp") &&
                        (str == null || StringUtils.isBlank(str) || str.length() != 6)) {
                    Context requireContext4 = leaveDialog.requireContext();
                    requireContext4.getClass();
                    MultiFactory.showToast(requireContext4, "Please enter the 6-digit verification code", ToastType.WARNING);
                    DialogLeaveGroupSoleAdminBinding dialogLeaveGroupSoleAdminBinding5 = leaveDialog.binding;
                    dialogLeaveGroupSoleAdminBinding5.getClass();
                    dialogLeaveGroupSoleAdminBinding5.etEmailOtp.requestFocus();
                    return;
                }
                DialogLeaveGroupSoleAdminBinding dialogLeaveGroupSoleAdminBinding6 = leaveDialog.binding;
                dialogLeaveGroupSoleAdminBinding6.getClass();
                // Disabled before launching so a second tap cannot start another transfer. The job
                // gets the successor's username plus the password or the code.
                dialogLeaveGroupSoleAdminBinding6.btnConfirmLeave.setEnabled(false);
                DialogLeaveGroupSoleAdminBinding dialogLeaveGroupSoleAdminBinding7 = leaveDialog.binding;
                dialogLeaveGroupSoleAdminBinding7.getClass();
                dialogLeaveGroupSoleAdminBinding7.btnConfirmLeave.setText("Verifying & Transferring...");
                gh1.F(LifecycleScopes.getLifecycleScope(leaveDialog), null,
                        new ResetPasswordJob(leaveDialog, username, obj, str, null, (byte) 11), 3);
                return;
        }
    }
}
