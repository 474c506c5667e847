package unnamed;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Buttons of the create-group sheet: 0 closes it, 1 and 2 pick the open or approval join mode,
 * 3 creates the group (PulseSuspendTask kind 8) once it has a name.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final byte kind;
    public final CreateGroupBottomSheet sheet;

    public ButtonClickListener(CreateGroupBottomSheet sheet, byte kind) {
        this.kind = kind;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        CreateGroupBottomSheet sheet = this.sheet;
        switch (this.kind) {
            case 0:
                sheet.dismiss();
                return;
            case 1:
                sheet.mode = "open";
                sheet.updateModeButtons();
                return;
            case 2:
                sheet.mode = "approval";
                sheet.updateModeButtons();
                return;
            default: {
                String name = sheet.binding.etGroupName.getText().toString().trim();
                if (name.isEmpty()) {
                    sheet.binding.etGroupName.setError("Squad name is required");
                    return;
                }
                sheet.binding.btnCreateGroup.setEnabled(false);
                sheet.binding.btnCreateGroup.setText("Creating...");
                String description = sheet.binding.etGroupDesc.getText().toString().trim();
                sheet.pendingJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(sheet), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (Function2) new PulseSuspendTask(sheet, name, description, (byte) 8));
            }
        }
    }
}
