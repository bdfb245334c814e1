/*
 * A static shim that builds a future from a resolver through FutureAdapters.create.
 */
package w3

import async.FutureAdapters

object sc {
    @JvmStatic
    fun a(resolver: FutureAdapters.Resolver): f4.a_2 = FutureAdapters.create(resolver)
}
