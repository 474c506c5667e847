/*
 * Lifecycle contract for a cancellable unit of work, covering start, cancellation with a reason,
 * waiting, parent-child links and completion callbacks that can be removed through the returned
 * handles.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function1;

public interface Job extends ContextElement {
    void cancel(CancellationException cancellationException);

    CancellationException getCancellationException();

    CoroutineJob2 attachChild(CoroutineJob child);

    DisposableHandle invokeOnCompletion(Function1 function1);

    DisposableHandle invokeOnCompletion(boolean z, boolean z2, JobNode jobNode);

    boolean isActive();

    Object join(TtsSpeakJob continuation);

    boolean start();
}
