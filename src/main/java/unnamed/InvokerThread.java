package unnamed;

/**
 * Runs the task's invoke once on this new thread.
 */
public final class InvokerThread extends Thread {
    public final ThunkFunction task;

    public InvokerThread(ThunkFunction task) {
        super();
        this.task = task;
    }

    @Override
    public final void run() {
        this.task.invoke();
    }
}
