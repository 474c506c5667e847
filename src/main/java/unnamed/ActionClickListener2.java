/*
 * Click listener that runs its stored no-argument function once per click; the kind byte only
 * picks a switch branch, and both branches call the function the same way.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import android.view.View;

public final class ActionClickListener2 implements View.OnClickListener {
    public final byte kind;
    public final Function0 action;

    public ActionClickListener2(Function0 action, byte b) {
        this.kind = b;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        byte b = kind;
        Function0 unitAction = action;
        switch (b) {
            case 0:
                unitAction.invoke();
                return;
            default:
                unitAction.invoke();
                return;
        }
    }
}
