/*
 * Plain holder pairing a handler with an observer; it has no behavior.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ObserverHandle {
    public Intrinsics handler;
    public Listener observer;
}
