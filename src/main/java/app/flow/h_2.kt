package app.flow

import kotlin.coroutines.Continuation

/** A flow collector: takes each value, giving COROUTINE_SUSPENDED when it suspends. */
interface h_2 {
    fun g(value: Any?, c: Continuation<Any?>): Any?
}
