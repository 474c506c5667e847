/*
 * Holds the state shared by iterators over a MapStore. nextIndex is the next slot to visit,
 * lastReturned is the last slot handed out or -1, and expectedModCount is the MapStore modCount
 * seen at the last sync. advanceToNextValid skips slots whose presenceArray entry is negative.
 * remove deletes lastReturned and then resyncs expectedModCount.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class BaseMapIterator {
    public int nextIndex;
    public int lastReturned;
    public int expectedModCount;
    public Object map;

    public BaseMapIterator() {
        // Creates MainComponent.defaultInstance only if none exists yet.
        if (MainComponent.defaultInstance == null) {
            MainComponent.defaultInstance = new MainComponent();
        }
    }

    /**
     * Reads map as a ByteBuffer: returns the short at offset lastReturned + i when i is below
     * expectedModCount, and 0 otherwise.
     */
    public int readShort(int i) {
        return i < this.expectedModCount ? ((ByteBuffer) this.map).getShort(this.lastReturned + i) : 0;
    }

    public void checkForComodification() {
        if (((MapStore) this.map).modCount == this.expectedModCount) {
            return;
        }
        Logger3.concurrentModification();
    }

    public void advanceToNextValid() {
        while (true) {
            int i = this.nextIndex;
            MapStore mapStore = (MapStore) this.map;
            if (i >= mapStore.length || mapStore.presenceArray[i] >= 0) {
                return;
            } else {
                this.nextIndex = i + 1;
            }
        }
    }

    public boolean hasNext() {
        return this.nextIndex < ((MapStore) this.map).length;
    }

    public void remove() {
        MapStore mapStore = (MapStore) this.map;
        checkForComodification();
        if (this.lastReturned != -1) {
            mapStore.checkIsMutable();
            mapStore.removeEntryAt(this.lastReturned);
            this.lastReturned = -1;
            this.expectedModCount = mapStore.modCount;
            return;
        }
        Logger3.illegalState("Call next() before removing element from the iterator.");
    }

    public BaseMapIterator(int i) {
    }
}
