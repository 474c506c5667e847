/*
 * A Runnable that resets AppLockSetupActivity's shared pinInput buffer and dot row between the
 * entry and confirmation rounds; kind decides whether the prompt text changes.
 */
package unnamed;

import android.view.View;

import com.melroza.gc365.databinding.ActivityAppLockBinding;
import com.melroza.gc365.ui.activities.AppLockSetupActivity;

/**
 * Delayed step of the PIN setup, picked by kind. Kind 0 clears the first entry's dots and asks for
 * the PIN again; kind 1 clears a mismatched confirmation and hides the error, keeping stage 2 so
 * the retry is compared with the same first entry.
 */
public final class PinStageRunnable implements Runnable {
    public final AppLockSetupActivity activity;
    public final ActivityAppLockBinding binding;
    public final byte kind;

    public PinStageRunnable(AppLockSetupActivity activity, ActivityAppLockBinding binding, byte kind) {
        this.activity = activity;
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Both kinds start from an empty buffer, so the next six digits form a fresh entry.
        activity.pinInput.setLength(0);
        activity.updatePinDots();
        // Only kind 0 moves the prompt to the confirm step; kind 1 keeps the confirmation prompt
        // already shown.
        if (kind == 0) {
            binding.tvLockPrompt.setText("Confirm your 6-digit PIN");
        }
        // INVISIBLE rather than GONE keeps the error line's space, so the layout does not jump
        // when it hides.
        binding.tvLockError.setVisibility(View.INVISIBLE);
    }
}
