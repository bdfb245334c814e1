package o1

import kotlin.coroutines.Continuation

/** A data store. */
interface g_2 {
    /** The stored value, as a flow. */
    fun I(): app.flow.g_2

    /** Sets the value to what [transform] gives for the old one and gives the new one. */
    fun G(transform: d6.p_2, c: Continuation<Any?>): Any?
}
