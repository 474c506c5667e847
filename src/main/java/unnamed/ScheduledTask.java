/*
 * Scheduled node that passes a long to its superclass and keeps a Runnable. run calls the
 * Runnable, and toString adds the Runnable to the superclass's string form.
 */
package unnamed;

public final class ScheduledTask extends ScheduledNode {
    public final Runnable task;

    public ScheduledTask(long j, Runnable runnable) {
        super(j);
        this.task = runnable;
    }

    @Override
    public final void run() {
        this.task.run();
    }

    @Override
    public final String toString() {
        return super.toString() + this.task;
    }
}
