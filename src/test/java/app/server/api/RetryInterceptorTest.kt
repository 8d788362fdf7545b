package app.server.api

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Checks RetryInterceptor against a throwaway local HTTP server that answers with a scripted list
 * of status codes and counts every hit. A failed answer is tried exactly once more. The second
 * answer is returned whatever its code, so a 503 then 500 then 200 script yields 500 after two
 * hits.
 */
class RetryInterceptorTest {
    private fun serve(vararg codes: Int, block: (String, AtomicInteger) -> Unit) {
        val hits = AtomicInteger()
        // Port 0 lets the system pick a free port. The handler answers the codes in order and
        // repeats the last one once the hits pass the end of the list.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            val code = codes[minOf(hits.getAndIncrement(), codes.size - 1)]
            ex.sendResponseHeaders(code, -1)
            ex.close()
        }
        server.start()
        try {
            block("http://127.0.0.1:${server.address.port}/", hits)
        } finally {
            server.stop(0)
        }
    }

    private val client = OkHttpClient.Builder().addInterceptor(RetryInterceptor()).build()

    @Test
    fun failedAnswerIsTriedOnceMore() = serve(500, 200) { url, hits ->
        client.newCall(Request.Builder().url(url).build()).execute().use { assertEquals(200, it.code) }
        assertEquals(2, hits.get())
    }

    @Test
    fun secondFailureIsReturnedWithoutAThirdTry() = serve(503, 500, 200) { url, hits ->
        client.newCall(Request.Builder().url(url).build()).execute().use { assertEquals(500, it.code) }
        assertEquals(2, hits.get())
    }
}
