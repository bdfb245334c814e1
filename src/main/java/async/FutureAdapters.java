/*
 * create makes an AdapterFuture and gives its ResultSetter to the resolver before returning, so
 * the resolver may settle it at once or keep the setter for later.
 */
package async;

import futures.AdapterFuture;
import futures.ResultSetter;

public final class FutureAdapters {

    /** Starts the work that settles a new future, given that future's setter. */
    public interface Resolver {
        void resolve(ResultSetter setter) throws Exception;
    }

    private FutureAdapters() {
    }

    /** A resolver that throws fails the future with what it threw. */
    public static AdapterFuture create(Resolver resolver) {
        AdapterFuture future = new AdapterFuture();
        try {
            resolver.resolve(future.inner);
        } catch (Exception e) {
            // If the resolver settled the future before throwing, the first outcome stays, since
            // the future settles only once.
            future.inner.fail(e);
        }
        return future;
    }
}
