package app.flow

/** A suspended GuardedCollector.g of kind 1. */
class o_2(@JvmField val owner: GuardedCollector, c: u5.c_2) : w5.LabelledFrame(c) {

    override fun reenter(): Any? = owner.g(null, this)
}
