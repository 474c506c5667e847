/*
 * A Runnable that works directly on AppLockActivity's fields: it empties the shared pinInput
 * buffer, redraws the dot row from it and clears isLocked, the flag that holds off key presses.
 */
package unnamed;

import com.melroza.gc365.ui.activities.AppLockActivity;

/**
 * Clears a wrongly entered PIN after the shake animation and unlocks the keypad again.
 */
public final class PinClearRunnable implements Runnable {
    public final AppLockActivity activity;
    public final byte kind;

    public PinClearRunnable(AppLockActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Kind 0 (the only one used): empty the input, drop the red error tint, accept keys again.
        this.activity.pinInput.setLength(0);
        this.activity.tintPinDots(false);
        this.activity.updatePinDots();
        // Reset last, so the next digit starts a new PIN from an empty buffer.
        this.activity.isLocked = false;
    }
}
