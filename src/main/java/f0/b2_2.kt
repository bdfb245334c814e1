/*
 * A one-method accessor that hands back its x0_2.
 */
package f0

/** Gives the x0_2 that it holds. */
interface b2_2 {
    fun u(): x0_2
}
