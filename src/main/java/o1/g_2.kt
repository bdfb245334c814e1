package o1

/** A data store. */
interface g_2 {
    /** The stored value, as a flow. */
    fun I(): app.flow.g_2

    /** Sets the value to what [transform] gives for the old one and gives the new one. */
    fun G(transform: d6.p_2, c: w5.g_2): Any?
}
