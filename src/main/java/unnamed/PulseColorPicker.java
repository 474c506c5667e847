/*
 * A bottom sheet fragment whose initialColor and listener are public fields read in onViewCreated,
 * so they must be set before the view is created and later changes do not reach an open sheet. The
 * binding exists only between onCreateView and onDestroyView.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.melroza.gc365.R;
import com.melroza.gc365.databinding.BottomSheetPulseColorPickerBinding;

/**
 * Background colour picker of the text pulse composer. The grid of ThemeStyles.colorOptions marks
 * initialColor; a tapped colour goes to listener (through CaseDispatcher kind 14) and the sheet
 * closes.
 */
public final class PulseColorPicker extends BottomSheetDialogFragment {
    public BottomSheetPulseColorPickerBinding binding;
    public String initialColor = "";
    public TextPulseComposerCallback listener;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 0 is STYLE_NORMAL, combined with the app's bottom sheet overlay theme.
        setStyle(0, R.style.ThemeOverlay_App_BottomSheetDialog);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = BottomSheetPulseColorPickerBinding.inflate(layoutInflater, viewGroup, false);
        return this.binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared so the sheet holds no views after they are destroyed; binding is valid only from
        // onCreateView until here.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Five swatches per row.
        this.binding.rvColors.setLayoutManager(new GridLayoutManager(requireContext(), 5));
        // The adapter receives initialColor as it stands now; taps go to CaseDispatcher kind 14
        // bound to this sheet.
        this.binding.rvColors.setAdapter(new MultiTypeAdapter2(ThemeStyles.colorOptions, this.initialColor, new CaseDispatcher(this, (byte) 14)));
    }
}
