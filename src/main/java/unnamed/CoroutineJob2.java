/*
 * A disposable handle that also exposes a parent Job and a cancelChild call.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

public interface CoroutineJob2 extends DisposableHandle {
    Job getParent();

    boolean cancelChild(Throwable th);
}
