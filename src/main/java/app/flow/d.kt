package app.flow

/** A suspended GuardedCollector.g of kind 0. */
class d(@JvmField val owner: GuardedCollector, c: u5.c_2) : w5.LabelledFrame(c) {

    override fun reenter(): Any? = owner.g(null, this)
}
