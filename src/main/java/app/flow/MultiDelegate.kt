/*
 * Bundles many unrelated adapters into one class: each constructor fixes kind and stores a
 * delegate, and each interface method casts delegate to the type it needs and then forwards to it
 * or acts on it. Of the methods, only get and onFailure branch on kind; the rest assume the
 * instance was built with a delegate of the matching type and fail at the cast otherwise. Among
 * them are a flow whose collect runs a suspend block with a releasable collector, a sender of
 * gzip-compressed JSON POST requests, a creation-state guard (awaitReady, then markCreated),
 * image-plane pass-throughs and a camera teardown on failure.
 */
package app.flow

import android.media.Image
import android.os.Handler
import android.os.Looper
import android.util.Log
import f0.ContextHolder
import f0.b2_2
import f0.x0_2
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Objects
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import javax.inject.Provider
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import t.AwaitReadyFrame
import t.CreationState
import t.j3_2
import w3.Atomics
import w3.Checks
import w3.Logging
import w3.Threads
import w3.ra
import w3.sc
import z.PlaneProxy

/**
 * Adapter whose behaviour is selected by [kind]; [delegate] holds the wrapped object.
 */
class MultiDelegate : Flow, Provider<Any?>, b2_2, o1.DataStore, io.flutter.view.w_2, k0.FutureCallback, x2.b_2, g5.f_2, PlaneProxy {

    /**
     * Selects which branch of get() and onFailure() runs; constructors other than the (kind, ...) ones fix
     * it to a set value.
     */
    @JvmField
    val kind: Int

    /**
     * Its type depends on the constructor and is recovered by an unchecked cast at each use; it is
     * a var so that bindDelegate can set it after construction.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Kinds 13 and 22 get a fresh object, 22 a LinkedHashMap in access order (iteration runs from
     * least to most recently accessed), and every other kind gets the shared r5.s_2.U.
     */
    constructor(kind: Int) {
        this.kind = kind
        delegate = when (kind) {
            13 -> v6.b_2()
            22 -> LinkedHashMap<Any?, Any?>(0, 0.75f, true)
            else -> r5.s_2.U
        }
    }

    /**
     * The flag is ignored and delegate stays null, the state bindDelegate requires before it will
     * bind.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(kind: Int, o: Any?) {
        this.kind = kind
        delegate = o
    }

    constructor(h: x0_2) {
        kind = 2
        delegate = h
    }

    constructor(z: Boolean) {
        kind = 3
        delegate = AtomicBoolean(z)
    }

    /**
     * The j3_2 argument is unused; delegate starts as an atomic holding CreationState.PENDING, the
     * value awaitReady tries to move away from.
     */
    constructor(r: j3_2) {
        kind = 8
        delegate = Atomics.atomic(CreationState.PENDING)
    }

    constructor(t: e.a_2) {
        kind = 12
        delegate = p.m_2(t)
    }

    constructor(p: d6.SuspendBlock) {
        kind = 0
        delegate = p
    }

    companion object {
        @JvmStatic
        fun bindDelegate(d: MultiDelegate, b: Provider<Any?>) {
            if ((d.delegate as Provider<Any?>?) != null) {
                throw IllegalStateException()
            }
            d.delegate = b
        }
    }

    override fun data(): Flow = (delegate as o1.DataStore).data()

    override fun getPixelStride(): Int = (delegate as Image.Plane).pixelStride

