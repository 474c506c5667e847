/*
 * Dialog fragment that shows a BottomSheetDialog. On both dismiss paths it first calls e on the
 * dialog when the dialog's h field is null, then reads h's K flag, then goes on to the normal
 * fragment dismissal.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;

public class SheetDialogFragment extends BaseDialogFragment {

    @Override
    public final void dismiss() {
        Dialog dialog = getDialog();
        if (dialog instanceof BottomSheetDialog) {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
            // When h is still null, e is called before h is read below.
            if (bottomSheetDialog.h == null) {
                bottomSheetDialog.e();
            }
            // The behavior's flag is read, but its value is not used.
            boolean dismissWithAnimation = bottomSheetDialog.h.K;
        }
        // Dismissal always goes on through the superclass, whatever the dialog type.
        super.dismiss();
    }

    @Override
    public final void dismissAllowingStateLoss() {
        Dialog dialog = getDialog();
        if (dialog instanceof BottomSheetDialog) {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
            if (bottomSheetDialog.h == null) {
                bottomSheetDialog.e();
            }
            // The behavior's flag is read, but its value is not used.
            boolean dismissWithAnimation = bottomSheetDialog.h.K;
        }
        super.dismissAllowingStateLoss();
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // Passes the fragment's own theme, so the sheet takes the style set for this fragment.
        return new BottomSheetDialog(getContext(), getTheme());
    }
}
