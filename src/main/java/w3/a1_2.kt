package w3

object a1_2 {
    /** Throws IllegalStateException with [message] unless [ok]. */
    @JvmStatic
    fun e(message: String, ok: Boolean) {
        check(ok) { message }
    }
}
