package app.flow

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/** The distinct flow: passes a value of [upstream] on only when it differs from the one before. */
class DistinctFlow(@JvmField val upstream: Flow) : Flow {

    override fun collect(h: FlowCollector, c: Continuation<Any?>): Any? = upstream.collect(GuardedCollector(this, Ref.ObjectRef<Any?>().apply { element = q6.Markers.NOTHING_YET }, h), c)
}
