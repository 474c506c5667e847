package unnamed;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.ScrollingTabContainerView;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.logging.Level;

/**
 * One runnable type whose behaviour is chosen by kind; target and payload are cast per kind in
 * run(), so a task built with the wrong pair fails with ClassCastException only when it runs.
 */
public final class ExecutorTask implements Runnable {
    public final byte kind;
    public final Object target;
    public Object payload;

    public ExecutorTask(TouchBoundsHelper helper, View view, Rect bounds) {
        this.kind = 5;
        this.payload = view;
        this.target = bounds;
    }

    public ExecutorTask(SerialExecutor worker) {
        this.kind = 13;
        this.target = worker;
    }

    /**
     * Runs every queued runnable of the serial executor on this thread until the queue is empty,
     * so only one worker at a time is ever active per executor.
     */
    public void drainQueue() {
        boolean interrupted = false;
        boolean startedRunning = false;
        try {
            while (true) {
                SerialExecutor executor = (SerialExecutor) this.target;
                synchronized (executor.queue) {
                    // The running check and state change happen once, under the queue lock, so two
                    // workers racing here cannot both enter the loop.
                    if (!startedRunning) {
                        // state 4: a worker is already running
                        if (executor.state == 4) {
                            return;
                        }
                        // Counted once per worker start, not once per task.
                        executor.runCount++;
                        executor.state = 4;
                        startedRunning = true;
                    }
                    // Polling under the lock pairs with the idle transition below, so a task added
                    // after an empty poll sees the state already set back to idle.
                    this.payload = (Runnable) executor.queue.poll();
                    if (this.payload == null) {
                        // state 1: idle
                        executor.state = 1;
                        return;
                    }
                }
                // The interrupt flag is cleared before each task so one task's interrupt does not
                // leak into the next; it is restored once at the end.
                interrupted |= Thread.interrupted();
                try {
                    ((Runnable) this.payload).run();
                } catch (RuntimeException e) {
                    // A failing task is logged and the loop goes on, so one exception never stops
                    // the rest of the queue.
                    SerialExecutor.logger.log(Level.SEVERE,
                            "Exception while executing runnable " + (Runnable) this.payload, e);
                } finally {
                    // Cleared so toString reports the state again instead of a finished task.
                    this.payload = null;
                }
            }
        } finally {
            // Restores any interrupt swallowed between tasks so the caller's thread still sees it.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        switch (kind) {
            case 0: {
                FutureCallback callback = (FutureCallback) this.target;
                Future future = (Future) this.payload;
                Throwable failure = null;
                // A failure already stored on the future is delivered straight away, without going
                // through getDone.
                if (future instanceof FailureAccessFuture) {
                    FailureAccessFuture accessFuture = (FailureAccessFuture) future;
                    if (accessFuture instanceof TrustedFuture) {
                        Object value = accessFuture.value;
                        if (value instanceof FutureFailure) {
                            failure = ((FutureFailure) value).exception;
                        }
                    }
                    if (failure != null) {
                        callback.onFailure(failure);
                        return;
                    }
                }
                Object result;
                try {
                    result = FutureUtils.getDone(future);
                } catch (ExecutionException e) {
                    // The cause is passed on, so callbacks see the task's own exception rather
                    // than the ExecutionException wrapper.
                    callback.onFailure(e.getCause());
                    return;
                } catch (Throwable e) {
                    callback.onFailure(e);
                    return;
                }
                callback.onSuccess(result);
                return;
            }
            case 1: {
                OverflowPopup popup = (OverflowPopup) this.payload;
                OverflowMenuPresenter presenter = (OverflowMenuPresenter) this.target;
                MenuModel menu = presenter.menu;
                if (menu != null) {
                    MenuCallback menuCallback = menu.callback;
                    if (menuCallback != null) {
                        menuCallback.onMenuModeChange(menu);
                    }
                }
                // the popup is only shown while the menu view is attached to a window
                View menuView = (View) presenter.menuView;
                // Without a window token the popup cannot be shown, so the open request is
                // dropped, but pendingOpenRunnable is still cleared.
                if (menuView != null && menuView.getWindowToken() != null) {
                    if (!popup.isShowing()) {
                        if (popup.anchorView != null) {
                            popup.show(0, 0, false, false);
                            presenter.overflowPopup = popup;
                        }
                    } else {
                        presenter.overflowPopup = popup;
                    }
                }
                presenter.pendingOpenRunnable = null;
                return;
            }
            case 2: {
                DiffState diffState = (DiffState) this.target;
                DiffHolder holder = (DiffHolder) diffState.holder;
                // A result from an older diff is ignored when a newer list has been submitted
                // since, so stale results never replace the current list.
                if (holder.generation == diffState.generation) {
                    List newList = diffState.newList;
                    ListDiff diff = (ListDiff) this.payload;
                    Runnable onDone = (Runnable) diffState.onDone;
                    List previousList = holder.readOnlyList;
                    holder.list = newList;
                    holder.readOnlyList = Collections.unmodifiableList(newList);
                    DiffCallback updateCallback = holder.updateCallback;
                    int[] oldStatuses = diff.oldStatuses;
                    ArrayList diagonals = diff.diagonals;
                    int currentListSize = diff.oldSize;
                    DiffCallback diffCallback = diff.callback;
                    // replays the diff from the end as batched list updates
                    BatchingCallback batching = new BatchingCallback(updateCallback);
                    // Moves whose other end has not been reached yet wait here until the matching
                    // position is seen.
                    ArrayDeque postponed = new ArrayDeque<>();
                    int posY = diff.newSize;
                    int index = diagonals.size() - 1;
                    int posX = currentListSize;
                    // Diagonals are walked from last to first so earlier positions stay valid
                    // while later ones are removed or inserted.
                    while (index >= 0) {
                        DiagonalRun diagonal = (DiagonalRun) diagonals.get(index);
                        int startX = diagonal.x;
                        int size = diagonal.size;
                        int endX = startX + size;
                        int startY = diagonal.y;
                        int endY = startY + size;
                        while (posX > endX) {
                            posX--;
                            int status = oldStatuses[posX];
                            // Bits 0xc mark a moved item and bit 4 a moved item that also changed;
                            // the partner position is stored in the bits above 4.
                            if ((status & 0xc) != 0) {
                                int newPos = status >> 4;
                                PostponedMove update = ListDiff.findPostponed(postponed, newPos, false);
                                if (update != null) {
                                    // Postponed positions count from the end of the list, so they
                                    // are turned back into a front index with the current size.
                                    int updatedPos = currentListSize - update.currentPos - 1;
                                    batching.onMoved(posX, updatedPos);
                                    if ((status & 4) != 0) {
                                        batching.onChanged(updatedPos, 1, diffCallback.getChangePayload(posX, newPos));
                                    }
                                } else {
                                    postponed.add(new PostponedMove(posX, currentListSize - posX - 1, true));
                                }
                            } else {
                                int lastPos;
                                // A removal at posX or posX + 1 joins the pending removal run, so
                                // adjacent removals go out as one batched call.
                                if (batching.lastType == 2 && (lastPos = batching.lastPos) >= posX
                                        && lastPos <= posX + 1) {
                                    batching.lastCount++;
                                    batching.lastPos = posX;
                                } else {
                                    batching.flush();
                                    batching.lastPos = posX;
                                    batching.lastCount = 1;
                                    batching.lastType = 2;
                                }
                                currentListSize--;
                            }
                        }
                        while (posY > endY) {
                            posY--;
                            int status = diff.newStatuses[posY];
                            if ((status & 0xc) != 0) {
                                int oldPos = status >> 4;
                                PostponedMove update = ListDiff.findPostponed(postponed, oldPos, true);
                                if (update == null) {
                                    postponed.add(new PostponedMove(posY, currentListSize - posX, false));
                                } else {
                                    batching.onMoved(currentListSize - update.currentPos - 1, posX);
                                    if ((status & 4) != 0) {
                                        batching.onChanged(posX, 1, diffCallback.getChangePayload(oldPos, posY));
                                    }
                                }
                            } else {
                                // An insertion inside or next to the pending insert run extends it
                                // instead of sending a new call.
                                if (batching.lastType == 1 && posX >= batching.lastPos
                                        && posX <= batching.lastPos + batching.lastCount) {
                                    batching.lastCount++;
                                    batching.lastPos = Math.min(posX, batching.lastPos);
                                } else {
                                    batching.flush();
                                    batching.lastPos = posX;
                                    batching.lastCount = 1;
                                    batching.lastType = 1;
                                }
                                currentListSize++;
                            }
                        }
                        int x = startX;
                        int y = startY;
                        for (int step = 0; step < size; step++) {
                            // Within a diagonal the item kept its place; low-bits value 2 marks
                            // content that changed and needs a change event.
                            if ((oldStatuses[x] & 0xf) == 2) {
                                batching.onChanged(x, 1, diffCallback.getChangePayload(x, y));
                            }
                            x++;
                            y++;
                        }
                        index--;
                        posY = startY;
                        posX = startX;
                    }
                    // The last pending batch has to be flushed before listeners are told the new
                    // list is published.
                    batching.flush();
                    holder.publish(previousList, onDone);
                }
                return;
            }
            case 3: {
                HandlerState state = ((HandlerHost) this.target).state;
                EventHandler handler = state.handler;
                if (handler == null) {
                    // The default handler is created lazily on first use and kept for later
                    // events.
                    handler = new DefaultEventHandler();
                    state.handler = handler;
                }
                handler.handle((HandlerEvent) this.payload);
                return;
            }
            case 4: {
                FontLoadCallback fontCallback = (FontLoadCallback) this.payload;
                Typeface typeface = (Typeface) this.target;
                TypefaceListener listener = (TypefaceListener) fontCallback.listener;
                if (listener != null) {
                    listener.onTypefaceReady(typeface);
                }
                return;
            }
            case 5:
                TouchBoundsHelper.setTouchBounds((View) this.payload, (Rect) this.target);
                return;
            case 6:
                ((TransitionOperation) this.payload).complete();
                if (androidx.fragment.app.t.H(2)) {
                    StringBuilder message = new StringBuilder();
                    message.append("Transition for operation ").append((androidx.fragment.app.z) this.target);
                    message.append("has completed");
                    Log.v("FragmentManager", message.toString());
                }
                return;
            case 7:
                ((ResultDispatcher) this.payload).dispatch((MainDispatcher) this.target);
                return;
            case 8: {
                TaskQueue queue = (TaskQueue) this.target;
                ThreadSupervisor supervisor = queue.supervisor;
                int count = 0;

                while (true) {
                    try {
                        ((Runnable) this.payload).run();
                    } catch (Throwable error) {
                        CoroutineErrors.logError(LogDefaults.logger, error);
                    }

                    Runnable next = queue.poll();
                    if (next == null) {
                        return;
                    }

                    this.payload = next;
                    count++;
                    // After 16 tasks the worker hands the thread back when the supervisor asks,
                    // re-queuing itself so other work is not starved.
                    if (count >= 16 && supervisor.shouldYield()) {
                        supervisor.reschedule(queue, this);
                        return;
                    }
                }
            }
            case 9: {
                LoadTask task = (LoadTask) this.target;
                Object result = this.payload;
                boolean cancelled = task.cancelled.get();
                AsyncLoader loader = task.loader;
                if (cancelled) {
                    loader.dispatchOnCancelled(task, result);
                } else {
                    loader.dispatchOnLoadComplete(task, result);
                }
                // Status 3 is set after either dispatch, whether cancelled or completed.
                task.status = 3;
                return;
            }
            case 10:
                ((ValueConsumer) this.payload).accept(this.target);
                return;
            case 11:
                ((ResultDispatcher) this.target).dispatch((ResultPayload) this.payload);
                return;
            case 12: {
                View view = (View) this.payload;
                ScrollingTabContainerView container = (ScrollingTabContainerView) this.target;
                // Scrolls so the tab's centre lines up with the container's centre; a 100-wide tab
                // at left 300 in a 400-wide container scrolls to 150.
                container.smoothScrollTo(view.getLeft() - ((container.getWidth() - view.getWidth()) / 2), 0);
                // Cleared so this runnable is not posted or removed again once it has run.
                container.c = null;
                return;
            }
            case 13:
                try {
                    drainQueue();
                    return;
                } catch (Error e) {
                    synchronized (((SerialExecutor) this.target).queue) {
                        ((SerialExecutor) this.target).state = 1;
                    }
                    throw e;
                }
            default: {
                androidx.fragment.app.f controller = (androidx.fragment.app.f) this.target;
                androidx.fragment.app.z operation = (androidx.fragment.app.z) this.payload;
                controller.b.remove(operation);
                controller.c.remove(operation);
                return;
            }
        }
    }

    @Override
    public String toString() {
        byte kind = this.kind;
        Object target = this.target;

        switch (kind) {
            case 0: {
                ConnectivityHolder helper = new ConnectivityHolder(ExecutorTask.class.getSimpleName());
                FutureCallback callback = (FutureCallback) target;
                ToStringField field = new ToStringField((byte) 4, false);
                ((ToStringField) helper.tail).next = field;
                helper.tail = field;
                field.value = callback;
                return helper.toString();
            }
            case 13: {
                Runnable runnable = (Runnable) this.payload;
                // While a task runs the task is shown; otherwise the state number is mapped to its
                // name.
                return runnable != null
                        ? "SequentialExecutorWorker{running=" + runnable + "}"
                        : "SequentialExecutorWorker{state=" + switch (((SerialExecutor) target).state) {
                            case 1 -> "IDLE";
                            case 2 -> "QUEUING";
                            case 3 -> "QUEUED";
                            case 4 -> "RUNNING";
                            default -> "null";
                        } + "}";
            }
            default:
                return super.toString();
        }
    }

    public ExecutorTask(Object target, Object payload, byte kind, boolean targetFirst) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    public ExecutorTask(Object payload, Object target, byte kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }
}
