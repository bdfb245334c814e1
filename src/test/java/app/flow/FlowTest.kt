/*
 * Drives the flow pieces with raw coroutines and no dispatcher: a holding sink parks each emission
 * so the test resumes it by hand, covering distinct filtering, guarded failure capture, block
 * flows and their release, data store delegation and creation state.
 */
package app.flow

import kotlin.coroutines.*
import kotlin.coroutines.intrinsics.*
import kotlin.coroutines.EmptyCoroutineContext as E
import kotlin.jvm.internal.Ref
import org.junit.Assert.*
import org.junit.Test
import t.CreationState.*

typealias K = Continuation<Any?>

class FlowTest {
    // Records values; with hold suspends on each, keeping the continuation in k
    class Sink(val hold: Boolean = false, val fail: Throwable? = null) : FlowCollector {
        val got = mutableListOf<Any?>(); lateinit var k: K
        override fun emit(value: Any?, c: K): Any? {
            got += value; fail?.let { throw it }
            if (!hold) return Unit
            k = c; return COROUTINE_SUSPENDED
        }
        /**
         * Each step resumes the last parked emission; k is set only by a suspending emit.
         */
        fun step(n: Int) = repeat(n) { k.resume(Unit) }
    }

    // Really suspends when the collector does; throws err after the values.
    fun emits(vararg v: Any?, err: Throwable? = null) = object : Flow {
        override fun collect(h: FlowCollector, c: K): Any? {
            val b: suspend () -> Any? = {
                for (x in v) suspendCoroutineUninterceptedOrReturn<Any?> { h.emit(x, it) }
                err?.let { throw it }; Unit
            }
            // Returns COROUTINE_SUSPENDED when the block parks and its result otherwise, matching
            // the Flow.collect convention.
            return b.startCoroutineUninterceptedOrReturn(c)
        }
    }

    class Blk(val f: Flow) : d6.SuspendBlock {
        lateinit var col: q6.BlockCollector
        /**
         * Keeps the collector that MultiDelegate passes in, so the test can check its release and
         * a late emit.
         */
        override fun invoke(a: Any?, b: Any?): Any? { col = a as q6.BlockCollector; return f.collect(a, b as K) }
    }

    fun go(b: suspend () -> Any?) = arrayOfNulls<Result<Any?>>(1).also { r -> b.startCoroutine(Continuation(E) { r[0] = it }) }
    fun pull(f: Flow, h: FlowCollector) = go { suspendCoroutineUninterceptedOrReturn { f.collect(h, it) } }
    val ok = Result.success<Any?>(Unit)
    val x = RuntimeException()
    fun fails(r: Array<Result<Any?>?>) = assertSame(x, r[0]!!.exceptionOrNull())

    @Test fun distinct() {
        val s = Sink(); val r = pull(DistinctFlow(emits(1, 1, 2, 2, 1)), s)
        assertEquals(listOf(1, 2, 1), s.got); assertEquals(ok, r[0])
        val h = Sink(true); val q = pull(DistinctFlow(emits(1, 1, 2, 2, 1)), h)
        // Trace: 1 parks; one step skips the second 1 and parks on 2; two more steps skip the
        // second 2, park on 1 and then finish.
        h.step(1); assertEquals(listOf(1, 2), h.got)
        h.step(2); assertEquals(listOf(1, 2, 1), h.got); assertEquals(ok, q[0])
        // nothing-yet is a marker, so a first null is passed on
        val n = Sink(); pull(DistinctFlow(emits(null, null, 1)), n); assertEquals(listOf(null, 1), n.got)
        val e = Sink(true); val z = pull(DistinctFlow(emits(1, 2)), e)
        // A failure resumed into a parked emission fails the collection before 2 is reached.
        e.k.resumeWithException(x); fails(z); assertEquals(listOf(1), e.got)
    }

