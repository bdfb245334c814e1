/*
 * Hands a ScheduledTaskFuture its setter, posts it on the handler, and takes the post back if the
 * future is cancelled.
 */
package support;

import android.os.Handler;

import app.concurrent.ScheduledTaskFuture;

import async.FutureAdapters;

import futures.ResultSetter;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * Posts the task to run on the handler at its deadline. Cancelling the future before then takes
 * the post back, so the task's callable never runs.
 */
public final class ScheduledResolver implements FutureAdapters.Resolver {
    public final ScheduledTaskFuture task;
    public final Handler handler;

    /** callable is the task's own; the task runs it. */
    public ScheduledResolver(ScheduledTaskFuture task, Handler handler, Callable callable) {
        this.task = task;
        this.handler = handler;
    }

    @Override
    public final void resolve(ResultSetter setter) {
        this.task.setterRef.set(setter);
        // The delay is the task's remaining time, so in the tests a one-second task has not run
        // after 900 ms but has after 1100.
        this.handler.postDelayed(this.task, this.task.getDelay(TimeUnit.MILLISECONDS));
        setter.whenComplete((result, failure) -> {
            // whenComplete fires on every outcome, so this check keeps completion and failure from
            // touching the queue; removing a post that already ran does nothing.
            if (setter.isCancelled()) {
                this.handler.removeCallbacks(this.task);
            }
        });
    }
}
