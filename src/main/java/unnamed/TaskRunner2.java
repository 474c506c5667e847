/*
 * Schedules tasks from many task queues onto a shared thread pool. wait() and notify() are called
 * on this object, so callers of nextTask and scheduleQueue must hold its lock. A queue sits in
 * idleQueues while it has pending tasks and none running, and in activeQueues while one of its
 * tasks runs, so a queue runs at most one task at a time. Workers take a due head task from
 * nextTask(), run it through runTask(), and finishTask() then reschedules it or returns the queue
 * to the idle list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

public final class TaskRunner2 {
    public static final Logger LOGGER;
    public static final TaskRunner2 INSTANCE;
    public boolean waiting;
    public long nextWakeTime;
    public final RefreshTask runnableTask;
    public final TypefaceHolder backend;
    public int nextQueueId;
    public final ArrayList activeQueues;
    public final ArrayList idleQueues;

    static {
        StringBuilder builder = new StringBuilder();
        String threadName = StringFormatter3.appendAndBuild(Util2.clientName, " TaskRunner", builder);
        NamedThreadFactory2 threadFactory = new NamedThreadFactory2(threadName, true);
        TypefaceHolder holder = new TypefaceHolder();
        SynchronousQueue<Runnable> queue = new SynchronousQueue<>();
        TimeUnit unit = TimeUnit.SECONDS;
        // No core threads, an unbounded maximum and a SynchronousQueue mean each execute() hands
        // the runnable to an idle pool thread or starts a new one. Threads idle for 60 seconds
        // end.
        holder.executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, unit, queue, threadFactory);
        INSTANCE = new TaskRunner2(holder);
        Logger logger = Logger.getLogger(TaskRunner2.class.getName());
        logger.getClass();
        LOGGER = logger;
    }

    public TaskRunner2(TypefaceHolder backend) {
        super();
        this.backend = backend;
        // Queue ids start at 10000 and are handed out in order by newQueue().
        this.nextQueueId = 10000;
        this.activeQueues = new ArrayList<>();
        this.idleQueues = new ArrayList<>();
        this.runnableTask = new RefreshTask(this, (byte) 24);
    }

    public final void finishTask(TaskInterface task, long delayNanos) {
        byte[] emptyBytes = Util2.EMPTY_BYTES;
        TaskQueue queue = task.queue;
        // The finished task must be the one recorded as running on its queue. Otherwise
        // Logger3.error is called and no state changes.
        if (queue.correspondingQueue == task) {
            boolean wasRunning = queue.wasRunning;
            queue.wasRunning = false;
            queue.correspondingQueue = null;
            this.activeQueues.remove(queue);
            // The task is rescheduled after delayNanos only when it asked for a rerun (not -1),
            // the queue's wasRunning flag was clear, and the queue isn't cancelled.
            if (delayNanos != -1L && !wasRunning && !queue.cancelled) {
                queue.reportTask(task, delayNanos, true);
            }
            // The queue goes back on the idle list only if it still has tasks.
            if (!queue.tasks.isEmpty()) {
                this.idleQueues.add(queue);
            }
            return;
        }

        Logger3.error("Check failed.");
    }

    public final TaskInterface nextTask() {
        byte[] emptyBytes = Util2.EMPTY_BYTES;
        while (true) {
            ArrayList idleQueues = this.idleQueues;
            if (idleQueues.isEmpty()) {
                return null;
            }

            long now = System.nanoTime();
            int size = idleQueues.size();
            long minDelayNanos = Long.MAX_VALUE;
            int index = 0;
            TaskInterface readyTask = null;
            boolean multipleReady = false;
            while (index < size) {
                Object candidate = idleQueues.get(index);
                index++;
                // Only each idle queue's head task is looked at, so a later task in the same queue
                // waits behind it. The delay is clamped at 0, so overdue tasks count as ready.
                TaskInterface task = (TaskInterface) ((TaskQueue) candidate).tasks.get(0);
                long delayNanos = Math.max(0L, task.nextRunTime - now);
                if (delayNanos > 0L) {
                    minDelayNanos = Math.min(delayNanos, minDelayNanos);
                } else {
                    if (readyTask != null) {
                        multipleReady = true;
                        break;
                    }
                    readyTask = task;
                }
            }

            ArrayList activeQueues = this.activeQueues;
            if (readyTask != null) {
                byte[] unusedBytes = Util2.EMPTY_BYTES;
                // -1 marks the task as taken off the schedule.
                readyTask.nextRunTime = -1L;
                TaskQueue queue = readyTask.queue;
                queue.getClass();
                queue.tasks.remove(readyTask);
                idleQueues.remove(queue);
                queue.correspondingQueue = readyTask;
                activeQueues.add(queue);
                // Start another worker if more work is ready or pending
                if (multipleReady || !this.waiting && !idleQueues.isEmpty()) {
                    ((ThreadPoolExecutor) this.backend.executor).execute(this.runnableTask);
                }
                return readyTask;
            }

            // Another worker already sleeps. It is woken only if a task is due before its planned
            // wake time, and this thread returns with nothing to do.
            if (this.waiting) {
                if (minDelayNanos < this.nextWakeTime - now) {
                    this.notify();
                }
                return null;
            }

            this.waiting = true;
            this.nextWakeTime = now + minDelayNanos;
            try {
                // Splits the delay for Object.wait(millis, nanos): 2,500,000 ns becomes 2 ms plus
                // 500,000 ns.
                long waitMillis = minDelayNanos / 1000000L;
                long waitNanos = minDelayNanos - 1000000L * waitMillis;
                if (waitMillis > 0L || minDelayNanos > 0L) {
                    this.wait(waitMillis, (int) waitNanos);
                }
            } catch (InterruptedException e) {
                // Interrupted while waiting: cancel all queues
                for (int i = activeQueues.size() - 1; -1 < i; i--) {
                    ((TaskQueue) activeQueues.get(i)).cancelAll();
                }
                // Walks backwards so removals don't shift unvisited indices. Queues still holding
                // tasks after cancelAll stay listed.
                for (int i = idleQueues.size() - 1; -1 < i; i--) {
                    TaskQueue queue = (TaskQueue) idleQueues.get(i);
                    queue.cancelAll();
                    if (queue.tasks.isEmpty()) {
                        idleQueues.remove(i);
                    }
                }
            } finally {
                // Clearing the flag here, also after an interrupt, lets the loop rescan and lets a
                // later caller become the waiter.
                this.waiting = false;
            }
        }
    }

    public final void scheduleQueue(TaskQueue queue) {
        queue.getClass();
        byte[] emptyBytes = Util2.EMPTY_BYTES;
        TaskInterface activeTask = queue.correspondingQueue;
        // A queue with a running task stays out of idleQueues; finishTask puts it back.
        if (activeTask == null) {
            if (queue.tasks.isEmpty()) {
                this.idleQueues.remove(queue);
            }
            else if (!this.idleQueues.contains(queue)) {
                this.idleQueues.add(queue);
            }
        }

        // A sleeping worker rescans when notified; otherwise a new worker is started through the
        // pool.
        if (this.waiting) {
            this.notify();
            return;
        }

        ((ThreadPoolExecutor) this.backend.executor).execute(this.runnableTask);
    }

    public final TaskQueue newQueue() {
        int queueId;
        synchronized (this) {
            queueId = this.nextQueueId++;
        }
        // Only the id increment needs the lock, and the first queue gets id 10000.
        return new TaskQueue(this, FipsMode.prefixed(queueId, "Q"));
    }

    public final void runTask(TaskInterface task) {
        byte[] emptyBytes = Util2.EMPTY_BYTES;
        Thread thread = Thread.currentThread();
        // The worker thread carries the task's name while it runs and gets its old name back
        // afterwards, also when the task throws.
        String oldName = thread.getName();
        thread.setName(task.name);
        long delayNanos;
        try {
            delayNanos = task.runOnce();
        } catch (Throwable e) {
            synchronized (this) {
                this.finishTask(task, -1L);
            }
            thread.setName(oldName);
            throw e;
        }
        synchronized (this) {
            this.finishTask(task, delayNanos);
        }
        thread.setName(oldName);
    }
}
