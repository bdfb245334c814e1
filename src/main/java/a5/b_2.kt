/*
 * When run, closes each entry of the provider's i list while holding the provider's a monitor, so
 * other code that locks a cannot interleave with the loop.
 */
package a5

/** A task by kind. Kind 17, given a camera provider, unbinds the use cases that it bound. */
class b_2(@JvmField val kind: Int, @JvmField val target: Any?) : Runnable {

    override fun run() {
        val provider = target as v0.CameraProvider
        synchronized(provider.a) {
            for (bound in provider.i) {
                (bound as z.a1_2).close()
            }
        }
    }
}
