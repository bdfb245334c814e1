package w5

/** The continuation that the data store's update resumes. */
typealias g_2 = kotlin.coroutines.Continuation<Any?>
