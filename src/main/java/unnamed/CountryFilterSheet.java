/*
 * Bottom sheet fragment whose view is inflated in onCreateView and wired in onViewCreated. The
 * adapter and the search watcher share one mutable list, filteredCountries. The watcher changes
 * what is shown by rewriting that list in place, while the lazy countries list stays the full
 * source. A pick is routed through a dispatcher that holds this sheet.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.melroza.gc365.R;
import com.melroza.gc365.databinding.DialogCountryCodePickerBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Country filter of the community feed. The first row ("All Countries", no code) clears the
 * filter; a tapped row goes to listener (CaseDispatcher kind 4) and closes the sheet. The search
 * field (TaggedTextWatcher kind 3) refills filteredCountries, the rows the adapter shows.
 */
public final class CountryFilterSheet extends BottomSheetDialogFragment {
    /**
     * Set in onCreateView, so reading it before then gives null.
     */
    public DialogCountryCodePickerBinding binding;
    public CountryFilterListener listener;
    /** Every country the filter offers ("All Countries" first), built once (SingletonProvider kind 7). */
    public final Lazy countries = LazyKt.lazy(new SingletonProvider((byte) 7));
    /**
     * Not reassigned in this class; replacing it would leave the adapter showing the old list.
     */
    public ArrayList filteredCountries = new ArrayList();
    public RecyclerView.Adapter adapter;

    /** The full list the search filters. */
    public final List<CountryItem> getCountries() {
        // Unchecked cast. The first call builds the list, and later calls return the same
        // instance.
        return (List<CountryItem>) this.countries.getValue();
    }

    @Override
    public final int getTheme() {
        // Returning the overlay theme here styles the dialog the sheet runs in.
        return R.style.ThemeOverlay_App_BottomSheetDialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DialogCountryCodePickerBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The search writes into the list the adapter shows (MultiTypeAdapter3 kind 5).
        this.filteredCountries.addAll(getCountries());
        this.adapter = new MultiTypeAdapter3(this.filteredCountries, new CaseDispatcher(this, (byte) 4), (byte) 5);
        this.binding.rvCountries.setLayoutManager(new LinearLayoutManager(requireContext()));
        this.binding.rvCountries.setAdapter(this.adapter);
        this.binding.etCountrySearch.addTextChangedListener(new TaggedTextWatcher(this, (byte) 3));
        // Plain dismiss, so no pick is reported.
        this.binding.btnCloseCountryPicker.setOnClickListener(v -> dismiss());
    }
}
