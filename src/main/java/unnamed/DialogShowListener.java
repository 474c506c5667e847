/*
 * Runs once the bottom sheet dialog is shown: it looks up the Material sheet container, clears its
 * background, expands it and attaches AiCallSetupSheetCallback with the distance between full
 * height and peek height.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.melroza.gc365.R;
import com.melroza.gc365.util.AiCallSetupSheetCallback;

/**
 * Opens the AI call setup sheet fully expanded, with the default sheet background cleared so the
 * layout's own background shows through; AiCallSetupSheetCallback keeps its start bar in view.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final BottomSheetDialog dialog;
    public final Context context;

    public DialogShowListener(BottomSheetDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // findViewById returns null if the layout has no sheet container; the sheet is then left
        // as the library drew it.
        View sheet = this.dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (sheet != null) {
            sheet.setBackground(null);
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(sheet);
            // The offset passed below is read here, in onShow: a 900 px sheet with a 300 px peek
            // gives 600, and a sheet no taller than its peek gives 0.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            // The start button's bar stays on screen while the sheet is dragged down.
            behavior.addBottomSheetCallback(new AiCallSetupSheetCallback(this.dialog.findViewById(R.id.layoutBottomActionAiCall),
                    Math.max(0, sheet.getHeight() - behavior.getPeekHeight())));
        }
    }
}
