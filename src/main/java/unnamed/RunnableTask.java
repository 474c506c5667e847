/*
 * Future that runs a wrapped Runnable. If the Runnable throws, it records the throwable as the
 * future's exception and then rethrows it to the caller.
 */
package unnamed;

public final class RunnableTask extends AbstractFuture implements Runnable {

  public final Runnable task;

  public RunnableTask(Runnable task) {
    // Rejects a null task with NullPointerException at construction.
    task.getClass();
    this.task = task;
  }

  @Override
  public final void run() {
    try {
      task.run();
    } catch (Throwable t) {
      setException(t);
      throw t;
    }
  }

  @Override
  public final String describe() {
    return "task=[" + task + "]";
  }
}
