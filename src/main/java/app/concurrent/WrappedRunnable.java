/*
 * Gives each submission an identity of its own: two submissions of the same Runnable make two
 * wrappers, and run forwards to the task without consulting kind.
 */
package app.concurrent;

/**
 * A submitted task in its own wrapper: kind 0 for SerialExecutor, which withdraws exactly this
 * object on a rejection, kind 1 for BackgroundExecutor. Both kinds run the task.
 */
public final class WrappedRunnable implements Runnable {
    public final int kind;
    public final Runnable task;

    public WrappedRunnable(int i, Runnable runnable) {
        this.kind = i;
        this.task = runnable;
    }

    @Override
    public final void run() {
        this.task.run();
    }
}
