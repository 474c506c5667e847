package unnamed;

/**
 * Shared state and scope for the download worker.
 */
public abstract class DownloadScope {
    public static boolean isPaused;
    public static boolean isWorking;
    public static ForwardJob downloadJob;
    public static final TaskScope scope;

    static {
        TaskDispatcher dispatcher = TaskDispatchers.background;
        IndependentJob job = new IndependentJob();
        // An independent job keeps one failing child from cancelling the whole scope.
        scope = LifecycleScopes.create(TaskContexts.combine(dispatcher, job));
    }
}
