/*
 * Key listener for a crop dialog: once the fragment is initialized, releasing the back key asks
 * the user to confirm discarding the crop, and the event is consumed.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.melroza.gc365.R;

public final class CropDiscardKeyListener implements DialogInterface.OnKeyListener {
    public final ImageCropperFragment fragment;

    public CropDiscardKeyListener(ImageCropperFragment imageCropperFragment) {
        this.fragment = imageCropperFragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // Key code 4 is KEYCODE_BACK and action 1 is ACTION_UP, so only the back release is
        // handled and every other key event falls through.
        if (i != 4 || keyEvent.getAction() != 1 || !this.fragment.initialized) {
            return false;
        }
        ErrorNotifier.showConfirmationDialog(this.fragment.requireContext(), "Discard crop?", "Your changes will be lost.", "Discard", "Keep Editing", R.drawable.ic_warning_amber, true, new DialogDismissAction(this.fragment, (byte) 1));
        return true;
    }
}
