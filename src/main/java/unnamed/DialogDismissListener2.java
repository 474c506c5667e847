/*
 * Calls resumePlayback on the held PulseViewerActivity when its dialog is cancelled; a dialog
 * dismissed without being cancelled never reaches this listener.
 */
package unnamed;

import android.content.DialogInterface;

import com.melroza.gc365.ui.activities.PulseViewerActivity;

public final class DialogDismissListener2 implements DialogInterface.OnCancelListener {
   public final PulseViewerActivity activity;

    public DialogDismissListener2(PulseViewerActivity activity) {
      this.activity = activity;
   }

    @Override
    public final void onCancel(DialogInterface dialog) {
        PulseViewerActivity viewer = this.activity;
        viewer.resumePlayback();
    }
}
