package h3

/** A clock: kind 13 tells wall time, kind 12 the time since boot. Nothing reads it yet. */
class h_2(@JvmField val kind: Int)
