/*
 * Bottom sheet that lists ThemeStyles.fontOptions in a vertical RecyclerView, with a
 * CaseDispatcher wrapping this fragment as the adapter's handler. The view binding is created in
 * onCreateView, used in onViewCreated and cleared in onDestroyView, so it is only valid between
 * those calls.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.melroza.gc365.R;
import com.melroza.gc365.databinding.BottomSheetPulseFontPickerBinding;

import java.util.List;

public final class FontPickerSheet extends BottomSheetDialogFragment {
    public BottomSheetPulseFontPickerBinding binding;
    public TextPulseComposerCallback fontSelection;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 0 is STYLE_NORMAL; only the theme overlay changes the sheet's look.
        setStyle(0, R.style.ThemeOverlay_App_BottomSheetDialog);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        layoutInflater.getClass();
        // Inflated without attaching; the fragment framework attaches the returned root.
        this.binding = BottomSheetPulseFontPickerBinding.inflate(layoutInflater, viewGroup, false);
        BottomSheetPulseFontPickerBinding binding = this.binding;
        binding.getClass();
        LinearLayout root = binding.getRoot();
        root.getClass();
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the destroyed view hierarchy be collected while the fragment
        // object lives on.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        super.onViewCreated(view, bundle);
        List list = ThemeStyles.fontOptions;
        BottomSheetPulseFontPickerBinding binding = this.binding;
        binding.getClass();
        binding.rvFonts.setLayoutManager(new LinearLayoutManager(requireContext()));
        BottomSheetPulseFontPickerBinding binding2 = this.binding;
        binding2.getClass();
        // The CaseDispatcher holds this fragment, so item clicks are routed back through the
        // sheet.
        binding2.rvFonts.setAdapter(new MultiTypeAdapter3(list, new CaseDispatcher(this, (byte) 15)));
    }
}
