/*
 * Downloads a URL into a file through a blocking call on ServerApi.httpClient and reports success
 * as a Boolean. A 2xx response with a body is streamed into the file and replaces any earlier
 * contents. Any other status, or any Throwable during the request or the copy, deletes the file so
 * no partial download is left. The body and the response are closed in finally on every path.
 */
package app.server.api

import app.logging.Logger2
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.internal.closeQuietly

object FileDownloader {
    fun downloadToFile(file: File, url: String): Boolean {
        var responseBody: ResponseBody? = null
        var response: Response? = null
        try {
            val logger2 = Logger2.forest
            logger2.warn("method->downloadByHttpUrl start: $url >>>>")
            val request: Request = Request.Builder()
                .url(url)
                .build()
            // execute() blocks the calling thread, so this method must be called off the main
            // thread.
            response = ServerApi.httpClient.newCall(request).execute()
            val body = response.body
            responseBody = body
            val code = response.code
            logger2.warn("method->downloadByHttpUrl response code: $code")
            if (code in 200..299 && body != null) {
                val inputStream: InputStream = body.byteStream()
                val fileOutputStream = FileOutputStream(file)
                fileOutputStream.use { output ->
                    val buffer = ByteArray(8192)
                    var count = inputStream.read(buffer)
                    // read returns -1 only at end of stream. A zero-length read writes nothing and
                    // the loop continues.
                    while (count >= 0) {
                        output.write(buffer, 0, count)
                        count = inputStream.read(buffer)
                    }
                    output.flush()
                    runCatching { output.closeQuietly() }
                }
                logger2.warn("method->downloadByHttpUrl finish <<<")
                return true
            } else {
                val deleted = when {
                    file.exists() -> file.delete()
                    else -> false
                }
                logger2.warn("method->downloadByHttpUrl fail <<< removed: $deleted")
            }
        } catch (e: Throwable) {
            val deleted = when {
                file.exists() -> file.delete()
                else -> false
            }
            e.printStackTrace()
            Logger2.forest.debug("method->downloadByHttpUrl fail <<< remove: $deleted exception: ${e.message} , e = $e")
        } finally {
            runCatching {
                responseBody?.closeQuietly()
                response?.closeQuietly()
            }
        }
        return false
    }
}
