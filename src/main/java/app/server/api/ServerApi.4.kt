package app.server.api

import android.annotation.SuppressLint
import app.analytics.Analytics
import app.calls.history.HistoryInitializer
import app.iap.ui.IapInitializer
import app.logging.Logger2
import app.user.UserInfoAgent
import com.synerix.android.features.server.resp.RespResult
import com.synerix.android.features.server.resp.RespTestCall
import com.synerix.android.features.server.resp.RespTestMsg
import com.synerix.android.features.server.resp.RespVoicemailList
import O8.i_2
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

@SuppressLint("MissingPermission")
object ServerApi {

    private val clientInfo = lazy { SignatureKeyProvider }
    private val jsonParser = lazy { UserAgentProvider }
    private val deviceHeaders = lazy(HistoryInitializer(1))
    private val appSettings = lazy(IapInitializer(1))

    /**
     * Returns null on an HTTP failure, a blank body or any thrown error. A nonzero "code" yields a
     * RespVoicemailList that carries only that code and message.
     */
    suspend fun queryVoicemailList(number: String, next: Int?, last: Long?, hasRetry: Boolean): RespVoicemailList? {
        Logger2.d("queryVoicemailList, number: $number, next: $next, last: $last")
        return try {
            val url = getBaseUrl() + "/voice-listVoiceMail"
            val json = JSONObject()
            json.put("number", number)
            // Optional paging fields are left out of the body instead of being sent as null.
            if (next != null) {
                json.put("next", next)
            }
            if (last != null) {
                json.put("last", last)
            }
            val body = json.toString().toRequestBody(getJsonMediaType())
            val request = addHeaders(Request.Builder().url(url), hasRetry)
                .post(body)
                .build()
            val response = getHttpClient().newCall(request).execute()
            Logger2.d("queryVoicemailList resp: ${response.code}")
            if (response.isSuccessful) {
                val json = response.body?.string()
                if (json.isNullOrBlank()) {
                    null
                } else {
                    val jsonObj = JSONObject(json)
                    // getInt throws if "code" is missing. The catch below turns that into a null
                    // result.
                    val code = jsonObj.getInt("code")
                    if (code == 0) {
                        val data = jsonObj.getJSONObject("data").toString()
                        val result = i_2().e(RespVoicemailList::class.java, data)
                        Logger2.d("queryVoicemailList resp: $result")
                        result
                    } else {
                        Logger2.e("queryVoicemailList error: $jsonObj")
                        // A retry happens only when isSuccessCode accepts a nonzero code and this
                        // is the first attempt. Otherwise the server's code and message go back to
                        // the caller.
                        if (!isSuccessCode(code) || hasRetry) {
                            RespVoicemailList(
                                code = code,
                                message = jsonObj.optString("message")
                            )
                        } else {
                            // Retry once; hasRetry = true stops further retries
                            queryVoicemailList(number, next, last, true)
                        }
                    }
                }
            } else {
                null
            }
        } catch (t: Throwable) {
            Logger2.e(t, "queryVoicemailList error")
            null
        }
    }

    /**
     * Unlike the other calls, the whole body is mapped to RespResult, not just its "data" object.
     */
    suspend fun renewPhoneNumber(number: String, hasRetry: Boolean): RespResult? {
        return try {
            val url = getBaseUrl() + "/number-renewed"
            val json = JSONObject()
            json.put("number", number)
            val body = json.toString().toRequestBody(getJsonMediaType())
            val request = addHeaders(Request.Builder().url(url), hasRetry)
                .post(body)
                .build()
            Logger2.d("renewedPhoneNumber, body: $json")
            val response = getHttpClient().newCall(request).execute()
            if (response.isSuccessful) {
                val json = response.body?.string()
                if (json.isNullOrBlank()) {
                    null
                } else {
                    val result = i_2().e(RespResult::class.java, json)
                    Logger2.d("renewedPhoneNumber resp: $result")
                    // The retry condition is checked before the sync. A retried call therefore
                    // syncs only once, inside the second attempt.
                    if (isSuccessCode(result.code) && !hasRetry) {
                        // Retry once; hasRetry = true stops further retries
                        renewPhoneNumber(number, true)
                    } else {
                        // The sync runs for any parsed result of the final attempt, error codes
                        // included. It does not run on a null result.
                        UserInfoAgent.syncActiveNumbers()
                        result
                    }
                }
            } else {
                null
            }
        } catch (t: Throwable) {
            Logger2.e(t, "renewedPhoneNumber error")
            null
        }
    }

