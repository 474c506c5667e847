/*
 * Bridges platform inset dispatch to a WindowInsetsListener3. Incoming WindowInsets are wrapped as
 * an InsetsHolder for the view and handed to the listener. The holder it returns is converted back
 * for the platform.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

/**
 * Applies insets with custom listener.
 */
public final class InsetsApplier2 implements View.OnApplyWindowInsetsListener {
    public final View mView;
    public final WindowInsetsListener3 mListener;

    public InsetsApplier2(View view, WindowInsetsListener3 listener) {
        this.mView = view;
        this.mListener = listener;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        InsetsHolder compatInsets = InsetsHolder.fromWindowInsets(insets, v);
        InsetsHolder result = this.mListener.onApplyWindowInsets(v, compatInsets);
        return result.toWindowInsets();
    }
}
