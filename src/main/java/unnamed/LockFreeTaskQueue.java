/*
 * Concurrent task queue built on a chain of TaskSegment objects. The current segment is held in a
 * volatile field that is read and replaced through Unsafe. Adding, taking and closing each read
 * the current segment and try the operation there. When the segment signals it can no longer
 * serve, the field is advanced to the segment's successor and the operation is retried. The queue
 * starts with one fresh segment.
 */
package unnamed;

import sun.misc.Unsafe;

public class LockFreeTaskQueue {
    public static final long curOffset;
    private volatile Object _cur$volatile = new TaskSegment(8, false);

    public final boolean addTask(Runnable runnable) {
        while (true) {
            TaskSegment taskSegment = (TaskSegment)Unsafe2.unsafe.getObjectVolatile(this, curOffset);
            // 0: added, 1: move on to the next segment and retry, 2: rejected
            switch (taskSegment.add(runnable)) {
                case 0: {
                    return true;
                }
                case 1: {
                    TaskSegment taskSegment2 = taskSegment.next();
                    Unsafe unsafe;
                    do {
                        unsafe = Unsafe2.unsafe;
                    } while (!unsafe.compareAndSwapObject(this, curOffset, taskSegment, taskSegment2) && unsafe.getObjectVolatile(this, curOffset) == taskSegment);
                    break;
                }
                case 2: {
                    // Result 2 ends the attempt with false and no retry.
                    return false;
                }
            }
        }
    }

    public final void close() {
        while (true) {
            TaskSegment taskSegment = (TaskSegment)Unsafe2.unsafe.getObjectVolatile(this, curOffset);
            // A true result ends the loop. Otherwise the same advance to the successor is made,
            // and the next segment is tried.
            if (taskSegment.close()) {
                return;
            }
            TaskSegment taskSegment2 = taskSegment.next();
            while (!Unsafe2.unsafe.compareAndSwapObject(this, curOffset, taskSegment, taskSegment2)
                    && Unsafe2.unsafe.getObjectVolatile(this, curOffset) == taskSegment) {}
        }
    }

    public final int size() {
        TaskSegment taskSegment = (TaskSegment)Unsafe2.unsafe.getObjectVolatile(this, curOffset);
        // getClass is called only to force a null check on the segment.
        taskSegment.getClass();
        long state = Unsafe2.unsafe.getLongVolatile(taskSegment, TaskSegment.stateOffset);
        // two 30-bit indices are packed into the state word
        return ((int)((state & 0xFFFFFFFC0000000L) >> 30) - (int)(state & 0x3FFFFFFFL)) & 0x3FFFFFFF;
    }

    public final Object takeTask() {
        while (true) {
            TaskSegment taskSegment = (TaskSegment)Unsafe2.unsafe.getObjectVolatile(this, curOffset);
            Object object = taskSegment.poll();
            // FROZEN is a sentinel meaning this segment is sealed and the take must move to the
            // next one. Any other result is returned as is.
            if (object != TaskSegment.FROZEN) {
                return object;
            }
            TaskSegment taskSegment2 = taskSegment.next();
            while (!Unsafe2.unsafe.compareAndSwapObject(this, curOffset, taskSegment, taskSegment2)
                    && Unsafe2.unsafe.getObjectVolatile(this, curOffset) == taskSegment) {}
        }
    }

    static {
        try {
            // The field offset is resolved once, when the class loads. A failure is rethrown
            // unchecked, so class initialization fails.
            curOffset = Unsafe2.unsafe.objectFieldOffset(LockFreeTaskQueue.class.getDeclaredField("_cur$volatile"));
        }
        catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * The unchecked cast lets any Throwable, checked or not, be thrown without being declared. The
     * method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
