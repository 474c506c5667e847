/*
 * Kotlin no-argument function that dismisses the held DialogFragment and returns Unit. The kind
 * byte selects between two branches, but both dismiss and yield Unit, so kind does not change the
 * effect or the result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class DialogDismissAction implements Function0 {
    public final androidx.fragment.app.DialogFragment dialog;
    public final byte kind;

    public DialogDismissAction(androidx.fragment.app.DialogFragment dialog, byte kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {

        Unit unit = Unit.INSTANCE;
        androidx.fragment.app.DialogFragment dialog = this.dialog;

        return switch (kind) {
            case 0 -> {
                dialog.dismiss();
                yield unit;
            }


            default -> {
                dialog.dismiss();
                yield unit;
            }
        };
    }
}
