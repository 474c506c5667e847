package unnamed;

import android.view.View;

public final class ActionClickListener2 implements View.OnClickListener {
    public final byte kind;
    public final UnitAction action;

    /**
     * kind is stored but every value leads to the same single invoke of action.
     */
    public ActionClickListener2(UnitAction action, byte b) {
        this.kind = b;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        byte b = kind;
        UnitAction unitAction = action;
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
