package f0

import android.content.Context

/** Holds the app's Context in V. */
class p1(@JvmField val V: Context)
