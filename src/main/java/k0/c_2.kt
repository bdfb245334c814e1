package k0

/** A future's callback. */
interface c_2 {
    /** The future succeeded with [result]. */
    fun c(result: Any?)

    /** The future failed with [e]. */
    fun y(e: Throwable)
}
