/*
 * A pass-through SuspendBlock: each invoke goes to block with the same two arguments.
 */
package r1

import kotlin.coroutines.Continuation

/** A block that hands each call on to the block it wraps. */
class WrappedBlock(@JvmField val block: d6.SuspendBlock, completion: Continuation<Any?>?, kind: Int) : d6.SuspendBlock {

    override fun invoke(a: Any?, b: Any?): Any? = block.invoke(a, b)
}
