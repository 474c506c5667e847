/*
 * One iterator class covering three walks chosen by kind: kind 0 walks the entries of an n0
 * owner's map e, kind 1 the keys from a supplied entry iterator, and kind 2 the values of one
 * collection held by a v0 owner. Kinds 0 and 1 remember the last returned element, so remove can
 * clear that key's values and subtract their count from the shared total h on a j0 map. Kind 2
 * checks before each step that the owner still holds the collection captured at construction.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class MultimapIterator implements Iterator {

	public final byte kind;
	public final Iterator iterator;
	public final Object owner;
	
    /**
     * Null means nothing is pending removal. Kind 0 stores the last entry's value collection here,
     * kind 1 the entry itself, and kind 2 the owner's collection d.
     */
    public Object currentCollection;

    public MultimapIterator(v0 owner) {
       this.kind = 2;
       this.owner = owner; 
       Collection collection = owner.d;
       this.currentCollection = collection;
       if (collection instanceof List) {
          this.iterator = ((List) collection).listIterator();
       } else {
          this.iterator = collection.iterator();
       }

    }

    public MultimapIterator(v0 owner, ListIterator iterator) {
       this.kind = 2;
       this.owner = owner;
       this.currentCollection = owner.d;
       this.iterator = iterator;
    }

    public MultimapIterator(n0 owner) {
       this.kind = 0;
       this.owner = owner;
       this.iterator = owner.e.entrySet().iterator();
    }

    public MultimapIterator(o0 owner, Iterator iterator) {
       this.kind = 1;
       this.owner = owner;
       this.iterator = iterator;
    }

	/**
	 * Runs owner.c() first, then calls f.q() when owner.d is no longer the same instance that was
	 * captured.
	 */
	public void checkForComodification() {
		v0 collectionOwner = (v0)this.owner;
		collectionOwner.c();
		if (collectionOwner.d != this.currentCollection)
		   f.q();

	}

    @Override
    public final boolean hasNext() {
		switch(this.kind) {
			case 0:
			   return this.iterator.hasNext();
			case 1:
			   return this.iterator.hasNext();
			default:
			   this.checkForComodification();
			   return this.iterator.hasNext();
		}
    }

    @Override
    public final Object next() {
       switch(this.kind) {
          case 0:
             Map.Entry entry = (Map.Entry)this.iterator.next();
             this.currentCollection = (Collection)entry.getValue();
             return ((n0)this.owner).a(entry);
          case 1:
             Map.Entry nextEntry = (Map.Entry)this.iterator.next();
             this.currentCollection = nextEntry;
             return nextEntry.getKey();
          default:
             this.checkForComodification();
             return this.iterator.next();
       }
    }

    @Override
    public final void remove() {
       switch(this.kind) {
          case 0: {
             boolean hasCurrent = false;
             if (this.currentCollection != null) {
                hasCurrent = true;
             }

             // hasCurrent is false before the first next and right after a remove, and ul.s
             // receives that flag together with the message.
             ul.s("no calls to next() since the last call to remove()", hasCurrent);
             this.iterator.remove();
             n0 entriesOwner = (n0)this.owner;
             j0 map = entriesOwner.f;
             int size = ((Collection)this.currentCollection).size();
             // Removing a key with 3 values lowers h by 3, and the values are then cleared.
             map.h -= size;
             ((Collection)this.currentCollection).clear();
             this.currentCollection = null;
             break;
          }
          case 1: {
             boolean hasCurrent = false;
             if (this.currentCollection != null) {
                hasCurrent = true;
             }

             ul.s("no calls to next() since the last call to remove()", hasCurrent);
             // The values are taken from the entry before it leaves the map.
             Collection values = (Collection)((Map.Entry)this.currentCollection).getValue();
             this.iterator.remove();
             o0 keysOwner = (o0)this.owner;
             j0 map = keysOwner.e;
             int size = values.size();
             map.h -= size;
             values.clear();
             this.currentCollection = null;
             break;
          }
          default: {
             this.iterator.remove();
             v0 collectionOwner = (v0)this.owner;
             // Removing a single value lowers h by one, and d() then runs on the owner.
             collectionOwner.g.h--;
             collectionOwner.d();
          }
       }
    }
	
}
