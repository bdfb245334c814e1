package o1

import kotlin.coroutines.Continuation

/** A data store. */
interface DataStore {
    /** The stored value, as a flow. */
    fun data(): app.flow.Flow

    /** Sets the value to what [transform] gives for the old one and gives the new one. */
    fun updateData(transform: d6.SuspendBlock, c: Continuation<Any?>): Any?
}
