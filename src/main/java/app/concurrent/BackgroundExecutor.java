/*
 * Runs tasks either on its own fixed pool of two threads (no-argument constructor, kind 0) or on a
 * supplied ExecutorService (kind 1). For kind 1, execute wraps each task in WrappedRunnable before
 * handing it over. The kind field records which constructor ran.
 */
package app.concurrent;

import factories.PoolThreadFactory;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundExecutor implements Executor {

    public static volatile BackgroundExecutor instance;
    public final int kind;
    public final Executor delegate;

    public BackgroundExecutor() {
        this.kind = 0;
        this.delegate = Executors.newFixedThreadPool(2, new PoolThreadFactory(1));
    }

    public BackgroundExecutor(ExecutorService executor) {
        this.kind = 1;
        this.delegate = executor;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                ((ExecutorService) this.delegate).execute(runnable);
                return;
            default:
                this.delegate.execute(new WrappedRunnable(1, runnable));
                return;
        }
    }
}
