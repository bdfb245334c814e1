/*
 * Adapts a Handler to Executor: execute posts to its queue, and schedule pairs the callable with
 * an absolute wall-clock deadline in a ScheduledTaskFuture on the same handler.
 */
package app.concurrent;

import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/** Runs tasks on the handler's thread, at once or after a delay. */
public final class HandlerScheduledExecutor implements Executor {
    public final Handler handler;

    public HandlerScheduledExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable runnable) {
        this.handler.post(runnable);
    }

    public final ScheduledTaskFuture schedule(Callable callable, long delay, TimeUnit timeUnit) {
        // The delay is converted once, so 1 SECONDS at wall time 10000 ms gives a deadline of
        // 11000.
        return new ScheduledTaskFuture(this.handler, System.currentTimeMillis() + timeUnit.toMillis(delay), callable);
    }
}