    suspend fun requestNumTestCall(number: String, provider: String, hasRetry: Boolean): RespTestCall? {
        return try {
            val url = getBaseUrl() + "/number-testCall"
            val json = JSONObject()
            json.put("number", number)
            json.put("provider", provider)
            val body = json.toString().toRequestBody(getJsonMediaType())
            val request = addHeaders(Request.Builder().url(url), hasRetry)
                .post(body)
                .build()
            Logger2.d("requestNumTestCall, body: $json")
            val response = getHttpClient().newCall(request).execute()
            if (response.isSuccessful) {
                val json = response.body?.string()
                if (json.isNullOrBlank()) {
                    null
                } else {
                    val jsonObj = JSONObject(json)
                    val code = jsonObj.getInt("code")
                    if (code == 0) {
                        Logger2.d("requestNumTestCall json: $jsonObj")
                        val data = jsonObj.getJSONObject("data").toString()
                        val result = i_2().e(RespTestCall::class.java, data)
                        Logger2.d("requestNumTestCall resp: $result")
                        result
                    } else {
                        Logger2.e("requestNumTestCall error: $jsonObj")
                        // Same rule as the voicemail query: retry only on the first attempt when
                        // isSuccessCode accepts the code.
                        if (!isSuccessCode(code) || hasRetry) {
                            RespTestCall(
                                code = code,
                                message = jsonObj.optString("message")
                            )
                        } else {
                            // Retry once; hasRetry = true stops further retries
                            requestNumTestCall(number, provider, true)
                        }
                    }
                }
            } else {
                null
            }
        } catch (t: Throwable) {
            Logger2.e(t, "requestNumTestCall error")
            null
        }
    }

    suspend fun requestNumTestMsg(number: String, provider: String, hasRetry: Boolean): RespTestMsg? {
        return try {
            val url = getBaseUrl() + "/number-testMessage"
            val json = JSONObject()
            json.put("number", number)
            json.put("provider", provider)
            val body = json.toString().toRequestBody(getJsonMediaType())
            val request = addHeaders(Request.Builder().url(url), hasRetry)
                .post(body)
                .build()
            Logger2.d("requestNumTestMsg, body: $json")
            val response = getHttpClient().newCall(request).execute()
            if (response.isSuccessful) {
                val json = response.body?.string()
                if (json.isNullOrBlank()) {
                    null
                } else {
                    val jsonObj = JSONObject(json)
                    val code = jsonObj.getInt("code")
                    if (code == 0) {
                        Logger2.d("requestNumTestMsg json: $jsonObj")
                        val data = jsonObj.getJSONObject("data").toString()
                        val result = i_2().e(RespTestMsg::class.java, data)
                        Logger2.d("requestNumTestMsg resp: $result")
                        result
                    } else {
                        Logger2.e("requestNumTestMsg error: $jsonObj")
                        // Same rule as the voicemail query: retry only on the first attempt when
                        // isSuccessCode accepts the code.
                        if (!isSuccessCode(code) || hasRetry) {
                            RespTestMsg(
                                code = code,
                                message = jsonObj.optString("message")
                            )
                        } else {
                            // Retry once; hasRetry = true stops further retries
                            requestNumTestMsg(number, provider, true)
                        }
                    }
                }
            } else {
                null
            }
        } catch (t: Throwable) {
            Logger2.e(t, "requestNumTestMsg error")
            null
        }
    }

    /**
     * Has three outcomes. True means code 0. False means a blank body or an error code that is not
     * retried. Null means a non-2xx response or a thrown error.
     */
    suspend fun revokeAccountJwt(provider: String, hasRetry: Boolean): Boolean? {
        // A retry calls this function again, so the start event is tracked a second time.
        Analytics.trackEvent(null, "sn_dev_revoke_jwt_start")
        Logger2.d("revokeAccountJwt")
        try {
            val url = getBaseUrl() + "/account-revokeJWT"
            val json = JSONObject()
            json.put("provider", provider)
            val body = json.toString().toRequestBody(getJsonMediaType())
            val request = addHeaders(Request.Builder().url(url), hasRetry)
                .post(body)
                .build()
            val response = getHttpClient().newCall(request).execute()
            Logger2.d("revokeAccountJwt resp: ${response.code}")
            // A non-2xx response skips this block and reaches the fail event and null return at
            // the end.
            if (response.isSuccessful) {
                val json = response.body?.string()
                if (json.isNullOrBlank()) {
                    Analytics.trackEvent(null, "sn_dev_revoke_jwt_fail")
                    return false
                } else {
                    val jsonObj = JSONObject(json)
                    Logger2.d("revokeAccountJwt resp: $jsonObj")
                    val code = jsonObj.getInt("code")
                    if (code == 0) {
                        Analytics.trackEvent(null, "sn_dev_revoke_jwt_succ")
                        return true
                    } else if (!isSuccessCode(code) || hasRetry) {
                        // No fail event is tracked on this path, unlike the blank-body and null
                        // paths.
                        return false
                    } else {
                        // Retry once; hasRetry = true stops further retries
                        return revokeAccountJwt(provider, true)
                    }
                }
            }
        } catch (t: Throwable) {
            Logger2.e(t, "revokeAccountJwt error")
        }
        // This point is reached only after an unsuccessful HTTP status or a caught error.
        Analytics.trackEvent(null, "sn_dev_revoke_jwt_fail")
        return null
    }

}
