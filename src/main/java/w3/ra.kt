/*
 * getOrThrow discards a success value, so only a failure has an effect.
 */
package w3

object ra {
    /** Rethrows the failure that a frame was resumed with; a value, or nothing yet, passes. */
    @JvmStatic
    fun b(result: Any?) {
        if (result is Result<*>) {
            result.getOrThrow()
        }
    }
}
