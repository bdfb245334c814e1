/*
 * A one-shot scheduled future for work tied to an Android Handler. It holds an absolute deadline
 * and a callable, and it passes cancel, get and done checks to an AdapterFuture built from a
 * ScheduledResolver. run completes the result through a ResultSetter taken from setterRef.
 * setterRef starts as null, so run has no effect until a setter has been stored there.
 */
package app.concurrent;

import android.os.Handler;

import async.FutureAdapters;

import futures.AdapterFuture;
import futures.ResultSetter;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

import support.ScheduledResolver;

public final class ScheduledTaskFuture implements RunnableScheduledFuture {
    public final Callable callable;
    /**
     * Absolute time on the System.currentTimeMillis clock. getDelay subtracts the current time, so
     * the delay goes negative once the deadline has passed.
     */
    public final long deadline;
    public final AdapterFuture future;
    public final AtomicReference setterRef = new AtomicReference(null);

    public ScheduledTaskFuture(Handler handler, long deadline, Callable callable) {
        this.deadline = deadline;
        this.callable = callable;
        this.future = FutureAdapters.create(new ScheduledResolver(this, handler, callable));
    }

    @Override
    public final boolean cancel(boolean z) {
        return this.future.cancel(z);
    }

    @Override
    public final int compareTo(Object obj) {
        Delayed delayed = (Delayed) obj;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // Orders tasks by their remaining delay in milliseconds. For example, a task due in 500 ms
        // sorts before one due in 2000 ms. Differences below one millisecond are truncated by the
        // conversion and compare as equal.
        return Long.compare(getDelay(timeUnit), delayed.getDelay(timeUnit));
    }

    @Override
    public final Object get() {
        return this.future.inner.get();
    }

    @Override
    public final long getDelay(TimeUnit timeUnit) {
        return timeUnit.convert(this.deadline - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    @Override
    public final boolean isCancelled() {
        return this.future.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.future.inner.isDone();
    }

    @Override
    public final boolean isPeriodic() {
        return false;
    }

    @Override
    public final void run() {
        // getAndSet(null) hands the setter out at most once. A repeated or concurrent run finds
        // null and skips the callable, so each stored setter leads to at most one call.
        ResultSetter setter = (ResultSetter) this.setterRef.getAndSet(null);
        if (setter != null) {
            try {
                setter.complete(this.callable.call());
            } catch (Exception e) {
                setter.fail(e);
            }
        }
    }

    @Override
    public final Object get(long timeout, TimeUnit timeUnit) throws InterruptedException, TimeoutException {
        return this.future.inner.get(timeout, timeUnit);
    }
}
