package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Runs one action on click; the comment row's avatar, initial and name (kinds 0 to 2) all open
 * the commenter's profile through it.
 */
public final class SingleActionClickListener implements View.OnClickListener {
    public final Function0 action;
    public final byte kind;

    public SingleActionClickListener(Function0 action, byte kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.action.invoke();
    }
}
