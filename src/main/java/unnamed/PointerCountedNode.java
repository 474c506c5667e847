/*
 * A list node that packs a pointer count and a cleaned-slot count into one int, changed atomically
 * through both a field updater and Unsafe on the same field. The node counts as removed once that
 * int equals getSegmentSize(), meaning no pointers and every slot cleaned, and a next node exists.
 * tryAcquirePointer refuses removed nodes, releasePointer reports removal, and markSlotCleaned
 * triggers remove().
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import sun.misc.Unsafe;

public abstract class PointerCountedNode extends ListNode implements BaseCallback {
    public final long segmentId;

    public static final AtomicIntegerFieldUpdater cleanedAndPointersUpdater = AtomicIntegerFieldUpdater.newUpdater(PointerCountedNode.class, "cleanedAndPointers$volatile");
    public static final long cleanedAndPointersOffset;

    static {
        try {
            cleanedAndPointersOffset = Unsafe2.INSTANCE.objectFieldOffset(PointerCountedNode.class.getDeclaredField("cleanedAndPointers$volatile"));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // High bits hold the pointer count (steps of 1 << 16), low bits the number of cleaned slots.
    private volatile int cleanedAndPointers$volatile;

    public PointerCountedNode(long segmentId, PointerCountedNode prev, int pointers) {
        super(prev);
        this.segmentId = segmentId;
        // Example: segment size 32 with one pointer starts at 65536; after 32 markSlotCleaned
        // calls the value is 65568, and releasePointer then drops it to 32, which matches the
        // size.
        this.cleanedAndPointers$volatile = pointers << 16;
    }

    public abstract int getSegmentSize();

    public abstract void handleCancelledCell(int i, ContextElementBase contextElementBase);

    @Override
    public final boolean isRemoved() {
        return Unsafe2.INSTANCE.getIntVolatile(this, cleanedAndPointersOffset) == getSegmentSize() && getNext() != null;
    }

    public final boolean releasePointer() {
        return cleanedAndPointersUpdater.addAndGet(this, -65536) == getSegmentSize() && getNext() != null;
    }

    public final void markSlotCleaned() {
        if (cleanedAndPointersUpdater.incrementAndGet(this) == getSegmentSize()) {
            remove();
        }
    }

    public final boolean tryAcquirePointer() {
        Unsafe unsafe = Unsafe2.INSTANCE;
        int v;
        do {
            v = unsafe.getIntVolatile(this, cleanedAndPointersOffset);
            if (v == getSegmentSize() && getNext() != null) {
                return false;
            }
        } while (!unsafe.compareAndSwapInt(this, cleanedAndPointersOffset, v, v + 65536));
        return true;
    }

    // Throws any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
