/*
 * Handles a tap on an add-on entry in settings, where kind picks the offline stickers pack (0) or
 * the voice model (any other value). Each tap first checks whether the add-on is already present.
 * If it is, the tap asks for confirmation and hands deletion to a delete listener. If not, it
 * shows a non-cancelable progress dialog and launches a download coroutine on the main dispatcher.
 * The title, subtitle, action and cancel views and the SettingsFragment are only passed through to
 * the delete listeners and to AddonStateCallback.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.melroza.gc365.R;
import com.melroza.gc365.stickers.StickerManager;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.appcompat.app.AlertDialog;
import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddonDialogClickListener implements View.OnClickListener {
    // 0 handles the stickers pack, any other value the voice model.
    public final byte kind;
    public final Context context;
    public final TextView titleView;
    public final MaterialButton actionButton;
    public final TextView subtitleView;
    public final MaterialButton cancelButton;
    public final SettingsFragment listener;

    public AddonDialogClickListener(Context context, TextView textView, MaterialButton materialButton, TextView textView2, MaterialButton materialButton2, SettingsFragment settingsFragment, byte b) {
        this.kind = b;
        this.context = context;
        this.titleView = textView;
        this.actionButton = materialButton;
        this.subtitleView = textView2;
        this.cancelButton = materialButton2;
        this.listener = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        Object dialogContext;
        TextView titleView;
        MaterialButton actionButton;
        TextView subtitleView;
        MaterialButton cancelButton;
        SettingsFragment settingsFragment;
        switch (this.kind) {
            case 0:
                // StickerManager is fetched through Companion.getInstance for this context, and
                // its downloaded flag decides between deleting and downloading.
                StickerManager stickerManager = StickerManager.Companion.getInstance(this.context);
                boolean isOfflinePackDownloaded = stickerManager.isOfflinePackDownloaded();
                dialogContext = this.context;
                titleView = this.titleView;
                actionButton = this.actionButton;
                subtitleView = this.subtitleView;
                cancelButton = this.cancelButton;
                settingsFragment = this.listener;
                if (isOfflinePackDownloaded) {
                    // The confirmation's Delete button runs StickerDeleteListener with the manager
                    // and the row views. Cancel has a null listener, so it only closes the dialog,
                    // and nothing changes until Delete is pressed.
                    new AlertDialog.Builder((Context) dialogContext).setTitle("Delete Stickers Pack?").setMessage("This will free up ~64 MB of storage. Stickers will continue streaming on-demand from the cloud.").setPositiveButton("Delete", new StickerDeleteListener(stickerManager, (Context) dialogContext, titleView, actionButton, subtitleView, cancelButton, settingsFragment)).setNegativeButton("Cancel", null).show();
                    return;
                }
                // The shared sticker download path is used with an AddonStateCallback of kind 1 as
                // the result function, while the voice branch below builds one of kind 0.
                startStickerDownload((Context) dialogContext, new AddonStateCallback((Context) dialogContext, titleView, actionButton, subtitleView, cancelButton, settingsFragment, (byte) 1));
                return;
            default:
                // The readiness flag comes from ErrorNotifier.isModelReady: true leads to the
                // delete confirmation and false to the download.
                boolean isModelReady = ErrorNotifier.isModelReady(this.context);
                dialogContext = this.context;
                titleView = this.titleView;
                actionButton = this.actionButton;
                subtitleView = this.subtitleView;
                cancelButton = this.cancelButton;
                settingsFragment = this.listener;
                if (isModelReady) {
                    // This mirrors the sticker branch, with DialogClickHandler2 running the
                    // deletion when Delete is pressed and Cancel only closing the dialog.
                    new AlertDialog.Builder((Context) dialogContext).setTitle("Delete Voice AI Model?").setMessage("This will free up ~21 MB of storage. The app will smoothly use Native Resident System TTS.").setPositiveButton("Delete", new DialogClickHandler2((Context) dialogContext, titleView, actionButton, subtitleView, cancelButton, settingsFragment)).setNegativeButton("Cancel", null).show();
                    return;
                }
                AddonStateCallback stateCallback = new AddonStateCallback((Context) dialogContext, titleView, actionButton, subtitleView, cancelButton, settingsFragment, (byte) 0);
                // The voice download repeats the progress dialog setup of startStickerDownload and
                // differs only in its texts and in the coroutine it launches.
                View dialogView = LayoutInflater.from((Context) dialogContext).inflate(R.layout.dialog_addon_download_progress, null);
                TextView titleText = (TextView) dialogView.findViewById(R.id.tvDownloadTitle);
                TextView subtitleText = (TextView) dialogView.findViewById(R.id.tvDownloadSubtitle);
                ProgressBar progressBar = (ProgressBar) dialogView.findViewById(R.id.pbDownloadProgress);
                TextView percentText = (TextView) dialogView.findViewById(R.id.tvDownloadPercent);
                titleText.setText("Downloading Voice AI Model");
                subtitleText.setText("Downloading Piper neural model (~21 MB)...");
                // setCancelable(false) stops back presses and outside taps from closing the dialog
                // while the download runs, and the dialog itself is handed to the coroutine.
                AlertDialog dialog = new AlertDialog.Builder((Context) dialogContext).setView(dialogView).setCancelable(false).create();
                Window window = dialog.getWindow();
                if (window != null) {
                    // getWindow can return null, so the default window background is replaced with
                    // a ColorDrawable of color 0 only when a window exists.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }
                dialog.show();
                // A fresh CoroutineScope on the main dispatcher is made for this download alone.
                // SetupFlowCoroutine receives the context, the dialog, the state callback, and the
                // progress bar, percent and subtitle views.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetupFlowCoroutine((Context) dialogContext, dialog, stateCallback, progressBar, percentText, subtitleText, null));
                return;
        }
    }
    /**
     * Shows the add-on download progress dialog for the offline stickers pack and downloads it on
     * the main dispatcher; onResult gets true or false once the dialog is dismissed.
     */
    public static void startStickerDownload(Context context, Function1<? super Boolean, Unit> onResult) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_addon_download_progress, null);
        TextView titleText = (TextView) dialogView.findViewById(R.id.tvDownloadTitle);
        TextView subtitleText = (TextView) dialogView.findViewById(R.id.tvDownloadSubtitle);
        ProgressBar progressBar = (ProgressBar) dialogView.findViewById(R.id.pbDownloadProgress);
        TextView percentText = (TextView) dialogView.findViewById(R.id.tvDownloadPercent);
        titleText.setText("Downloading Stickers Pack");
        subtitleText.setText("Downloading offline stickers (~64 MB)...");
        // As in the voice branch of onClick, the dialog is non-cancelable, so only code holding
        // the dialog can close it.
        AlertDialog dialog = new AlertDialog.Builder(context).setView(dialogView).setCancelable(false).create();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        dialog.show();
        // The lambda ignores its scope argument and forwards the continuation to downloadStickers
        // together with the dialog, the result function and the progress views.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, cont) -> StickerDownloadCoroutineKt.downloadStickers(context, dialog, onResult, progressBar, percentText, subtitleText, cont));
    }
}
