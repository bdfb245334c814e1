package e6

import lang.ObjectChecks

object h_2 {
    @JvmStatic
    fun a(first: Any?, second: Any?): Boolean = ObjectChecks.areEqual(first, second)
}
