/*
 * Sends tasks to the main thread through a LooperHandler (kind 1), or to a single background
 * thread from Executors.newSingleThreadExecutor (any other kind). The constructor picks the
 * delegate by kind, and execute casts it back by the same kind. The two switches must therefore
 * stay in step, or the cast in execute throws ClassCastException.
 */
package app.concurrent;

import android.os.Looper;

import handlers.LooperHandler;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import threads.SingleThreadFactory;

public final class DispatchExecutor implements Executor {

    public static volatile DispatchExecutor instance;
    public final int kind;
    public final Object delegate;

    public DispatchExecutor(int i) {
        this.kind = i;
        switch (i) {
            case 1:
                this.delegate = new LooperHandler(Looper.getMainLooper());
                return;
            default:
                this.delegate = Executors.newSingleThreadExecutor(new SingleThreadFactory(1));
                return;
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 1:
                ((LooperHandler) this.delegate).post(runnable);
                return;
            default:
                ((ExecutorService) this.delegate).execute(runnable);
                return;
        }
    }
}
