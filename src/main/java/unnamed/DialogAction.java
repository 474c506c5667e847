/*
 * Zero-argument callback that runs one action on a GroupDetailsDialogFragment, chosen by the byte
 * given at construction, and always returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class DialogAction implements Function0 {
    public final GroupDetailsDialogFragment dialog;

    public DialogAction(GroupDetailsDialogFragment dialogFragment, byte b) {
        this.action = b;
        this.dialog = dialogFragment;
    }

    @Override
    public final Object invoke() {
        // 0 reloads the group details, 1 dismisses the dialog, and any other value launches a
        // SquadActionContinuation coroutine in the dialog's lifecycle scope.
        switch (this.action) {
            case 0:
                this.dialog.loadGroupDetails();
                break;
            case 1:
                this.dialog.dismiss();
                break;
            default:
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.dialog), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SquadActionContinuation(this.dialog, null, (byte) 0));
                break;
        }
        return Unit.INSTANCE;
    }
    public final byte action;
}
