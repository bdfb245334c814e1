/*
 * A unique sentinel compared by identity, so it differs from null and from every real value.
 */
package q6

object Markers {
    /** Marks a holder through which nothing has been passed on yet. */
    @JvmField
    val NOTHING_YET: Any = Any()
}
