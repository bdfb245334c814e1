/*
 * A completion-less SuspendedFrame that serves as the block's collector and lends it the
 * collecting coroutine's context.
 */
package q6

import app.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * The collector that a block emits into: it hands each value on to [downstream] until [release]
 * releases it, after which an emission throws IllegalStateException.
 */
class BlockCollector(@JvmField val downstream: FlowCollector, @JvmField val collectContext: CoroutineContext) : w5.SuspendedFrame(null), FlowCollector {

    @JvmField
    var released = false

    /**
     * This override is required because the base getter dereferences completion, which is null
     * here.
     */
    override val context: CoroutineContext
        get() = collectContext

    override fun emit(value: Any?, c: Continuation<Any?>): Any? {
        // Once released, a collector that the block kept throws here instead of reaching
        // downstream.
        check(!released) { "Emission after the flow collector was released" }
        return downstream.emit(value, c)
    }

    override fun release() {
        released = true
    }
}
