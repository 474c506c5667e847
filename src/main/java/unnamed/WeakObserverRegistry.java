/*
 * Keeps observers grouped under integer keys, holding each one only through a WeakReference.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;

public final class WeakObserverRegistry {
    public HashMap observers = new HashMap();

    public final void addObserver(int i, RegistryObserver observer) {
        HashMap hashMap = this.observers;
        // The int key is boxed to an Integer; the set for a key is created on first use.
        HashSet hashSet = (HashSet) hashMap.get(i);
        if (hashSet == null) {
            hashSet = new HashSet();
            hashMap.put(i, hashSet);
        }
        // WeakReference does not override equals, so adding the same observer twice stores two
        // separate entries.
        hashSet.add(new WeakReference(observer));
    }
}
