/*
 * Resuming re-enters GuardedCollector.emit with this frame and a null value.
 */
package app.flow

import kotlin.coroutines.Continuation

/** A suspended GuardedCollector.emit of kind 0. */
class DistinctFrame(@JvmField val owner: GuardedCollector, c: Continuation<Any?>) : w5.LabelledFrame(c) {

    override fun reenter(): Any? = owner.emit(null, this)
}
