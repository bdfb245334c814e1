/*
 * Stand-in for the data-store library, which isn't served: the value is kept in memory.
 */
package o1

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class MemoryStore(@Volatile @JvmField var value: Any?) : DataStore {

    override fun data(): app.flow.Flow = object : app.flow.Flow {
        // Emits the current value once and ends, unlike DataStore, whose data flow also emits
        // later updates.
        override fun collect(h: app.flow.FlowCollector, c: Continuation<Any?>): Any? = h.emit(value, c)
    }

    override fun updateData(transform: d6.SuspendBlock, c: Continuation<Any?>): Any? {
        // Keeps the new value whether the transform finishes at once or after suspending.
        val keep = object : Continuation<Any?> {
            override val context: CoroutineContext
                get() = c.context

            override fun resumeWith(result: Result<Any?>) {
                result.onSuccess { value = it }
                c.resumeWith(result)
            }
        }
        val next = transform.invoke(value, keep)
        if (next !== COROUTINE_SUSPENDED) {
            value = next
        }
        return next
    }
}
