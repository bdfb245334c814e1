/*
 * Debug logging that prefixes every tag and formats exactly one argument into the text.
 */
package w3

import android.util.Log

object Logging {
    /** Logs the formatted text at debug level under the transport's tag. */
    @JvmStatic
    fun d(tag: String, format: String, arg: Any?) {
        Log.d("TransportRuntime.$tag", String.format(format, arg))
    }
}
