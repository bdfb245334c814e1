/*
 * Detects the main thread by comparing the main looper's thread with the current one.
 */
package w3

import android.os.Looper

object Threads {
    /** Whether this is the main thread. */
    @JvmStatic
    fun isMainThread(): Boolean = Looper.getMainLooper().thread === Thread.currentThread()
}
