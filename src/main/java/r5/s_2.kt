/*
 * A stateless singleton; the private constructor leaves U as its only instance.
 */
package r5

/** What MultiDelegate holds by default; U is the one shared instance. */
class s_2 private constructor() {
    companion object {
        @JvmField
        val U = s_2()
    }
}
