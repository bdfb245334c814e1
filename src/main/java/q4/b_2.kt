package q4

/** A provider of one value. */
typealias b_2 = javax.inject.Provider<Any?>
