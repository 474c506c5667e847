package unnamed;

import com.melroza.gc365.ui.activities.CallActivity;

/**
 * Kind 0 opens the switch-call dialog; any other kind starts the assistant with the query and
 * recipient.
 */
public final class CallActivityRunnable implements Runnable {
    public final byte kind;
    public final CallActivity activity;
    public final String query;

    public CallActivityRunnable(CallActivity callActivity, String str, byte kind) {
        this.kind = kind;
        this.activity = callActivity;
        this.query = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                CallActivity callActivity = this.activity;
                String str = this.query;
                callActivity.showSwitchCallDialog(str);
                return;
            default:
                CallActivity callActivity2 = this.activity;
                callActivity2.startAiAssistant(this.query, callActivity2.recipientName, callActivity2.recipientInfo);
                return;
        }
    }
}
