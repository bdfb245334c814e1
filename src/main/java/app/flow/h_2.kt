package app.flow

/** A flow collector: takes each value, giving COROUTINE_SUSPENDED when it suspends. */
interface h_2 {
    fun g(value: Any?, c: u5.c_2): Any?
}
