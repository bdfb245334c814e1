package f0

import android.content.Context

/** Holds the app's Context. */
class ContextHolder(@JvmField val context: Context)
