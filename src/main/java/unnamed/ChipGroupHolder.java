/*
 * Exposes a Material ChipGroup through ChipGroupHost; the group is set once at construction.
 */
package unnamed;

import com.google.android.material.chip.ChipGroup;

public final class ChipGroupHolder implements ChipGroupHost {
   public final ChipGroup chipGroup;

   public ChipGroupHolder(ChipGroup chipGroup) {
      this.chipGroup = chipGroup;
   }
}
