/*
 * Keeps submitted tasks in a deque guarded by that deque's monitor, and hands one worker runnable
 * (runner) to the underlying executor. The state field tracks whether that worker is idle,
 * queuing, queued or running. Only a submission that finds no worker queued or running wraps its
 * task and dispatches the worker; later submissions just append to the deque. The sequence value
 * captured before dispatch is compared again afterwards, so QUEUED is set only if nothing changed
 * in between.
 */
package app.concurrent;

import java.util.ArrayDeque;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

import platform.TaskRunnable;

public final class SerialExecutor implements Executor {

    public final ArrayDeque tasks = new ArrayDeque();
    public final TaskRunnable runner = new TaskRunnable(4, this);
    public WorkerState state = WorkerState.IDLE;
    public long sequence = 0;
    public final Executor executor;

    public SerialExecutor(Executor executor) {
        Objects.requireNonNull(executor);
        this.executor = executor;
    }

    @Override
    public final void execute(Runnable runnable) {
        Objects.requireNonNull(runnable);
        WrappedRunnable task;
        long submittedSequence;
        synchronized (this.tasks) {
            WorkerState current = this.state;
            if (current == WorkerState.RUNNING || current == WorkerState.QUEUED) {
                // A worker is already scheduled or running; it will pick up this task.
                this.tasks.add(runnable);
                return;
            }
            submittedSequence = this.sequence;
            task = new WrappedRunnable(0, runnable);
            this.tasks.add(task);
            this.state = WorkerState.QUEUING;
        }
        try {
            this.executor.execute(this.runner);
        } catch (RuntimeException | Error e) {
            synchronized (this.tasks) {
                WorkerState current = this.state;
                boolean removed = (current == WorkerState.IDLE || current == WorkerState.QUEUING)
                        && this.tasks.removeLastOccurrence(task);
                if (!(e instanceof RejectedExecutionException) || removed) {
                    throw e;
                }
            }
            return;
        }
        // An unsynchronized read used as a fast path. Under the lock, QUEUED is set only if
        // sequence still equals the value captured before dispatch and state is still QUEUING.
        if (this.state == WorkerState.QUEUING) {
            synchronized (this.tasks) {
                if (this.sequence == submittedSequence && this.state == WorkerState.QUEUING) {
                    this.state = WorkerState.QUEUED;
                }
            }
        }
    }
}
