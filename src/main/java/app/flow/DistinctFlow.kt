package app.flow

import kotlin.coroutines.Continuation

/** The distinct flow: passes a value of [upstream] on only when it differs from the one before. */
class DistinctFlow(@JvmField val upstream: Flow) : Flow {

    override fun collect(h: FlowCollector, c: Continuation<Any?>): Any? = upstream.collect(GuardedCollector(this, e6.p_2(q6.c_2.b), h), c)
}
