/*
 * Resuming records the result, flags Z, then lets each subclass re-enter its own owner with this
 * frame.
 */
package w5

import kotlin.coroutines.Continuation

/**
 * A frame that keeps the result it was resumed with in X and its label in Z, whose sign bit marks
 * a resumed frame.
 */
abstract class LabelledFrame(c: Continuation<Any?>) : SuspendedFrame(c) {

    @JvmField
    var X: Any? = null

    @JvmField
    var Z: Int = 0

    /** Re-enters the owner with this frame. */
    protected abstract fun reenter(): Any?

    override fun invokeSuspend(result: Result<Any?>): Any? {
        X = result
        // OR-ing Int.MIN_VALUE keeps the low bits, so label 2 becomes 0x80000002.
        Z = Z or Int.MIN_VALUE
        return reenter()
    }
}
