/*
 * Holds one shared listener list; code that edits it synchronizes on the list itself.
 */
package a3

/** Keeps its listeners in Y; who changes Y locks on it. */
class f_2 {
    @JvmField
    val Y = ArrayList<Any?>()
}
