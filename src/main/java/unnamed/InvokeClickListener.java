/*
 * A click listener that calls the stored action's invoke().
 */
package unnamed;

import android.view.View;

public final class InvokeClickListener implements View.OnClickListener
{
    public final byte kind;
    public final StartChatInvoker action;

    public InvokeClickListener(StartChatInvoker action, byte kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void onClick(final View view) {
        // Both branches make the same call, so each click invokes the action whatever kind is.
        switch (this.kind) {
            case 0:
            {
                this.action.invoke();

                return;
            }
            default:
            {
                this.action.invoke();

                return;
            }
        }
    }

}
