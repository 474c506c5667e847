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
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Country filter of the community feed. The first row ("All Countries", no code) clears the
 * filter; a tapped row goes to listener (CaseDispatcher kind 4) and closes the sheet. The search
 * field (TaggedTextWatcher kind 3) refills filteredCountries, the rows the adapter shows.
 */
public final class CountryFilterSheet extends BottomSheetDialogFragment {
    public DialogCountryCodePickerBinding binding;
    public CountryFilterListener listener;
    /** Every country the filter offers, built once. */
    public final List<CountryItem> countries = buildCountries();
    public ArrayList filteredCountries = new ArrayList();
    public RecyclerView.Adapter adapter;

    /** The ISO countries by English name, after the "All Countries" row. */
    private static List<CountryItem> buildCountries() {
        ArrayList<CountryItem> list = new ArrayList<>();
        for (String iso : Locale.getISOCountries()) {
            String name = new Locale("", iso).getDisplayCountry(Locale.ENGLISH);
            list.add(new CountryItem(name, iso, CountryData.getFlag(iso)));
        }
        Collections.sort(list, (a, b) -> a.name.compareToIgnoreCase(b.name));
        list.add(0, new CountryItem("All Countries", null, "\ud83c\udf0d"));
        return list;
    }

    /** The full list the search filters. */
    public final List<CountryItem> getCountries() {
        return this.countries;
    }

    @Override
    public final int getTheme() {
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
        ItemListAdapter listAdapter = new ItemListAdapter(this.countries, new CaseDispatcher(this, (byte) 4), (byte) 4);
        // The search writes into the list the adapter shows.
        this.filteredCountries = listAdapter.items;
        this.adapter = listAdapter;
        this.binding.rvCountries.setLayoutManager(new LinearLayoutManager(requireContext()));
        this.binding.rvCountries.setAdapter(listAdapter);
        this.binding.etCountrySearch.addTextChangedListener(new TaggedTextWatcher(this, (byte) 3));
        this.binding.btnCloseCountryPicker.setOnClickListener(v -> dismiss());
    }
}
