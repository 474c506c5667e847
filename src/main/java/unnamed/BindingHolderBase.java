/*
 * Abstract base whose subclasses share one public ItemViewHolder binding.
 */
package unnamed;

public abstract class BindingHolderBase {

	  public ItemViewHolder binding;

}
