/*
 * Inflates the VIP upgrade layout and gives each button a DonateDialogClickListener, kind 0 for
 * dismiss and kind 1 for subscribe.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.melroza.gc365.databinding.LayoutDialogVipUpgradeBinding;

/**
 * The VIP upgrade dialog: dismiss closes it, subscribe closes it and opens the VIP screen
 * (DonateCoffeeActivity), where the purchase happens.
 */
public final class DonateDialogFragment extends DialogFragment {
    public LayoutDialogVipUpgradeBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment adds the returned root to its container
        // itself.
        binding = LayoutDialogVipUpgradeBinding.inflate(inflater, container, false);
        binding.btnVipDismiss.setOnClickListener(new DonateDialogClickListener(this, (byte) 0));
        binding.btnVipSubscribe.setOnClickListener(new DonateDialogClickListener(this, (byte) 1));
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding once the view is destroyed keeps the fragment from holding the old
        // view tree; binding is valid only from onCreateView until here.
        binding = null;
    }
}
