/*
 * Dispatches a click on one of a dialog's buttons, with the byte given at construction picking
 * which of the controller's seven stored actions runs. Every branch dismisses the dialog first and
 * then invokes the chosen action, so the action runs after the dialog is gone. A null action
 * leaves only the dismissal.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import android.view.View;

public final class DialogButtonClickListener implements View.OnClickListener {
    /**
     * Tags 0 to 4 pick the first to fifth Function0 actions and 5 picks the sixth; any other
     * value, negatives included, falls through to the seventh.
     */
    public final byte buttonIndex;
    public final DialogController dialog;

    public DialogButtonClickListener(DialogController dialogController, byte b) {
        this.buttonIndex = b;
        this.dialog = dialogController;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.buttonIndex;
        DialogController dialogController = this.dialog;
        // Each action is read from the controller at click time, not at construction, so an action
        // assigned after this listener was made still runs.
        switch (i) {
            case 0:
                dialogController.dismiss();
                Function0 callback3 = dialogController.firstButtonAction;
                if (callback3 == null) {
                    return;
                }
                callback3.invoke();
                return;
            case 1:
                dialogController.dismiss();
                Function0 callback32 = dialogController.secondButtonAction;
                if (callback32 == null) {
                    return;
                }
                callback32.invoke();
                return;
            case 2:
                dialogController.dismiss();
                Function0 callback33 = dialogController.thirdButtonAction;
                if (callback33 == null) {
                    return;
                }
                callback33.invoke();
                return;
            case 3:
                dialogController.dismiss();
                Function0 callback34 = dialogController.fourthButtonAction;
                if (callback34 == null) {
                    return;
                }
                callback34.invoke();
                return;
            case 4:
                dialogController.dismiss();
                Function0 callback35 = dialogController.fifthButtonAction;
                if (callback35 == null) {
                    return;
                }
                callback35.invoke();
                return;
            // The sixth and seventh actions are OnActionCallback rather than Function0, but they
            // are handled the same way.
            case 5:
                dialogController.dismiss();
                OnActionCallback onActionCallback = dialogController.sixthButtonAction;
                if (onActionCallback == null) {
                    return;
                }
                onActionCallback.invoke();
                return;
            default:
                dialogController.dismiss();
                OnActionCallback onActionCallback2 = dialogController.seventhButtonAction;
                if (onActionCallback2 == null) {
                    return;
                }
                onActionCallback2.invoke();
                return;
        }
    }
}
