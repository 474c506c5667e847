/*
 * A bottom sheet with its own theme overlay that shows a priority badge and a submit button. The
 * view binding exists only between onCreateView and onDestroyView. A ChatRepository is created
 * from the context each time the view is created, and its badge value picks the badge text.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melroza.gc365.R;
import com.melroza.gc365.databinding.DialogPrioritySupportBinding;

import java.util.Objects;

public final class SupportDialogFragment extends BottomSheetDialogFragment {
    public DialogPrioritySupportBinding binding;
    public ChatRepository userSession;

    @Override
    public final int getTheme() {
        return R.style.ThemeOverlay_App_BottomSheetDialog;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = DialogPrioritySupportBinding.inflate(layoutInflater, viewGroup, false);
        return this.binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding drops the view references once the view is gone, so any use after
        // this point throws NullPointerException.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.userSession = new ChatRepository(Objects.requireNonNull(requireContext()));
        // Only the exact value "diamond" shows the diamond text; every other value shows the crown
        // text.
        this.binding.tvPriorityBadge.setText(this.userSession.getVipBadgeEmoji().equals("diamond") ? "💎 Priority" : "👑 Priority");
        this.binding.btnSubmitSupport.setOnClickListener(new ClickHandler(this, (byte) 17));
    }
}
