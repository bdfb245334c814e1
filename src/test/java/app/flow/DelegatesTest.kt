/*
 * Exercises MultiDelegate kinds as small adapters: a bind-once value, a context bundle, an image
 * plane, permission results, listener removal, and provider shutdown after a failed start, by
 * camera state, off the main thread and by kind.
 */
package app.flow

import android.media.Image
import android.os.Looper
import futures.AdapterFuture
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit.SECONDS
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import v0.CameraX
import z.CameraState

@RunWith(RobolectricTestRunner::class)
class DelegatesTest {
    private val ise = IllegalStateException::class.java
    private fun cam(s: CameraState) = CameraX().apply { p = s }
    /**
     * Registers a new provider's own listener on the camera, attaches the camera through f(c,
     * null), then fails a kind-14 delegate, which runs the shutdown that the later tests inspect.
     */
    private fun shut(c: CameraX?) = v0.CameraProvider().apply { c?.n?.n?.add(f0.l0_2(this)); f(c, null); MultiDelegate(14, this).onFailure(Exception()) }
    private fun done(p: v0.CameraProvider) = (p.d as AdapterFuture).inner.isDone

    @Test fun provider() {
        val d = MultiDelegate(1, false)
        assertThrows(ise) { d.get() }
        MultiDelegate.bindDelegate(d) { "v" }
        assertEquals("v", d.get())
        // A second bind is refused and the first value stays.
        assertThrows(ise) { MultiDelegate.bindDelegate(d) { "w" } }
        assertEquals("v", d.get())
        val c = RuntimeEnvironment.getApplication()
        // Kind 0 packs the application context with two clocks, of kinds 13 and 12, into a kind-29
        // a1.j_2.
        val j = MultiDelegate(0, f0.ContextHolder(c)).get() as a1.j_2
        assertSame(c, j.V)
        assertEquals(listOf(13, 12, 29), listOf((j.W as h3.Clock).kind, (j.X as h3.Clock).kind, j.kind))
    }

    @Test fun plane() {
        val b = ByteBuffer.allocate(8)
        val d = MultiDelegate(5, object : Image.Plane() {
            override fun getPixelStride() = 2
            override fun getRowStride() = 16
            override fun getBuffer() = b
        })
        assertEquals(2, d.getPixelStride()); assertEquals(16, d.getRowStride()); assertSame(b, d.getBuffer())
    }

    @Test fun permission() {
        val log = ArrayList<Any?>()
        val d = MultiDelegate(5, object : f5.q_2 {
            override fun d(r: Any?) { log.add(r) }
            override fun a(c: String?, m: String?, x: Any?) { log.add(listOf(c, m, x)) }
        })
        val p = "MOBILE_SCANNER_CAMERA_PERMISSION_REQUEST_PENDING"
        listOf(null, "MOBILE_SCANNER_CAMERA_PERMISSION_DENIED", p, "x").forEach(d::reportPermissionError)
        // Null reports true and denial reports false; the pending code comes back with a fixed
        // message, and any other code becomes the generic error.
        assertEquals(listOf(true, false,
            listOf(p, "Another request is ongoing and multiple requests cannot be handled at once.", null),
            listOf("MOBILE_SCANNER_GENERIC_ERROR", "An unknown error occurred.", null)), log)
    }

    @Test fun removeListener() {
        val f = a3.f_2(); val a = t.o0_2(); val b = t.o0_2(true)
        f.Y.addAll(listOf(a, b))
        val d = MultiDelegate(5, f)
        d.removeListener(a); d.removeListener(b)
        // Only the entry whose b is false is removed.
        assertEquals(listOf(b), f.Y)
    }

    @Test fun failedStartShutsDown() {
        val c = cam(CameraState.INITIALIZED); val p = v0.CameraProvider(); var closed = 0
        // A started provider with a map entry, two closable entries in i, and three listeners of
        // its own among two foreign ones.
        p.f(c, "ctx"); p.c = "start"; p.h[1] = 2
        p.i.addAll(List(2) { z.a1_2 { closed++ } })
        val o = listOf(f0.l0_2("b"), f0.l0_2("d"))
        c.n.n.addAll(listOf(f0.l0_2(p), o[0], f0.l0_2(p), o[1], f0.l0_2(p)))
        val m = MultiDelegate(14, p)
        m.onSuccess("r")
        // A success closes nothing and keeps all five listeners.
        assertEquals(0, closed); assertSame(c, p.e); assertEquals(5, c.n.n.size)
        m.onFailure(Exception())
        // A failure closes both entries, drops only the provider's own listeners, shuts the camera
        // down and adopts the camera's shutdown future.
        assertEquals(2, closed); assertEquals(o, c.n.n); assertEquals(CameraState.SHUTDOWN, c.p)
        assertSame(c.q, p.d)
        (p.d as AdapterFuture).inner.get(5, SECONDS)
        // That future settles within five seconds, after which the camera's r thread is no longer
        // alive.
        assertFalse(c.r.isAlive)
        assertNull(p.c); assertNull(p.e); assertTrue(p.h.isEmpty() && p.i.isEmpty())
    }

    @Test fun shutdownByState() {
        val u = cam(CameraState.UNINITIALIZED)
        // a lone own listener is dropped too
        assertTrue(done(shut(u))); assertEquals(CameraState.SHUTDOWN, u.p); assertTrue(u.n.n.isEmpty())
        val s = cam(CameraState.SHUTDOWN); s.q = AdapterFuture()
        // A camera already shut down keeps its future, which the provider takes as its own.
        assertSame(s.q, shut(s).d)
        val i = cam(CameraState.INITIALIZING)
        assertThrows(ise) { shut(i) }
        listOf(u, s, i).forEach { it.r.quit() }
    }

    @Test fun offMainThreadWithoutCamera() {
        val p = v0.CameraProvider(); var on: Thread? = null
        p.i.add(z.a1_2 { on = Thread.currentThread() })
        val t = Thread { MultiDelegate(14, p).onFailure(Exception()) }.apply { start() }
        // The main looper is idled while waiting, so work that the worker thread hands to it can
        // run.
        while (t.isAlive) { shadowOf(Looper.getMainLooper()).idle(); t.join(10) }
        assertSame(Looper.getMainLooper().thread, on)
        // Without a camera the provider's future is the shared, already settled k0.i_2.W.
        assertSame(k0.i_2.W, p.d); assertTrue(done(p))
    }

    @Test fun closeByKind() {
        var n = ""
        MultiDelegate(28, z.a1_2 { n += "a" }).onFailure(Exception())
        MultiDelegate(3, z.o0_2 { n += "o" }).onFailure(Exception())
        // Kinds 28 and 3 close the object they hold on failure.
        assertEquals("ao", n)
    }
}
