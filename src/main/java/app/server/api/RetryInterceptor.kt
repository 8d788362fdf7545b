/*
 * Gives each request up to two attempts and returns the first successful response. A failed first
 * response is buffered in memory and closed, which releases its connection before the retry.
 */
package app.server.api

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class RetryInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var exc: IOException? = null
        var lastResp: Response? = null
        for (i in 0 until 2) {
            try {
                val resp = chain.proceed(chain.request())
                if (resp.isSuccessful) {
                    return resp
                }
                lastResp = if (i < 1) {
                    resp.newBuilder().body(resp.peekBody(Long.MAX_VALUE)).build().also { resp.close() }
                } else {
                    resp
                }
            } catch (e: IOException) {
                exc = e
            }
        }
        // A response wins over an exception. If attempt one returned 500 and attempt two threw,
        // the buffered 500 is returned.
        if (lastResp == null) throw exc ?: IOException("Unknown error occurred")
        return lastResp
    }
}
