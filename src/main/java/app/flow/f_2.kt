package app.flow

import kotlin.coroutines.Continuation

/** The distinct flow: passes a value of [upstream] on only when it differs from the one before. */
class f_2(@JvmField val upstream: g_2) : g_2 {

    override fun A(h: h_2, c: Continuation<Any?>): Any? = upstream.A(GuardedCollector(this, e6.p_2(q6.c_2.b), h), c)
}
