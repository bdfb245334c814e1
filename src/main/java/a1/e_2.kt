package a1

import support.Failures

object e_2 {
    @JvmStatic
    fun r(message: String) {
        Failures.fail(message)
    }
}
