package r1

import kotlin.coroutines.Continuation

/** A block that hands each call on to the block it wraps. */
class c_2(@JvmField val block: d6.p_2, completion: Continuation<Any?>?, kind: Int) : d6.p_2 {

    override fun e(a: Any?, b: Any?): Any? = block.e(a, b)
}
