package w3

object k9 {
    @JvmStatic
    fun c(initial: Any?): l6.d = l6.d(initial)
}
