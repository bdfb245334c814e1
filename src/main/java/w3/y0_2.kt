package w3

import android.os.Looper

object y0_2 {
    /** Whether this is the main thread. */
    @JvmStatic
    fun b(): Boolean = Looper.getMainLooper().thread === Thread.currentThread()
}
