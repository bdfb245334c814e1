/*
 * A static state check for Java callers; the message string is built before the call.
 */
package w3

object Checks {
    /** Throws IllegalStateException with [message] unless [ok]. */
    @JvmStatic
    fun checkState(message: String, ok: Boolean) {
        check(ok) { message }
    }
}
