/*
 * Forwards values from an upstream flow to a downstream FlowCollector while sharing a
 * Ref.ObjectRef cell with its creator, so the last forwarded value or a caught failure stays
 * readable outside emit. emit is a hand-written suspend state machine: it reuses the caller's
 * continuation when its sign bit marks a resume, or otherwise wraps the caller in a fresh frame,
 * and then branches on the frame's state. State 0 is the first entry, and state 1 is re-entry
 * after downstream.emit suspended.
 */
package app.flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref
import w3.ra

/**
 * Wraps a downstream collector. With [kind] 0 only values that differ from the previous
 * one held in [holder] are passed on; otherwise every value is passed on and a failure
 * of the downstream collector is stored in [holder] before it is rethrown.
 */
class GuardedCollector : FlowCollector {

    /**
     * Set by whichever constructor is used; emit treats 0 as the filtering path and any other
     * value as the failure-recording path.
     */
    @JvmField
    val kind: Int

    /**
     * On the filtering path it is compared with q6.Markers.NOTHING_YET and then overwritten with
     * each value that is passed on; on the other path it receives the Throwable that downstream
     * raised.
     */
    @JvmField
    val holder: Ref.ObjectRef<Any?>

    @JvmField
    val downstream: FlowCollector

    /**
     * The DistinctFlow argument is not stored.
     */
    constructor(f: DistinctFlow, p: Ref.ObjectRef<Any?>, h: FlowCollector) {
        kind = 0
        holder = p
        downstream = h
    }

    constructor(h: FlowCollector, p: Ref.ObjectRef<Any?>) {
        kind = 1
        downstream = h
        holder = p
    }

    override fun emit(
        o1: Any?,
        c: Continuation<Any?>
    ): Any? {
        when (kind) {
            0 -> {
                val frame: DistinctFrame = if (c is DistinctFrame && (c.Z and Int.MIN_VALUE) != 0) {
                    c.Z -= Int.MIN_VALUE
                    c
                } else {
                    DistinctFrame(this, c)
                }
                val result = frame.X
                val suspended = COROUTINE_SUSPENDED
                when (frame.Z) {
                    0 -> {
                        ra.b(result)
                        val previous = holder.element
                        // Pass the value on only if nothing was emitted yet or it differs from the last one.
                        if (previous === q6.Markers.NOTHING_YET || previous != o1) {
                            // Example: with 5 held, emit(5) returns Unit at once, while emit(6)
                            // stores 6 before forwarding, so 6 stays held even if downstream then
                            // throws.
                            holder.element = o1
                            // State 1 is stored before the call so that a resumed frame lands in
                            // branch 1 and does not emit the value a second time.
                            frame.Z = 1
                            if (downstream.emit(o1, frame) === suspended) {
                                return suspended
                            }
                        }
                    }
                    1 -> ra.b(result)
                    else -> {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return Unit
            }
            else -> {
                val frame: CatchingFrame = if (c is CatchingFrame && (c.Z and Int.MIN_VALUE) != 0) {
                    c.Z -= Int.MIN_VALUE
                    c
                } else {
                    CatchingFrame(this, c)
                }
                val result = frame.X
                val suspended = COROUTINE_SUSPENDED
                when (frame.Z) {
                    0 -> {
                        ra.b(result)
                        try {
                            // Same ordering as on path 0; a failure delivered on resumption
                            // reaches branch 1, which records it just as it records a synchronous
                            // throw.
                            frame.Z = 1
                            if (downstream.emit(o1, frame) === suspended) {
                                return suspended
                            }
                        } catch (t: Throwable) {
                            // Remember the failure before passing it on.
                            holder.element = t
                            throw t
                        }
                    }
                    1 -> {
                        try {
                            ra.b(result)
                        } catch (t: Throwable) {
                            holder.element = t
                            throw t
                        }
                    }
                    else -> {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return Unit
            }
        }
    }
}
