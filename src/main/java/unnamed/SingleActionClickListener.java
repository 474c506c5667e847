package unnamed;

import android.view.View;

public final class SingleActionClickListener implements View.OnClickListener {
    public final Callback2 action;
    public final byte actionId;

    public SingleActionClickListener(Callback2 callback2, byte b) {
        this.actionId = b;
        this.action = callback2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        byte b = this.actionId;
        Callback2 callback2 = this.action;
        // Every id invokes the same action with no arguments, so actionId does not change
        // behaviour here.
        switch (b) {
            case 0:
                callback2.invoke();
                return;
            case 1:
                callback2.invoke();
                return;
            default:
                callback2.invoke();
                return;
        }
    }
}
