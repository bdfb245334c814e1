package app.flow

import kotlin.coroutines.Continuation

/** A suspended GuardedCollector.g of kind 0. */
class d(@JvmField val owner: GuardedCollector, c: Continuation<Any?>) : w5.LabelledFrame(c) {

    override fun reenter(): Any? = owner.g(null, this)
}
