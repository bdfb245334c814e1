/*
 * A static factory, callable from Java, for an AtomicState holding an initial value.
 */
package w3

object Atomics {
    @JvmStatic
    fun atomic(initial: Any?): l6.AtomicState = l6.AtomicState(initial)
}
