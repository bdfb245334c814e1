package q6

object c_2 {
    /** Marks a holder through which nothing has been passed on yet. */
    @JvmField
    val b: Any = Any()
}
