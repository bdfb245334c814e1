/*
 * On each resumption the owner's outcome, whether a value, a throw or a suspension, decides
 * whether and how completion is resumed.
 */
package w5

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * The base of a suspended frame. Resuming it re-enters its owner through [invokeSuspend]; unless
 * the owner suspends again, [completion], the caller, is resumed with the outcome or the failure.
 */
abstract class SuspendedFrame(@JvmField val completion: Continuation<Any?>?) : Continuation<Any?> {

    override val context: CoroutineContext
        get() = completion!!.context

    /** Stores the result in the frame and re-enters the owner; by default gives the result on. */
    protected open fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            invokeSuspend(result)
        } catch (e: Throwable) {
            // Any Throwable, including one rethrown from a failed result, becomes a failure of the
            // caller instead of escaping to the resumer.
            completion!!.resumeWith(Result.failure(e))
            return
        }
        // COROUTINE_SUSPENDED means the owner parked again, so the caller is not resumed now.
        if (outcome !== COROUTINE_SUSPENDED) {
            completion!!.resumeWith(Result.success(outcome))
        }
    }

    /** Releases the frame; only a frame that holds something overrides it. */
    open fun release() {
    }
}
