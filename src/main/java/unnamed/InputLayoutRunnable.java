/*
 * Runnable that holds a TextInputLayout and an action byte; run reads the layout and returns,
 * doing nothing more for any action value.
 */
package unnamed;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

public final class InputLayoutRunnable implements Runnable {
    public final byte action;
    public final TextInputLayout layout;

    public InputLayoutRunnable(TextInputLayout textInputLayout, byte b) {
        this.action = b;
        this.layout = textInputLayout;
    }

    @Override
    public final void run() {
        TextInputLayout textInputLayout = this.layout;
        // Both branches return straight away, so the action byte does not change what happens.
        switch (this.action) {
            case 0:
                return;
            default:
                return;
        }
    }
}
