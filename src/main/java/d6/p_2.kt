package d6

/** A suspending block of one argument: [e] takes it and the caller's continuation. */
interface p_2 {
    fun e(a: Any?, b: Any?): Any?
}