    /**
     * If the sign bit of a0 is set, the caller's frame is being resumed, so the bit is cleared and
     * the frame reused; otherwise a new frame is made. Whether delegate.invoke finishes at once, on
     * resumption or by throwing, r.release() runs exactly once; a suspension returns the marker and
     * defers it.
     */
    override fun collect(h: FlowCollector, c: Continuation<Any?>): Any? {
        val frame: CollectFrame = if (c is CollectFrame && (c.a0 and Int.MIN_VALUE) != 0) {
            c.a0 -= Int.MIN_VALUE
            c
        } else {
            CollectFrame(this, c)
        }
        val result = frame.Y
        val suspended = COROUTINE_SUSPENDED
        val collector: w5.SuspendedFrame
        when (frame.a0) {
            0 -> {
                ra.b(result)
                // requireNonNull makes a missing frame.V fail with NullPointerException before the
                // block runs.
                val r = q6.BlockCollector(h, Objects.requireNonNull(frame.V))
                val outcome: Any?
                try {
                    // The collector is saved in the frame and the state is set to 1 before
                    // invoking, so a resumed call finds it in branch 1 and releases the same
                    // instance.
                    frame.X = r
                    frame.a0 = 1
                    outcome = (delegate as d6.SuspendBlock).invoke(r, frame)
                } catch (e: Throwable) {
                    r.release()
                    throw e
                }
                if (outcome === suspended) {
                    return suspended
                }
                collector = r
            }
            1 -> {
                collector = frame.X
                try {
                    ra.b(result)
                } catch (e: Throwable) {
                    collector.release()
                    throw e
                }
            }
            else -> {
                error("call to 'resume' before 'invoke' with coroutine")
            }
        }
        collector.release()
        return Unit
    }

    override fun q(k: g5.k_2): k0.e_2 = (delegate as x4.h_2).q(k)

    override fun getRowStride(): Int = (delegate as Image.Plane).rowStride

    override fun r(s1: String?, d: g5.d?, e: k0.e_2?) {
        (delegate as x4.h_2).r(s1, d, e)
    }

    override fun o(s1: String?, d: g5.d?) {
        (delegate as x4.h_2).r(s1, d, null)
    }

    override fun u(): x0_2 = delegate as x0_2

    override fun H(s1: String?, buffer: ByteBuffer?, e: g5.e_2?) {
        (delegate as x4.h_2).H(s1, buffer, e)
    }

    override fun updateData(p: d6.SuspendBlock, g: Continuation<Any?>): Any? {
        return (delegate as o1.DataStore).updateData(r1.WrappedBlock(p, null,
                0
            ), g)
    }

