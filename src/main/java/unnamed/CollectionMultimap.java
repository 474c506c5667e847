/*
 * Multimap base class that keeps each key's values in one collection stored in a backing map.
 * totalSize is updated on every successful put and reset by clear, so size() is constant time.
 * Subclasses supply the per-key collection through createCollection. The view returned by a, the
 * values view and the map view returned by b are each built on first request and cached in
 * superclass fields.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;
import java.util.Set;

public abstract class CollectionMultimap extends com.google.common.collect.a implements Multimap, Serializable {


    public final transient Map map;

    /**
     * Sum of the sizes of all per-key collections.
     */
    public transient int totalSize;

    public CollectionMultimap(Map map) {
        super(0);
        // The backing map must start empty because totalSize starts at zero.
        LifecycleScopes.checkArgument(map.isEmpty());
        this.map = map;
    }

    @Override
    public final Collection a() {
        Collection collection = this.c;
        if (collection != null) {
            return collection;
        }
        MapViewCollection view = new MapViewCollection(this, (byte) 0);
        this.c = view;
        return view;
    }

    @Override
    public final Map b() {
        Map map = this.f_2;
        if (map != null) {
            return map;
        }
        Map createAsMap = createAsMap();
        this.f_2 = createAsMap;
        return createAsMap;
    }

    public final void clear() {
        // Each collection is emptied before the map is cleared, because wrappers returned earlier
        // by get hold the collection itself and then see it empty.
        Iterator it = this.map.values().iterator();
        while (it.hasNext()) {
            ((Collection) it.next()).clear();
        }
        this.map.clear();
        this.totalSize = 0;
    }

    public Map createAsMap() {
        return new DescendingMapView(this, this.map);
    }

    public Set createKeySet() {
        return new KeySetView(this, this.map);
    }

    public abstract Collection createCollection();

    @Override
    public final List get(Object obj) {
        // An absent key gets a fresh empty collection that is not inserted into the map.
        Collection collection = (Collection) this.map.get(obj);
        if (collection == null) {
            collection = createCollection();
        }
        // get casts to List, so createCollection must return lists; any other collection type
        // throws ClassCastException here.
        List list = (List) collection;
        // The RandomAccess wrapper is chosen so the returned view still reports fast indexed
        // access when the underlying list supports it.
        if (list instanceof RandomAccess) {
            return new RandomAccessWrappedList(this, obj, list, null);
        }
        return new WrappedList(this, obj, list, null);
    }

    @Override
    public final boolean put(Object obj, Object obj2) {
        Map map = this.map;
        Collection collection = (Collection) map.get(obj);
        if (collection == null) {
            Collection createCollection = createCollection();
            // A key enters the map only after its first value is added. A new collection that
            // refuses its first add breaks the Collection contract, which is logged, and the key
            // is not stored.
            if (createCollection.add(obj2)) {
                this.totalSize++;
                map.put(obj, createCollection);
                return true;
            }
            Logger3.assertionFailed("New Collection violated the Collection spec");
            return false;
        } else if (!collection.add(obj2)) {
            return false;
        } else {
            this.totalSize++;
            return true;
        }
    }

    @Override
    public final int size() {
        return this.totalSize;
    }

    @Override
    public final Collection values() {
        Collection collection = this.e;
        if (collection != null) {
            return collection;
        }
        MapViewCollection view = new MapViewCollection(this, (byte) 1);
        this.e = view;
        return view;
    }
}
