package q6

import app.flow.h_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * The collector that a block emits into: it hands each value on to [downstream] until [l]
 * releases it, after which an emission throws IllegalStateException.
 */
class r_2(@JvmField val downstream: h_2, @JvmField val collectContext: CoroutineContext) : w5.c_2(null), h_2 {

    @JvmField
    var released = false

    override val context: CoroutineContext
        get() = collectContext

    override fun g(value: Any?, c: Continuation<Any?>): Any? {
        check(!released) { "Emission after the flow collector was released" }
        return downstream.g(value, c)
    }

    override fun l() {
        released = true
    }
}
