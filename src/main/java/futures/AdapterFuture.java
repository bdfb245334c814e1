/*
 * Forwards cancel and isCancelled to inner, so cancelling this face settles the same ResultSetter
 * that a resolver completes.
 */
package futures;

/** The face of a future that FutureAdapters makes; inner holds and settles its result. */
public final class AdapterFuture implements f4.a_2 {
    public final ResultSetter inner = new ResultSetter();

    public final boolean cancel(boolean mayInterruptIfRunning) {
        return this.inner.cancel(mayInterruptIfRunning);
    }

    public final boolean isCancelled() {
        return this.inner.isCancelled();
    }
}
