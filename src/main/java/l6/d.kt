package l6

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/** An atomic state. */
class d(@Volatile @JvmField var value: Any?) {

    /** Sets the state to [update] if it is [expect]; tells whether it did. */
    fun a(expect: Any?, update: Any?): Boolean = b.compareAndSet(this, expect, update)

    companion object {
        @JvmField
        val b: AtomicReferenceFieldUpdater<d, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(d::class.java, Any::class.java, "value")
    }
}
