/*
 * Collects five circularextent theme attribute ids, in a fixed order, into one static array.
 */
package unnamed;

import com.melroza.gc365.R;

public abstract class ThemeAttrs2 {
   public static final int[] attrIds;

   static {
      attrIds = new int[]{R.attr.circularextent_min_width, R.attr.circularextent_min_height, R.attr.circularextent_width, R.attr.circularextent_gravity, R.attr.circularextent_gap};
   }
}
