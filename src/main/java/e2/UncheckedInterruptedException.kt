package e2

/** An interruption, carried unchecked. */
class UncheckedInterruptedException(cause: InterruptedException) : RuntimeException(cause)
