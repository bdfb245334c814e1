/*
 * The shape of a suspend lambda: WrappedBlock forwards it and DataStore.updateData takes it.
 */
package d6

/** A suspending block of one argument: [invoke] takes it and the caller's continuation. */
interface SuspendBlock {
    fun invoke(a: Any?, b: Any?): Any?
}
