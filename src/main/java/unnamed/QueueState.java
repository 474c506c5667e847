/*
 * Holds an item list and two long counters, head and tail, which both start at zero.
 */
package unnamed;

import java.util.ArrayList;

public final class QueueState {
    public final ArrayList items;
    public long head;
    public long tail;

    public QueueState() {
        this.items = new ArrayList();
        this.head = 0L;
        this.tail = 0L;
    }
}
