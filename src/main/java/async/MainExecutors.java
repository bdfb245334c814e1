/*
 * Lazily builds one HandlerScheduledExecutor on the main looper and returns that same instance to
 * every caller.
 */
package async;

import android.os.Looper;

import app.concurrent.HandlerScheduledExecutor;

import handlers.LooperHandler;

public final class MainExecutors {
    private static HandlerScheduledExecutor mainThread;

    private MainExecutors() {
    }

    /** The one executor on the main looper, made on first use. */
    public static synchronized HandlerScheduledExecutor mainThreadExecutor() {
        // Synchronization keeps two first callers from each building an executor.
        if (mainThread == null) {
            mainThread = new HandlerScheduledExecutor(new LooperHandler(Looper.getMainLooper()));
        }
        return mainThread;
    }
}
