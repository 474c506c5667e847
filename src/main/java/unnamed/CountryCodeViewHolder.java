/*
 * RecyclerView holder for one country-code row; it keeps the row's binding, whose root becomes the
 * holder's item view.
 */
package unnamed;

import com.melroza.gc365.databinding.ItemCountryCodeBinding;

public final class CountryCodeViewHolder
    extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
  public final ItemCountryCodeBinding binding;

  public CountryCodeViewHolder(ItemCountryCodeBinding binding) {
    super(binding.getRoot());
    this.binding = binding;
  }
}
