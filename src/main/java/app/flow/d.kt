package app.flow

/** A suspended GuardedCollector.g of kind 0: X holds the result it was resumed with, Z its label. */
class d(@JvmField val owner: GuardedCollector, c: u5.c_2) : w5.c_2(c) {

    @JvmField
    var X: Any? = null

    @JvmField
    var Z: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        X = result
        Z = Z or Int.MIN_VALUE
        return owner.g(null, this)
    }
}
