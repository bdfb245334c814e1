/*
 * Lets resolvers settle a CompletableFuture directly and reshapes both get overloads so callers
 * never catch ExecutionException.
 */
package futures;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Settles its future once: complete with a value or fail with a cause; later calls are ignored.
 * get() waits without a checked exception: a failure arrives as a CompletionException around its
 * cause, a cancellation as a CancellationException.
 */
public final class ResultSetter extends CompletableFuture<Object> {

    public final boolean fail(Throwable cause) {
        // Returns false when the future was already settled, including by cancellation.
        return completeExceptionally(cause);
    }

    @Override
    public final Object get() {
        // join does not throw InterruptedException, so an interrupted caller keeps waiting.
        return join();
    }

    @Override
    public final Object get(long timeout, TimeUnit timeUnit) throws InterruptedException, TimeoutException {
        try {
            return super.get(timeout, timeUnit);
        } catch (ExecutionException e) {
            // Only the cause is kept, so both overloads fail the same way, while TimeoutException
            // and InterruptedException pass through.
            throw new CompletionException(e.getCause());
        }
    }
}
