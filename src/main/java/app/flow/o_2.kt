package app.flow

import kotlin.coroutines.Continuation

/** A suspended GuardedCollector.g of kind 1. */
class o_2(@JvmField val owner: GuardedCollector, c: Continuation<Any?>) : w5.LabelledFrame(c) {

    override fun reenter(): Any? = owner.g(null, this)
}
