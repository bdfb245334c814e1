/*
 * Runs each submitted task synchronously on the calling thread. Both branches of the kind switch
 * call run directly, so kind does not change what happens, and any exception from the task reaches
 * the caller.
 */
package app.concurrent;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {

    public static volatile DirectExecutor instance;
    public final int kind;

    public DirectExecutor(int i) {
        this.kind = i;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                runnable.run();
                return;
            default:
                runnable.run();
                return;
        }
    }
}
