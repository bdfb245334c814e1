/*
 * Resuming stores the result in Y, flags a0 and re-enters MultiDelegate.collect with the collector
 * in X; X must be set before any resume, or the lateinit read throws.
 */
package app.flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * A suspended MultiDelegate.collect: V is its context, X the collector the block emits into, Y the
 * result it was resumed with, a0 its label.
 */
class CollectFrame(@JvmField val owner: MultiDelegate, c: Continuation<Any?>) : w5.SuspendedFrame(c) {

    @JvmField
    var V: CoroutineContext = c.context

    lateinit var X: w5.SuspendedFrame

    @JvmField
    var Y: Any? = null

    @JvmField
    var a0: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        Y = result
        // Label 1 becomes 0x80000001, so the label stays in the low bits.
        a0 = a0 or Int.MIN_VALUE
        return owner.collect(X as FlowCollector, this)
    }
}
