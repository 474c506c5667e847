/*
 * get looks the key up in map g and returns the stored l21, or the shared b62.g instance when the
 * key is absent.
 */
package unnamed;

public abstract class ListValuesMultimap extends u21 implements ub1 {
	
	public ListValuesMultimap(g62 map, int size) {
		super(map, size);
    }

	@Override
	public final l21 get(Object key) {
      l21 values = (l21)this.g.get(key);
      if (values == null) {
         j21 emptyMarker = l21.d;
         values = b62.g;
      }

      return values;
   }

}
