/*
 * Thread whose run() invokes the Kotlin function given at construction once, so start() runs it on
 * a new thread.
 */
package unnamed;

public final class InvokerThread extends Thread {
    public final kotlin.jvm.functions.Function0 task;

    public InvokerThread(kotlin.jvm.functions.Function0 task) {
        super();
        this.task = task;
    }

    @Override
    public final void run() {
        this.task.invoke();
    }
}
