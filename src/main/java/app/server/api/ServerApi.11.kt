package app.server.api

import android.annotation.SuppressLint
import app.logging.Logger2
import com.synerix.android.features.server.resp.RespAvailableNumberList
import com.synerix.android.features.server.resp.RespCallNameStatus
import com.synerix.android.features.server.resp.RespConversationList
import com.synerix.android.features.server.resp.RespCredit
import O8.i_2
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

@SuppressLint("MissingPermission")
internal object ServerApi {

    private val clientInfo by lazy {
        JsonMediaTypeProvider()
    }

    private val httpClient by lazy {
        OkHttpClient()
    }



    /**
     * Returns null on a non-2xx status, a blank body or any thrown error, and makes at most one
     * extra request.
     */
    suspend fun queryCallNameStatus(reTry: Boolean = false): RespCallNameStatus? {
        Logger2.forest.i("queryCallNameStatus")
        return try {
            val url = "$baseUrl/account-callerNameStatus"
            val body = JSONObject()
            val requestBody = body.toString().toRequestBody(jsonMediaType)
            val request = Request.Builder().url(url).addHeaders(reTry).post(requestBody).build()
            // execute() is synchronous, so this blocks the calling coroutine's thread until the
            // response arrives.
            val res = httpClient.newCall(request).execute()
            if (res.isSuccessful) {
                val json = res.body?.string()
                if (json.isNullOrBlank()) {
                    null
                } else {
                    i_2().e(RespCallNameStatus::class.java, json).let {
                        Logger2.forest.i("queryCallNameStatus resp: $it")
                        // A second request with reTry = true is made only when isSuccessCode(code)
                        // holds on the first try. The retry returns whatever it gets, so recursion
                        // stops at depth one.
                        if (!isSuccessCode(it.code) || reTry) {
                            it
                        } else {
                            queryCallNameStatus(true)
                        }
                    }
                }
            } else {
                null
            }
        } catch (t: Throwable) {
            Logger2.forest.e(t, "queryCallNameStatus error")
            null
        }

    }

    suspend fun queryConversationList(reTry: Boolean = false): RespConversationList? {
        Logger2.forest.w("queryConversationList")
        return try {
            val url = "$baseUrl/message-listConversation"
            val reqJson = JSONObject()
            val requestBody = reqJson.toString().toRequestBody(jsonMediaType)
            val request = Request.Builder().url(url).addHeaders(reTry).post(requestBody).build()
            val res = httpClient.newCall(request).execute()
            Logger2.forest.w("queryConversationList resp: ${res.code}")
            if (res.isSuccessful) {
                val json = res.body?.string()
                if (json.isNullOrBlank()) {
                    null
                } else {
                    val resp = JSONObject(json)
                    // Same single-retry rule as above. On the returning path "data" must be an
                    // object, or getJSONObject throws and the catch returns null.
                    if (!isSuccessCode(resp.getInt("code")) || reTry) {
                        val data = resp.getJSONObject("data")
                        val list = i_2().e(RespConversationList::class.java, data.toString())
                        Logger2.forest.w("queryConversationList resp: $list")
                        list
                    } else {
                        queryConversationList(true)
                    }
                }
            } else {
                null
            }
        } catch (t: Throwable) {
            Logger2.forest.e(t, "queryConversationList error")
            null
        }
    }
    suspend fun queryAccountCredit(reTry: Boolean = false): RespCredit? {
        Logger2.forest.w("queryAccountCredit")
        try {
            val url = "$baseUrl/account-credit"
            val reqBody = JSONObject()
            val requestBody = reqBody.toString().toRequestBody(jsonMediaType)
            val request = Request.Builder().url(url).addHeaders(reTry).post(requestBody).build()
            val res = httpClient.newCall(request).execute()
            Logger2.forest.w("queryAccountCredit resp code: ${res.code}")
            if (!res.isSuccessful) {
                return null
            }
            val json = res.body?.string()
            if (json.isNullOrBlank()) {
                return null
            }
            val resp = JSONObject(json)
            val code = resp.getInt("code")
            // Code 0 returns the parsed data directly and never reaches the retry check.
            return if (code == 0) {
                val dataStr = resp.getJSONObject("data").toString()
                val credit = i_2().e(RespCredit::class.java, dataStr)
                Logger2.forest.w("queryAccountCredit resp: $credit")
                return credit
            } else {
                Logger2.forest.d("queryAccountCredit error: $resp")
                // A non-zero code gives a RespCredit with only code and message, and message is ""
                // when absent. The exception is when isSuccessCode(code) holds on the first try;
                // then one retry is made instead.
                if (!isSuccessCode(code) || reTry) {
                    RespCredit(code, resp.optString("message"))
                } else {
                    queryAccountCredit(true)
                }
            }
        } catch (t: Throwable) {
            Logger2.forest.e(t, "queryAccountCredit error")
            return null
        }
    }

    suspend fun queryAvailableNumberList(
        country: String,
        provider: String,
        keyword: Int?,
        pattern: Int?,
        index: Int,
    ): RespAvailableNumberList? {
        return try {
            val url = "$baseUrl/number-search"
            val reqBody = JSONObject()
            reqBody.put("countryCode", country)
            reqBody.put("provider", provider)
            // keyword and pattern are left out of the body when null, not sent as JSON null.
            if (keyword != null) {
                reqBody.put("keyword", keyword)
            }
            if (pattern != null) {
                reqBody.put("pattern", pattern)
            }
            reqBody.put("index", index)
            Logger2.forest.w("queryAvailableNumberList , body: $reqBody")
            val requestBody = reqBody.toString().toRequestBody(jsonMediaType)
            // This search never retries, so addHeaders always gets false.
            val request = Request.Builder().url(url).addHeaders(false).post(requestBody).build()
            val res = httpClient.newCall(request).execute()
            Logger2.forest.w("queryAvailableNumberList resp: ${res.code}")
            if (res.isSuccessful) {
                val json = res.body?.string()
                if (json.isNullOrBlank()) {
                    null
                } else {
                    val resp = JSONObject(json)
                    val code = resp.getInt("code")
                    if (code == 0) {
                        val dataStr = resp.getJSONObject("data").toString()
                        val item =
                            i_2().e(RespAvailableNumberList::class.java, dataStr)
                        Logger2.forest.w("queryAvailableNumberList resp: $item")
                        item
                    } else {
                        Logger2.forest.d("queryAvailableNumberList error: $resp")
                        // A non-zero server code yields an object carrying code and message. Null
                        // is kept for transport, empty-body and parse failures, so callers can
                        // tell the two apart.
                        RespAvailableNumberList(code = code, message = resp.optString("message"))
                    }
                }
            } else {
                null
            }
        } catch (t: Throwable) {
            Logger2.forest.e(t, "queryAvailableNumberList error")
            null
        }
    }

}
