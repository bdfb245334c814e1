/*
 * compareAndSet goes through one static field updater on value and compares by reference, so
 * expect must be the very object stored.
 */
package l6

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/** An atomic state. */
class AtomicState(@Volatile @JvmField var value: Any?) {

    /** Sets the state to [update] if it is [expect]; tells whether it did. */
    fun compareAndSet(expect: Any?, update: Any?): Boolean = updater.compareAndSet(this, expect, update)

    companion object {
        // The field is named by a string, so renaming value makes class initialization fail.
        @JvmField
        val updater: AtomicReferenceFieldUpdater<AtomicState, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(AtomicState::class.java, Any::class.java, "value")
    }
}
