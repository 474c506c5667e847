/*
 * Routes taps in the leave-group dialog, with the action byte choosing the response. Actions 1 and
 * 2 switch authMethod between password and otp, and action 3 starts sending a verification code.
 * Any other value validates the successor choice and credentials before launching the
 * leave-and-transfer job in the dialog's lifecycle scope. The branches read the dialog's binding,
 * members list and authMethod, so these must be set up before any click arrives.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.view.View;

import com.melroza.gc365.api.GroupMember;
import com.melroza.gc365.databinding.DialogLeaveGroupSoleAdminBinding;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Intrinsics;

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
                // Action 0 simply closes the dialog.
                dialog.dismiss();
                return;

            case 1:
                dialog.authMethod = "password";
                // The tab choice is stored as the string that the confirm branch compares later,
                // so the two literals must match exactly.
                dialog.updateAuthMethodTabs();
                return;

            case 2:
                dialog.authMethod = "otp";
                dialog.updateAuthMethodTabs();
                return;

            case 3:
                DialogLeaveGroupSoleAdminBinding dialogLeaveGroupSoleAdminBinding = dialog.binding;
                dialogLeaveGroupSoleAdminBinding.getClass();
                // The request button is disabled and relabeled before the coroutine starts, so
                // further taps do nothing until something re-enables it.
                dialogLeaveGroupSoleAdminBinding.btnRequestOtp.setEnabled(false);
                DialogLeaveGroupSoleAdminBinding dialogLeaveGroupSoleAdminBinding2 = dialog.binding;
                dialogLeaveGroupSoleAdminBinding2.getClass();
                dialogLeaveGroupSoleAdminBinding2.btnRequestOtp.setText("Sending...");
                // Launched in the dialog's lifecycle scope with default start, so the job is
                // cancelled along with that lifecycle.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(dialog), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new MediaUploadCoroutine(dialog, null, (byte) 7));
                return;

            default:
                LeaveGroupDialog leaveDialog = this.dialog;
                // With no members there is no one to hand ownership to, so the branch stops with a
                // warning before touching the spinner.
                if (leaveDialog.members.isEmpty()) {
                    Context requireContext = leaveDialog.requireContext();
                    requireContext.getClass();
                    ErrorNotifier.showToast(requireContext, "No other members to transfer ownership to", ToastType.WARNING);
                    return;
                }
                DialogLeaveGroupSoleAdminBinding dialogLeaveGroupSoleAdminBinding3 = leaveDialog.binding;
                dialogLeaveGroupSoleAdminBinding3.getClass();
                int selectedItemPosition = dialogLeaveGroupSoleAdminBinding3.spinnerSuccessor.getSelectedItemPosition();
                String str = null;
                // Positions outside the members list stop with a warning. This includes the
                // negative value a spinner reports when nothing is selected.
                if (selectedItemPosition < 0 || selectedItemPosition >= leaveDialog.members.size()) {
                    Context requireContext2 = leaveDialog.requireContext();
                    requireContext2.getClass();
                    ErrorNotifier.showToast(requireContext2, "Please select a successor squad admin", ToastType.WARNING);
                    return;
                }
                String username = ((GroupMember) leaveDialog.members.get(selectedItemPosition)).getUsername();
                String obj = null;
                // Only the field for the active method is read and trimmed, and the other
                // credential stays null, so at most one of the password and code reaches the job.
                if (Intrinsics.areEqual(leaveDialog.authMethod, "password")) {
                    DialogLeaveGroupSoleAdminBinding passwordBinding = leaveDialog.binding;
                    passwordBinding.getClass();
                    Editable passwordText = passwordBinding.etAccountPassword.getText();
                    if (passwordText != null) {
                        String rawPassword = passwordText.toString();
                        if (rawPassword != null) {
                            obj = StringsKt.trim(rawPassword).toString();
                        }
                    }
                }
                if (Intrinsics.areEqual(leaveDialog.authMethod, "otp")) {
                    DialogLeaveGroupSoleAdminBinding otpBinding = leaveDialog.binding;
                    otpBinding.getClass();
                    Editable otpText = otpBinding.etEmailOtp.getText();
                    if (otpText != null) {
                        String rawOtp = otpText.toString();
                        if (rawOtp != null) {
                            str = StringsKt.trim(rawOtp).toString();
                        }
                    }
                }
                // Each failed check shows a warning and moves focus to the offending field,
                // leaving the confirm button enabled for another try.
                if (Intrinsics.areEqual(leaveDialog.authMethod, "password") && (obj == null || StringsKt.isBlank(obj))) {
                    Context requireContext3 = leaveDialog.requireContext();
                    requireContext3.getClass();
                    ErrorNotifier.showToast(requireContext3, "Please enter your account password", ToastType.WARNING);
                    DialogLeaveGroupSoleAdminBinding dialogLeaveGroupSoleAdminBinding4 = leaveDialog.binding;
                    dialogLeaveGroupSoleAdminBinding4.getClass();
                    dialogLeaveGroupSoleAdminBinding4.etAccountPassword.requestFocus();
                    return;
                }
                // The code check uses trimmed length only: " 123456 " passes as "123456", "12345"
                // fails, and any six characters pass, digits or not.
                if (Intrinsics.areEqual(leaveDialog.authMethod, "otp") &&
                        (str == null || StringsKt.isBlank(str) || str.length() != 6)) {
                    Context requireContext4 = leaveDialog.requireContext();
                    requireContext4.getClass();
                    ErrorNotifier.showToast(requireContext4, "Please enter the 6-digit verification code", ToastType.WARNING);
                    DialogLeaveGroupSoleAdminBinding dialogLeaveGroupSoleAdminBinding5 = leaveDialog.binding;
                    dialogLeaveGroupSoleAdminBinding5.getClass();
                    dialogLeaveGroupSoleAdminBinding5.etEmailOtp.requestFocus();
                    return;
                }
                DialogLeaveGroupSoleAdminBinding dialogLeaveGroupSoleAdminBinding6 = leaveDialog.binding;
                dialogLeaveGroupSoleAdminBinding6.getClass();
                // Confirm is disabled and relabeled before launch, so it cannot be pressed again
                // while the job is pending.
                dialogLeaveGroupSoleAdminBinding6.btnConfirmLeave.setEnabled(false);
                DialogLeaveGroupSoleAdminBinding dialogLeaveGroupSoleAdminBinding7 = leaveDialog.binding;
                dialogLeaveGroupSoleAdminBinding7.getClass();
                dialogLeaveGroupSoleAdminBinding7.btnConfirmLeave.setText("Verifying & Transferring...");
                // The job receives the dialog, the successor's username, the trimmed password or
                // null, and the trimmed code or null.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(leaveDialog), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new ResetPasswordJob(leaveDialog, username, obj, str, null, (byte) 11));
                return;
        }
    }
}
