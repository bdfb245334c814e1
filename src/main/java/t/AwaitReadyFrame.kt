/*
 * Resuming re-enters MultiDelegate.awaitReady with this frame, whose Z carries the resumed label.
 */
package t

import app.flow.MultiDelegate
import kotlin.coroutines.Continuation

/** A suspended MultiDelegate.awaitReady. */
class AwaitReadyFrame(@JvmField val owner: MultiDelegate, c: Continuation<Any?>) : w5.LabelledFrame(c) {

    override fun reenter(): Any? = owner.awaitReady(this)
}
