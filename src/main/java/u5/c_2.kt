package u5

/** A suspended caller: Kotlin's own continuation. */
typealias c_2 = kotlin.coroutines.Continuation<Any?>
