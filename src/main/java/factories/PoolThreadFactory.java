/*
 * Creates plain threads named pool-kind-thread-n, numbered from 1 for each factory.
 */
package factories;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Names each pool thread after the kind and its number. */
public class PoolThreadFactory implements ThreadFactory {
    public final int kind;
    private final AtomicInteger count = new AtomicInteger();

    public PoolThreadFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // incrementAndGet keeps the numbers unique under concurrent calls; kind 3's second thread
        // is pool-3-thread-2.
        return new Thread(runnable, "pool-" + this.kind + "-thread-" + this.count.incrementAndGet());
    }
}
