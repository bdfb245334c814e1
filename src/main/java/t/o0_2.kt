package t

/** A listener that its owner keeps; b set means it stays in the owner's list. */
class o0_2(@JvmField var b: Boolean = false)