    /**
     * Posts the batch in j.W as gzip-compressed JSON to the URL in j.V and returns an f0.n0_2 of
     * status code, redirect URL and a value parsed from the response. Connection and encoding
     * failures are not thrown: ConnectException and UnknownHostException give 500, while h4.b_2
     * and other IOExceptions give 400. Example: a 302 response with Location x returns (302,
     * URL(x), 0), and a 404 returns (404, null, 0).
     */
    @Throws(IOException::class)
    fun sendRequest(j: a1.j_2): f0.n0_2 {
        val HTTP_OK = 200
        val HTTP_MOVED_TEMP = 302
        val HTTP_MOVED_PERM = 301
        val HTTP_TEMP_REDIRECT = 307
        val HTTP_BAD_REQUEST = 400
        val HTTP_INTERNAL_ERROR = 500

        val backend: t2.b_2 = (delegate as t2.b_2)

        val url: URL = j.V as URL
        Logging.d("CctTransportBackend", "Making request to: %s", url)
        val connection: HttpURLConnection = url.openConnection() as HttpURLConnection
        connection.setConnectTimeout(30000)
        // The connect timeout is fixed at 30000 ms, while the read timeout comes from backend.g.
        connection.setReadTimeout(backend.g)
        connection.setDoOutput(true)
        // Redirects are not followed, so 301, 302 and 307 reach the caller together with their
        // Location header.
        connection.setInstanceFollowRedirects(false)
        connection.setRequestMethod("POST")
        connection.setRequestProperty("User-Agent", "datatransport/2.3.3 android/")
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        // The API key header is sent only when j.X is non-null.
        val apiKey = j.X as String?
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            val outputStream = connection.outputStream
            try {
                val gzipStream = GZIPOutputStream(outputStream)
                try {
                    val encoder = backend.a
                    val batch = j.W as u2.i_2
                    val writer = BufferedWriter(OutputStreamWriter(gzipStream))
                    val settings = encoder.V as j4.d
                    val encoderContext = j4.e_2(
                        writer,
                        settings.U, settings.V, settings.W, settings.X
                    )
                    encoderContext.e(batch)
                    encoderContext.g()
                    // Flushing pushes the buffered JSON into the gzip stream before it is closed;
                    // closing a GZIPOutputStream writes its trailer and closes the stream beneath
                    // it.
                    encoderContext.b.flush()
                } catch (e: Throwable) {
                    // On failure each stream is still closed, and any close error is swallowed so
                    // that the original exception is the one rethrown.
                    try {
                        gzipStream.close()
                    } catch (ignored: Throwable) {
                    }
                    throw e
                }
                gzipStream.close()
            } catch (e: Throwable) {
                if (outputStream != null) {
                    try {
                        outputStream.close()
                    } catch (ignored: Throwable) {
                    }
                }
                throw e
            }
            outputStream?.close()
        } catch (e: ConnectException) {
            // These two are subclasses of IOException, so their clauses must stay before the
            // IOException clause; otherwise they would map to 400 instead of 500.
            Log.e(
                ("TransportRuntime." + "CctTransportBackend"),
                "Couldn't open connection, returning with 500",
                e
            )
            return f0.n0_2(HTTP_INTERNAL_ERROR, null, 0L)
        } catch (e: UnknownHostException) {
            Log.e(
                ("TransportRuntime." + "CctTransportBackend"),
                "Couldn't open connection, returning with 500",
                e
            )
            return f0.n0_2(HTTP_INTERNAL_ERROR, null, 0L)
        } catch (e: h4.b_2) {
            Log.e(
                ("TransportRuntime." + "CctTransportBackend"),
                "Couldn't encode request, returning with 400",
                e
            )
            return f0.n0_2(HTTP_BAD_REQUEST, null, 0L)
        } catch (e: IOException) {
            Log.e(
                ("TransportRuntime." + "CctTransportBackend"),
                "Couldn't encode request, returning with 400",
                e
            )
            return f0.n0_2(HTTP_BAD_REQUEST, null, 0L)
        }
        // Reading the response code is outside the try, so an IOException here propagates to the
        // caller instead of being mapped to a status.
        val responseCode = connection.responseCode
        val statusLine = "Status Code: " + responseCode
        Log.i(("TransportRuntime." + "CctTransportBackend"), statusLine)
        val contentTypeLine = "Content-Type: " + connection.getHeaderField("Content-Type")
        Log.i(("TransportRuntime." + "CctTransportBackend"), contentTypeLine)
        val contentEncodingLine = "Content-Encoding: " + connection.getHeaderField("Content-Encoding")
        Log.i(("TransportRuntime." + "CctTransportBackend"), contentEncodingLine)
        if (responseCode == HTTP_MOVED_TEMP || responseCode == HTTP_MOVED_PERM || responseCode == HTTP_TEMP_REDIRECT) {

            return f0.n0_2(
                responseCode,
                URL(connection.getHeaderField(
                    "Location"
                    )),
                0L
            )
        }
        // Any other non-200 status, 4xx and 5xx included, returns with no URL and a zero third
        // value.
        if (responseCode != HTTP_OK) {
            return f0.n0_2(responseCode, null, 0L)
        }
        val inputStream = connection.inputStream
        val response = try {
            // The body is gunzipped only when the server labels it gzip; otherwise it is read as
            // is.
            val responseStream: InputStream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                GZIPInputStream(inputStream)
            } else {
                inputStream
            }
            val parsed = try {
                // The body is parsed by u2.m_2.a, and only its a field is kept, as the third
                // result value.
                val nextRequestMillis = u2.m_2.a(BufferedReader(InputStreamReader(responseStream))).a
                f0.n0_2(responseCode, null, nextRequestMillis)
            } catch (e: Throwable) {
                try {
                    responseStream.close()
                } catch (ignored: Throwable) {
                }
                throw e
            }
            responseStream.close()
            parsed
        } catch (e: Throwable) {
            if (inputStream != null) {
                try {
                    inputStream.close()
                } catch (ignored: Throwable) {
                }
            }
            throw e
        }
        if (inputStream != null) {
            inputStream.close()
        }
        return response
    }

    // The result is ignored.
    override fun onSuccess(o: Any?) {
    }

    override fun getBuffer(): ByteBuffer = (delegate as Image.Plane).buffer

    /**
     * State 0 always throws NullPointerException. Only a frame resumed in state 1 tries to move
     * the shared state from PENDING to CREATING, and it throws NullPointerException if the state
     * no longer holds PENDING.
     */
    fun awaitReady(c: w5.SuspendedFrame): Any? {
        // Same frame reuse as in collect: a set sign bit in Z marks a resumed frame.
        val frame: AwaitReadyFrame = if (c is AwaitReadyFrame && (c.Z and Int.MIN_VALUE) != 0) {
            c.Z -= Int.MIN_VALUE
            c
        } else {
            AwaitReadyFrame(this, c)
        }
        val result = frame.X
        when (frame.Z) {
            0 -> {
                ra.b(result)
                throw NullPointerException()
            }
            1 -> {
                ra.b(result)
                // compareAndSet lets the PENDING-to-CREATING step succeed at most once, even
                // across threads.
                if (!(delegate as l6.AtomicState).compareAndSet(CreationState.PENDING, CreationState.CREATING)) {
                    throw NullPointerException()
                }
                return Unit
            }
        }
        error("call to 'resume' before 'invoke' with coroutine")
    }

    /**
     * Removal happens only while o0.b is false; the list is locked on itself, so it cannot
     * interleave with other code that synchronizes on the same list.
     */
    fun removeListener(o0: t.o0_2) {
        if (o0.b.not()) {
            val owner = delegate as a3.f_2
            synchronized(owner.Y as ArrayList<Any?>, {
              (owner.Y as ArrayList<Any?>).remove(o0)
            })
        }
    }

    /**
     * A null code calls d(true) and the denial code calls d(false); the pending code and any
     * unknown string both go through a(...), each with its own fixed code and message.
     */
    fun reportPermissionError(s1: String?) {
        val result = delegate as f5.q_2
        when {
            s1 == null -> result.d(true)
            "MOBILE_SCANNER_CAMERA_PERMISSION_DENIED" == s1 -> result.d(false)
            "MOBILE_SCANNER_CAMERA_PERMISSION_REQUEST_PENDING" == s1 -> result.a("MOBILE_SCANNER_CAMERA_PERMISSION_REQUEST_PENDING", "Another request is ongoing and multiple requests cannot be handled at once.", null)
            else -> result.a("MOBILE_SCANNER_GENERIC_ERROR", "An unknown error occurred.", null)
        }
    }

    /**
     * Same as H with a null third argument, just as o passes null to r.
     */
    override fun C(s1: String?, buffer: ByteBuffer?) {
        (delegate as x4.h_2).H(s1, buffer, null)
    }

    fun markCreated() {
        val state = delegate as l6.AtomicState
        // The state is set to CREATED whatever it held; it must have been CREATING, as awaitReady
        // leaves it.
        val previous = l6.AtomicState.updater.getAndSet(state, CreationState.CREATED)
        // Example: called before awaitReady, previous is PENDING, so the state is left at CREATED
        // and a NullPointerException is still thrown.
        if (previous !== CreationState.CREATING) {
            throw NullPointerException()
        }
    }

    /**
     * Kind 1 defers to the provider set by bindDelegate and throws IllegalStateException if none
     * was bound; every other kind builds a new a1.j_2 from the holder's context and two fresh
     * h3.Clock objects on each call, so nothing is cached.
     */
    override fun get(): Any? {
        when (kind) {
            1 -> {
                val provider = (delegate as Provider<Any?>?) ?: throw IllegalStateException()
                return provider.get()
            }
            else -> {
                val holder = delegate as ContextHolder
                val context = holder.context
                val first = h3.Clock(13)
                val second = h3.Clock(12)
                return a1.j_2(context, first, second, 29)
            }
        }
    }

    /**
     * Kind 28 and every kind other than 14 simply close their delegate. Kind 14 tears down in
     * order: it runs an a5.b_2 task on the main thread, drops this provider's listeners from the
     * camera, shuts the camera down under its lock, and then clears the provider's state.
     */
    override fun onFailure(e: Throwable) {
        when (kind) {
            14 -> {
                val provider = delegate as v0.CameraProvider
                val task = a5.b_2(17, provider)
                // Off the main thread the task is posted to the main Looper while this thread
                // waits on the latch for up to 30000 ms; a failed post fails checkState, and a
                // timeout throws IllegalStateException.
                if (Threads.isMainThread()) {
                    task.run()
                } else {
                    val latch = CountDownLatch(1)
                    Checks.checkState("Unable to post to main thread",
                        Handler(Looper.getMainLooper()).post(d1.j_2(6, task, latch)))
                    try {
                        if (!latch.await(30000L, TimeUnit.MILLISECONDS)) {
                            throw IllegalStateException("Timeout to wait main thread execution")
                        }
                    } catch (interrupted: InterruptedException) {
                        // An interrupt while waiting is rethrown unchecked.
                        throw e2.UncheckedInterruptedException(interrupted)
                    }
                }
                val camera = provider.e
                val future: f4.a_2 = if (camera != null) {
                    // Remove the entries that belong to this provider, keeping the order of the rest.
                    val listeners = camera.n.n as CopyOnWriteArrayList<Any?>
                    val last = listeners.size - 1
                    var kept = 0
                    if (last >= 0) {
                        var index = 0
                        while (true) {
                            val listener = listeners[index]
                            if ((listener as f0.l0_2).a != provider) {
                                if (kept != index) {
                                    listeners[kept] = listener
                                }
                                kept++
                            }
                            if (index == last) {
                                break
                            }
                            index++
                        }
                    }
                    // Example: with [p, x, p, y], where p belongs to this provider, the first pass
                    // compacts the list to [x, y, p, y] with kept at 2, and this loop then removes
                    // index 3 and index 2, leaving [x, y]. Each set and removeAt copies the
                    // CopyOnWriteArrayList's array.
                    if (kept < listeners.size) {
                        var index = listeners.size - 1
                        if (kept <= index) {
                            while (true) {
                                listeners.removeAt(index)
                                if (index == kept) {
                                    break
                                }
                                index--
                            }
                        }
                    }
                    val cameraX = provider.e!!
                    // Ordinal 0 sets SHUTDOWN and yields k0.i_2.W; ordinal 1 throws
                    // IllegalStateException; 2 or 3 sets SHUTDOWN and stores a new future from
                    // sc.a in q; any higher ordinal returns the q already stored.
                    synchronized(cameraX.b) {
                        cameraX.e.removeCallbacksAndMessages("retry_token")
                        val ordinal = cameraX.p.ordinal
                        if (ordinal != 0) {
                            if (ordinal == 1) {
                                throw IllegalStateException("CameraX could not be shutdown when it is initializing.")
                            }
                            if (ordinal == 2 || ordinal == 3) {
                                cameraX.p = z.CameraState.SHUTDOWN
                                z.w_2.a(cameraX.r)
                                cameraX.q = sc.a(k.x_2(14, cameraX))
                            }
                            cameraX.q
                        } else {
                            cameraX.p = z.CameraState.SHUTDOWN
                            k0.i_2.W
                        }
                    }
                } else {
                    k0.i_2.W
                }
                // The provider's fields are reset under its lock, and d receives the future from
                // whichever branch produced it, k0.i_2.W when no camera was set.
                synchronized(provider.a, {
                    provider.c = null
                    provider.d = future
                    provider.h.clear()
                    provider.i.clear()
                })
                provider.f(null, null)
            }
            28 -> {
                (delegate as z.a1_2).close()
            }
            else -> {
                (delegate as z.o0_2).close()
            }
        }
    }

}
