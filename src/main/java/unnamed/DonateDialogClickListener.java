/*
 * Click handler for the donate dialog whose kind byte picks the action: kind 0 only dismisses the
 * dialog, and any other kind dismisses it and then starts DonateCoffeeActivity from the fragment's
 * context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.melroza.gc365.ui.activities.DonateCoffeeActivity;

public final class DonateDialogClickListener implements View.OnClickListener {
    public final byte kind;
    public final DonateDialogFragment dialog;

    public DonateDialogClickListener(DonateDialogFragment donateDialogFragment, byte kind) {
        this.kind = kind;
        this.dialog = donateDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        DonateDialogFragment donateDialogFragment = this.dialog;
        switch (this.kind) {
            case 0:
                donateDialogFragment.dismiss();
                return;
            default:
                donateDialogFragment.dismiss();
                // requireContext is read after dismiss, and it throws if the fragment is no longer
                // attached at this point.
                donateDialogFragment.startActivity(new Intent(donateDialogFragment.requireContext(), DonateCoffeeActivity.class));
                return;
        }
    }
}
