/*
 * Receives a flow's values; BlockCollector, GuardedCollector and the tests' sinks implement it.
 */
package app.flow

import kotlin.coroutines.Continuation

/** A flow collector: takes each value, giving COROUTINE_SUSPENDED when it suspends. */
interface FlowCollector {
    fun emit(value: Any?, c: Continuation<Any?>): Any?
}
