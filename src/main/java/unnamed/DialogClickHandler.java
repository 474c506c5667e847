/*
 * Dialog button listener whose action depends on the mode byte: mode 0 finishes this activity and
 * every activity below it in the task, mode 1 resumes playback in a PulseViewerActivity, and any
 * other mode shows a success toast. The dialog and which arguments are ignored. The context must
 * be of the type its mode casts to.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.melroza.gc365.ui.activities.PulseViewerActivity;

public final class DialogClickHandler implements DialogInterface.OnClickListener {

    public final byte mode;
    public final Context context;

    public DialogClickHandler(Context context, byte mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        byte mode = this.mode;
        Context context = this.context;
        switch (mode) {
            case 0:
                ((Activity) context).finishAffinity();
                return;
            case 1:
                PulseViewerActivity activity = (PulseViewerActivity) context;
                activity.resumePlayback();
                return;
            default:
                ErrorNotifier.showToast(context, "AI context memory reset successfully \uD83E\uDDF9", ToastType.SUCCESS);
                return;
        }
    }
}
