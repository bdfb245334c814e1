/*
 * The cold-stream contract that DistinctFlow, MultiDelegate and the tests' flows implement.
 */
package app.flow

import kotlin.coroutines.Continuation

/** A flow: collecting it hands its values to a collector, giving COROUTINE_SUSPENDED when it suspends. */
interface Flow {
    fun collect(h: FlowCollector, c: Continuation<Any?>): Any?
}
