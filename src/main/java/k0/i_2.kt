/*
 * Holds one shared future, settled during create because its resolver completes it at once.
 */
package k0

import async.FutureAdapters

object i_2 {
    /** A future already settled with null. */
    @JvmField
    val W: f4.a_2 = FutureAdapters.create { it.complete(null) }
}
