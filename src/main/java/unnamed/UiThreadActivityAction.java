/*
 * When invoked, posts a DispatchTask built from the stored adapter, message and view holder to the
 * UI thread of its context.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import android.app.Activity;
import android.content.Context;

public final class UiThreadActivityAction implements Function0 {
    public final Context context;
    public final MessageAdapter model;
    public final String message;
    public final ReceivedMessageViewHolder launcher;

    public UiThreadActivityAction(Context context, MessageAdapter messages, String message, ReceivedMessageViewHolder launcher) {
        this.context = context;
        this.model = messages;
        this.message = message;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        Activity activity;
        // A context that is not an Activity has no UI-thread runner, so nothing is posted, yet
        // Unit is still returned.
        if (!(context instanceof Activity)) {
            activity = null;
        } else {
            activity = (Activity) context;
        }
        if (activity != null) {
            activity.runOnUiThread(new DispatchTask(model, message, launcher, (byte)14));
        }
        return Unit.INSTANCE;
    }

}
