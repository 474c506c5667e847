/*
 * Abstract source that reports whether it is attached and returns the item view for a position.
 */
package unnamed;

import android.view.View;

public abstract class ViewProvider {
   public abstract boolean isAttached();

   public abstract View getItemView(int position);
}
