package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Apply (tag 0) and Done (tag 1) buttons of the crop screen: both run the shared crop action.
 */
public final class CropActionClickListener implements View.OnClickListener {
    public final Function0 action;
    public final byte kind;

    public CropActionClickListener(Function0 action, byte kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.action.invoke();
    }
}
