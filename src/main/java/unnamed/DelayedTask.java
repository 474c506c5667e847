/*
 * Runnable task that carries its submission time and a BooleanFlag context into the scheduler base
 * class; run executes the wrapped runnable.
 */
package unnamed;

public final class DelayedTask extends TaskBase
{
    public final Runnable task;

    public DelayedTask(final Runnable task, final long submissionTime, final BooleanFlag booleanFlag) {
        super(submissionTime, booleanFlag);
        this.task = task;
    }

    @Override
    public final void run() {
        try {
            this.task.run();
        }
        finally {
            this.taskContext.getClass();
        }
    }

    @Override
    public final String toString() {
        final Runnable task = this.task;
        // Renders as Task[simple class name@hexAddress, submission time, context].
        return "Task[" + task.getClass().getSimpleName() + "@" + ImageLoader.hexAddress(task) + ", " + this.submissionTime + ", " + this.taskContext + "]";
    }
}
