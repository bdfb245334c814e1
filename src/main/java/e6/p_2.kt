package e6

/** A holder whose value the code that shares it reads and replaces. */
class p_2(@JvmField var U: Any? = null)
