/*
 * Multimap whose values per key are ImmutableSets held in the inherited map. get returns the
 * stored set for a key, or the shared empty set when the key is absent. Both value-collection
 * accessors lazily create one SingleValueSet view over this map and cache it.
 */
package unnamed;

import java.util.Collection;

public class IndexedMultimap extends MultiMapHolder {
   /**
    * Transient, so after deserialization it is null and is rebuilt on the next access.
    */
   public transient SingleValueSet entriesView;
   public final transient ImmutableSet emptyCollection;

   public IndexedMultimap(BackingMap map, int size) {
      super(map, size);
      int zeroValue = ImmutableSet.ZERO_VALUE;
      this.emptyCollection = HashedImmutableSet.EMPTY;
   }

   @Override
   public final Collection createValues() {
      SingleValueSet view = this.entriesView;
      if (view == null) {
         view = new SingleValueSet(this);
         this.entriesView = view;
      }

      return view;
   }

   @Override
   public final ImmutableCollection entryCollection() {
      SingleValueSet view = this.entriesView;
      if (view == null) {
         view = new SingleValueSet(this);
         this.entriesView = view;
      }

      return view;
   }

   @Override
   public final Collection get(Object key) {
      // A missing key falls back to emptyCollection instead of null, so callers can iterate the
      // result directly.
      return (ImmutableSet)ImageLoader.firstNonNull((ImmutableSet)this.map.get(key), this.emptyCollection);
   }
}
