package h3

/** A clock: kind 13 tells wall time, kind 12 the time since boot. Nothing reads it yet. */
class Clock(@JvmField val kind: Int)
