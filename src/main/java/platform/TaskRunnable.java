/*
 * Drains SerialExecutor's queue on whichever thread runs it: it claims the worker by setting
 * RUNNING under the queue lock, then polls and runs one task at a time.
 */
package platform;

import android.util.Log;

import app.concurrent.SerialExecutor;
import app.concurrent.WorkerState;

/**
 * Kind 4 is SerialExecutor's worker: it runs the queued tasks one at a time until none is left.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object owner;

    public TaskRunnable(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void run() {
        SerialExecutor executor = (SerialExecutor) this.owner;
        synchronized (executor.tasks) {
            // A copy that arrives while another is draining returns at once, so two copies never
            // drain together.
            if (executor.state == WorkerState.RUNNING) {
                return;
            }
            // A new sequence tells a submitter still in QUEUING that the worker has started.
            executor.sequence++;
            executor.state = WorkerState.RUNNING;
        }
        while (true) {
            Runnable task;
            synchronized (executor.tasks) {
                task = (Runnable) executor.tasks.poll();
                if (task == null) {
                    // IDLE is set in the same critical section as the empty poll, leaving no
                    // window in which a locked reader sees RUNNING with nothing left to run.
                    executor.state = WorkerState.IDLE;
                    return;
                }
            }
            try {
                // The task runs outside the lock, so other threads can queue work while it runs.
                task.run();
            } catch (RuntimeException e) {
                // One failing task must not stop the ones queued after it.
                Log.e("SerialExecutor", "Exception while executing runnable " + task, e);
            }
        }
    }
}
