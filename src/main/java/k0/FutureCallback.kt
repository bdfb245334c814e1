package k0

/** A future's callback. */
interface FutureCallback {
    /** The future succeeded with [result]. */
    fun onSuccess(result: Any?)

    /** The future failed with [e]. */
    fun onFailure(e: Throwable)
}
