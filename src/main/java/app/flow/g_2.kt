package app.flow

import kotlin.coroutines.Continuation

/** A flow: collecting it hands its values to a collector, giving COROUTINE_SUSPENDED when it suspends. */
interface g_2 {
    fun A(h: h_2, c: Continuation<Any?>): Any?
}
