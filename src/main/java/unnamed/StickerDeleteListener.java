/*
 * Dialog click handler that deletes the offline sticker pack, shows an info toast, and then
 * redraws the storage status on a settings screen. It holds the StickerManager, a context, the
 * four views the redraw updates and the owning fragment, all fixed at construction.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.melroza.gc365.stickers.StickerManager;

public final class StickerDeleteListener implements DialogInterface.OnClickListener {

    public final Context context;
    public final TextView infoView;
    public final MaterialButton primaryButton;
    public final TextView secondaryView;
    public final MaterialButton secondaryButton;



    public final SettingsFragment owner;

    public final StickerManager stickerManager;

    public StickerDeleteListener(StickerManager stickerManager, Context context, TextView infoView, MaterialButton primaryButton, TextView secondaryView, MaterialButton secondaryButton, SettingsFragment settingsFragment) {
        this.stickerManager = stickerManager;
        this.context = context;
        this.infoView = infoView;
        this.primaryButton = primaryButton;
        this.secondaryView = secondaryView;
        this.secondaryButton = secondaryButton;
        this.owner = settingsFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The dialog is dismissed before deletion runs, so it closes even if deleteOfflinePack
        // throws.
        dialogInterface.dismiss();
        this.stickerManager.deleteOfflinePack();
        // The button index is not checked, so any button this listener is attached to triggers
        // deletion.
        ToastType toastType = ToastType.INFO;
        Context context = this.context;
        ErrorNotifier.showToast(context, "Stickers pack deleted. Storage freed.", toastType);

        var fragment = this.owner;

        // The status is redrawn after deletion so the views read the freed state. The views and
        // fragment are passed explicitly to the static method.
        SettingsFragment.updateStorageStatus(context, infoView, primaryButton, secondaryView, secondaryButton, fragment);
    }
}
