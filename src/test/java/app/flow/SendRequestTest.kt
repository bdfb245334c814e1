/*
 * Checks how MultiDelegate sends a batch of log requests over HTTP and maps each reply, against a
 * real HttpServer on the loopback address. The server records the method, headers and gunzipped
 * body for each path. It then answers by path: "ok" with plain JSON, "gz" with gzipped JSON, and a
 * number with that status, a Location header and no body. out flattens each result so every case
 * is one string comparison.
 */
package app.flow

import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.URL
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SendRequestTest {
    private val r1 = mapOf("source" to 1, "events" to listOf("a"))
    private val r2 = mapOf("source" to 2, "events" to listOf("b", "c"))

    private fun send(url: String, vararg reqs: Any) = MultiDelegate(0, t2.b_2(5000))
        .sendRequest(a1.j_2(URL(url), u2.i_2(reqs.toList()), "api-key", 0))

    private fun out(r: f0.n0_2) = "${r.status} ${r.redirect} ${r.nextRequestMillis}"

    /**
     * The gzip stream is closed inside also, before toByteArray runs, so its trailer is already
     * written and the reply can be fully unzipped.
     */
    private fun gzip(s: String) =
        ByteArrayOutputStream().also { b -> GZIPOutputStream(b).use { it.write(s.toByteArray()) } }.toByteArray()

    @Test
    fun sendsGzipJsonBatchAndMapsReplies() {
        val seen = mutableMapOf<String, List<String?>>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            val p = ex.requestURI.path.drop(1)
            val h = ex.requestHeaders
            seen[p] = listOf(ex.requestMethod, h.getFirst("Content-Encoding"), h.getFirst("Content-Type"),
                h.getFirst("Accept-Encoding"), h.getFirst("X-Goog-Api-Key"),
                GZIPInputStream(ex.requestBody).readBytes().decodeToString())
            val reply = """{"nextRequestWaitMillis":${if (p == "gz") 2500 else 1500}}"""
            when (p) {
                "ok" -> reply.toByteArray()
                "gz" -> gzip(reply).also { ex.responseHeaders.add("Content-Encoding", "gzip") }
                else -> null.also { ex.responseHeaders.add("Location", "http://127.0.0.1/to$p") }
            }.let { b ->
                ex.sendResponseHeaders(p.toIntOrNull() ?: 200, b?.size?.toLong() ?: -1)
                b?.let { ex.responseBody.write(it) }
            }
            ex.close()
        }
        server.start()
        try {
            val base = "http://127.0.0.1:${server.address.port}/"
            val r = send(base + "ok", r1, r2)
            assertEquals("200 null 1500", out(r))
            val s = seen["ok"]!!
            assertEquals(listOf("POST", "gzip", "application/json", "gzip", "api-key"), s.take(5))
            val a = JSONObject(s[5]!!).getJSONArray("logRequest")
            assertEquals(2, a.length())
            assertEquals(1, a.getJSONObject(0).getInt("source"))
            assertEquals("[\"a\"]", a.getJSONObject(0).getJSONArray("events").toString())
            assertEquals(2, a.getJSONObject(1).getInt("source"))
            assertEquals("[\"b\",\"c\"]", a.getJSONObject(1).getJSONArray("events").toString())

            assertEquals("200 null 2500", out(send(base + "gz", r1)))
            for (c in listOf(301, 302, 307)) {
                assertEquals("$c http://127.0.0.1/to$c 0", out(send(base + c, r1)))
            }
            // This reply also carries a Location header, yet the expected redirect is null.
            assertEquals("503 null 0", out(send(base + "503", r1)))

            // Binds a free port and closes it at once, so nothing listens there and the connection
            // is refused.
            val closed = ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).use { it.localPort }
            assertEquals("500 null 0", out(send("http://127.0.0.1:$closed/ok", r1)))
            // Any() has no encoder in the backend's settings, so encoding fails and the test
            // expects 400. seen["bad"] stays null because no request reached the server.
            assertEquals("400 null 0", out(send(base + "bad", r1, Any())))
            assertNull(seen["bad"])
        } finally {
            server.stop(0)
        }
    }
}
