/*
 * Supplies a per-thread initial value chosen by kind. Kind 0 gives an executor bound to the
 * calling thread's Looper. Any other kind gives the Long zero.
 */
package app.concurrent;

import android.os.Handler;
import android.os.Looper;

import async.MainExecutors;

public final class LooperExecutorLocal extends ThreadLocal {
    public final int kind;

    public LooperExecutorLocal(int i) {
        this.kind = i;
    }

    @Override
    public final Object initialValue() {
        switch (this.kind) {
            case 0:
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    return MainExecutors.mainThreadExecutor();
                }
                // A thread without a Looper gets null, which ThreadLocal then keeps as that
                // thread's value.
                return Looper.myLooper() != null ? new HandlerScheduledExecutor(new Handler(Looper.myLooper())) : null;
            default:
                return 0L;
        }
    }
}
