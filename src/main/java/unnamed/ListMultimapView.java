/*
 * Multimap whose value collections are lists made by listSupplier. Its map and key-set views keep
 * the navigable or sorted features of the backing map.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Set;
import java.util.SortedMap;

public final class ListMultimapView extends CollectionMultimap {

  /**
   * Must be assigned before any value collection is created, because the constructor leaves it
   * null and createCollection dereferences it.
   */
  public transient ListSupplier listSupplier;

  public ListMultimapView(Map map) {
    super(map);
  }

  @Override
  public final Collection createCollection() {
    return (List) listSupplier.get();
  }

  @Override
  public final Map createAsMap() {
    Map map = backingMap;
    // NavigableMap is tested before SortedMap because every NavigableMap is also a SortedMap;
    // reversing the order would lose the navigable view.
    return map instanceof NavigableMap ? new WrappedNavigableMap(this, (NavigableMap) map) : map instanceof SortedMap ? new SortedMapView(this, (SortedMap) map) : new AsMapView(this, map);
  }

  @Override
  public final Set createKeySet() {
    Map map = backingMap;
    return map instanceof NavigableMap ? new NavigableKeySetView(this, (NavigableMap) map) : map instanceof SortedMap ? new SortedKeySetView(this, (SortedMap) map) : new KeySetView(this, map);
  }
}
