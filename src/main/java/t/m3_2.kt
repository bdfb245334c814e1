package t

import app.flow.MultiDelegate

/** A suspended MultiDelegate.awaitReady: X holds the result it was resumed with, Z its label. */
class m3_2(@JvmField val owner: MultiDelegate, c: u5.c_2) : w5.c_2(c) {

    @JvmField
    var X: Any? = null

    @JvmField
    var Z: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        X = result
        Z = Z or Int.MIN_VALUE
        return owner.awaitReady(this)
    }
}
