/*
 * Each collect call builds a fresh previous-value holder and collects upstream through a
 * GuardedCollector that shares it.
 */
package app.flow

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/** The distinct flow: passes a value of [upstream] on only when it differs from the one before. */
class DistinctFlow(@JvmField val upstream: Flow) : Flow {

    override fun collect(h: FlowCollector, c: Continuation<Any?>): Any? {
        val previous = Ref.ObjectRef<Any?>()
        // A private marker, not null, lets a first null through.
        previous.element = q6.Markers.NOTHING_YET
        return upstream.collect(GuardedCollector(this, previous, h), c)
    }
}