    @Test fun guarded() {
        val p = Ref.ObjectRef<Any?>(); val s = Sink(true); val r = pull(emits(1, 1), GuardedCollector(s, p))
        // Duplicates pass through, and the holder stays null while nothing fails.
        s.step(2); assertEquals(listOf(1, 1), s.got); assertEquals(ok, r[0]); assertNull(p.element)
        // A throwing collector leaves its exception in the holder, and the collection fails with
        // it.
        fails(pull(emits(1), GuardedCollector(Sink(fail = x), p))); assertSame(x, p.element)
        val p2 = Ref.ObjectRef<Any?>(); val h = Sink(true); val z = pull(emits(1, 2), GuardedCollector(h, p2))
        h.k.resumeWithException(x); fails(z); assertSame(x, p2.element)
    }

    @Test fun blockFlow() {
        val b = Blk(emits(1, 2)); val s = Sink(); val r = pull(MultiDelegate(b), s)
        // A block that finishes without parking releases its collector, after which a stray emit
        // throws.
        assertEquals(listOf(1, 2), s.got); assertTrue(b.col.released); assertEquals(ok, r[0])
        assertThrows(IllegalStateException::class.java) { b.col.emit(3, Continuation(E) {}) }
        val h = Sink(true); val b2 = Blk(emits(1, 2)); val q = pull(MultiDelegate(b2), h)
        // While the sink parks, the collector stays live until the block finishes.
        h.step(1); assertFalse(b2.col.released); h.step(1); assertTrue(b2.col.released); assertEquals(ok, q[0])
        // throws at once, then after suspending
        val b3 = Blk(emits(err = x)); fails(pull(MultiDelegate(b3), s))
        val b4 = Blk(emits(1, err = x)); val z = pull(MultiDelegate(b4), h)
        // b4 parks on 1 and fails only after one step.
        assertFalse(b4.col.released); h.step(1); fails(z)
        assertTrue(b3.col.released && b4.col.released)
    }

    @Test fun dataStore() {
        val st = o1.MemoryStore(7); val md = MultiDelegate(4, st)
        val s = Sink(true); val r = pull(md.data(), s); s.step(1)
        // Kind 4's data flow gives the store's 7, then ends.
        assertEquals(listOf(7), s.got); assertEquals(ok, r[0])
        var k: K? = null
        // The transform parks and keeps its continuation, so updateData stays pending until k is
        // resumed.
        val t = object : d6.SuspendBlock { override fun invoke(a: Any?, b: Any?): Any? { k = b as K; return COROUTINE_SUSPENDED } }
        val q = go { suspendCoroutineUninterceptedOrReturn { md.updateData(t, it) } }
        k!!.resume(8); assertEquals(8, q[0]!!.getOrNull()); assertEquals(8, st.value)
    }

    @Test fun state() {
        val md = MultiDelegate(t.j3_2()); val st = md.delegate as l6.AtomicState
        assertSame(PENDING, st.value)
        // Resumes an awaitReady frame at label 1 and returns what its caller received.
        fun await(): Any? { var r: Any? = null; t.AwaitReadyFrame(md, Continuation(E) { r = it }).apply { Z = 1 }.resume(Unit); return r }
        assertEquals(ok, await()); assertSame(CREATING, st.value)
        // A second wait, finding CREATING, fails with NullPointerException.
        assertTrue((await() as Result<*>).exceptionOrNull() is NullPointerException)
        md.markCreated(); assertSame(CREATED, st.value)
        val m2 = MultiDelegate(t.j3_2()); assertThrows(NullPointerException::class.java) { m2.markCreated() }
        // On a fresh delegate markCreated throws NullPointerException but has already set CREATED.
        assertSame(CREATED, (m2.delegate as l6.AtomicState).value)
        // A frame with no completion makes awaitReady throw at once.
        assertThrows(NullPointerException::class.java) { m2.awaitReady(object : w5.SuspendedFrame(null) {}) }
    }
}
