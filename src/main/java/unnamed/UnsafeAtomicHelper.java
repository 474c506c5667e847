/*
 * Performs atomic reads and writes on AbstractFuture and Waiter fields through sun.misc.Unsafe.
 * The static initialiser obtains Unsafe directly or, on a SecurityException, through a privileged
 * action. It then resolves object field offsets for three AbstractFuture slots and two Waiter
 * slots, and publishes UNSAFE last. casListeners, casValue and casWaiters compare-and-swap by
 * those offsets. clearListeners and clearWaiters use them to swap each list head for its NONE
 * sentinel and return the old head. putNext and putThread are plain stores.
 */
package unnamed;

import java.security.AccessController;
import java.security.PrivilegedActionException;

import sun.misc.Unsafe;

public final class UnsafeAtomicHelper extends ImageLoader {
    /**
     * These offsets are written once in the static initialiser and then read by every CAS and put
     * method.
     */
    public static long LISTENERS_OFFSET;
    public static long NEXT_OFFSET;
    public static long THREAD_OFFSET;
    public static Unsafe UNSAFE;
    public static long VALUE_OFFSET;
    public static long WAITERS_OFFSET;

    static {
        initialization:
        {
            Unsafe unsafe;
            try {
                unsafe = Unsafe.getUnsafe();
            } catch (SecurityException unused) {
                // Fall back to a privileged lookup when Unsafe is not directly accessible
                try {
                    // An UnsafeLookup action run with privileges supplies the instance when the
                    // direct call is refused.
                    unsafe = (Unsafe) AccessController.doPrivileged(new UnsafeLookup((byte) 0));
                } catch (PrivilegedActionException e) {
                    // A failed privileged lookup is reported with its underlying cause, and the
                    // labelled break skips offset resolution.
                    SplashExitConfig.throwRuntime("Could not initialize intrinsics", e.getCause());
                    break initialization;
                }
            }
            try {
                WAITERS_OFFSET = unsafe.objectFieldOffset(AbstractFuture.class.getDeclaredField(""));
                LISTENERS_OFFSET = unsafe.objectFieldOffset(AbstractFuture.class.getDeclaredField(""));
                VALUE_OFFSET = unsafe.objectFieldOffset(AbstractFuture.class.getDeclaredField(""));
                THREAD_OFFSET = unsafe.objectFieldOffset(Waiter.class.getDeclaredField(""));
                NEXT_OFFSET = unsafe.objectFieldOffset(Waiter.class.getDeclaredField(""));
                // UNSAFE is assigned only after all five offsets resolve, so any lookup failure
                // leaves it unset.
                UNSAFE = unsafe;
            } catch (NoSuchFieldException e2) {
                // A missing field is handed to Log2.rethrow, and UNSAFE stays unassigned.
                Log2.rethrow(e2);
            }
        }
    }

    /**
     * Reads the current head and returns it at once if it is already Listener.NONE. Otherwise it
     * swaps in NONE, rereading and retrying whenever another thread changed the head between the
     * read and the swap. The detached head is returned.
     */
    @Override
    public final Listener clearListeners(AbstractFuture abstractFuture) {
        Listener listener;
        do {
            listener = abstractFuture.listeners;
            if (Listener.NONE == listener) {
                return listener;
            }
        } while (!casListeners(abstractFuture, listener, Listener.NONE));
        return listener;
    }

    /**
     * Same loop as clearListeners, applied to the waiters slot with Waiter.NONE as the sentinel.
     */
    @Override
    public final Waiter clearWaiters(AbstractFuture abstractFuture) {
        Waiter waiter;
        do {
            waiter = abstractFuture.waiters;
            if (Waiter.NONE == waiter) {
                return waiter;
            }
        } while (!casWaiters(abstractFuture, waiter, Waiter.NONE));
        return waiter;
    }

    // Each CAS retries as long as the field still holds the expected value
    @Override
    public final boolean casListeners(AbstractFuture abstractFuture, Listener listener, Listener listener2) {
        // Returns false only once a reread shows the slot holds a different reference than
        // expected. The comparison uses identity (!=), not equals.
        while (true) {
            if (UNSAFE.compareAndSwapObject(abstractFuture, LISTENERS_OFFSET, listener, listener2)) {
                return true;
            }
            if (UNSAFE.getObject(abstractFuture, LISTENERS_OFFSET) != listener) {
                return false;
            }
        }
    }

    @Override
    public final boolean casValue(AbstractFuture abstractFuture, Object obj, Object obj2) {
        // For example, with an expected value of null this succeeds only while the value slot is
        // still null, and returns false once another object has been stored there.
        while (true) {
            if (UNSAFE.compareAndSwapObject(abstractFuture, VALUE_OFFSET, obj, obj2)) {
                return true;
            }
            if (UNSAFE.getObject(abstractFuture, VALUE_OFFSET) != obj) {
                return false;
            }
        }
    }

    @Override
    public final boolean casWaiters(AbstractFuture abstractFuture, Waiter waiter, Waiter waiter2) {
        while (true) {
            if (UNSAFE.compareAndSwapObject(abstractFuture, WAITERS_OFFSET, waiter, waiter2)) {
                return true;
            }
            if (UNSAFE.getObject(abstractFuture, WAITERS_OFFSET) != waiter) {
                return false;
            }
        }
    }

    @Override
    public final void putNext(Waiter waiter, Waiter waiter2) {
        // A plain field store, with no compare-and-swap.
        UNSAFE.putObject(waiter, NEXT_OFFSET, waiter2);
    }

    @Override
    public final void putThread(Waiter waiter, Thread thread) {
        UNSAFE.putObject(waiter, THREAD_OFFSET, thread);
    }
}
