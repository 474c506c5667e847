/*
 * Shared download state: pause and working flags, the current download job, and a coroutine scope
 * on the IO dispatcher. The scope is backed by a supervisor job, so one failing child does not
 * cancel its siblings or the scope.
 */
package unnamed;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

public abstract class DownloadScope {
    public static boolean isPaused;
    public static boolean isWorking;
    public static Job downloadJob;
    public static final CoroutineScope scope;

    static {
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        scope = CoroutineScopeKt.CoroutineScope(dispatcher.plus(job));
    }
}
