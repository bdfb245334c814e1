package e2

/** An interruption, carried unchecked. */
class c_2(cause: InterruptedException) : RuntimeException(cause)
