package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.databinding.ItemCountryCodeBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

/**
 * The country rows of a dial-code picker (kind 4). A tap hands the row's CountryItem to onPick;
 * filter narrows the shown rows by name or code.
 */
public final class ItemListAdapter extends RecyclerView.Adapter<CountryCodeViewHolder> {
    public final List allItems;
    public final ArrayList items;
    public final Function1 onPick;
    public final byte kind;

    public ItemListAdapter(List items, Function1 onPick, byte kind) {
        this.allItems = new ArrayList(items);
        this.items = new ArrayList(items);
        this.onPick = onPick;
        this.kind = kind;
    }

    /** Shows the rows whose name or code contains the query, ignoring case; blank shows all. */
    public final void filter(String query) {
        String q = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        items.clear();
        for (Object element : allItems) {
            CountryItem country = (CountryItem) element;
            if (q.isEmpty() || country.name.toLowerCase(Locale.ROOT).contains(q)
                    || (country.code != null && country.code.toLowerCase(Locale.ROOT).contains(q))) {
                items.add(country);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final CountryCodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CountryCodeViewHolder(ItemCountryCodeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public final void onBindViewHolder(CountryCodeViewHolder holder, int position) {
        CountryItem country = (CountryItem) items.get(position);
        holder.binding.tvCountryFlag.setText(country.flag);
        holder.binding.tvCountryName.setText(country.name);
        holder.binding.tvCountryDial.setText(country.code);
        holder.binding.getRoot().setOnClickListener(v -> onPick.invoke(country));
    }
}
