package app.server.api

import android.annotation.SuppressLint
import app.logging.Logger2
import com.synerix.android.features.server.resp.RespQueryLinkedIdentity
import com.synerix.android.features.server.resp.RespQuerySaleNumberList
import com.synerix.android.features.server.resp.RespSpamDetectorStatus
import com.synerix.android.features.server.resp.RespUnusedIapReceipts
import com.synerix.android.features.server.resp.RespUserSettings
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

@SuppressLint("MissingPermission")
object ServerApi {

    suspend fun querySaleNumberList(
        keyword: Int,
        limit: Int,
        index: Int?,
        pattern: Int?,
        filter: String?,
        provider: String?,
        retryApp: Boolean = false
    ): RespQuerySaleNumberList? {
        // Returns null for a non-2xx status, a blank body, or any exception. That includes a body
        // without "code" or, on code 0, without a "data" object. A non-zero code instead yields a
        // response carrying that code and the server message, so callers can tell server errors
        // from transport failures.
        return try {
            val url = getBaseUrl() + "/number-saleList"
            val jo = JSONObject()
            jo.put("keyword", keyword)
            // A limit of zero or less is left out of the body entirely rather than sent.
            if (limit > 0) {
                jo.put("limit", limit)
            }
            if (index != null) {
                jo.put("index", index)
            }
            if (pattern != null) {
                jo.put("pattern", pattern)
            }
            // Null, empty and whitespace-only filter or provider values are omitted, just as null
            // index and pattern are.
            if (!filter.isNullOrBlank()) {
                jo.put("filter", filter)
            }
            if (!provider.isNullOrBlank()) {
                jo.put("provider", provider)
            }
            Logger2.warn("querySaleNumberList , body: $jo")
            val body: RequestBody = jo.toString().toRequestBody(jsonMediaType)
            val request = Request.Builder().url(url)
                .addHeaders(retryApp)
                .post(body)
                .build()
            val resp = httpClient.newCall(request).execute() // 同步
            if (resp.isSuccessful) {
                val str = resp.body?.string()
                if (str.isNullOrBlank()) {
                    return null
                }
                val rJo = JSONObject(str)
                when (val rc = rJo.getInt("code")) {
                    0 -> {
                        // Only the "data" object is re-serialized and handed to the parser, so the
                        // response type maps the payload fields, not the code/message envelope.
                        val data = rJo.getJSONObject("data").toString()
                        val r = O8.i_2().e(RespQuerySaleNumberList::class.java, data)
                        Logger2.warn("querySaleNumberList resp: $r")
                        r
                    }

                    else -> {
                        Logger2.debug("querySaleNumberList error: $rJo")
                        // Only one retry happens. The repeat call passes true, which changes what
                        // addHeaders adds and stops this branch from recursing again. Its result
                        // is returned directly, so the error object below is built only when no
                        // retry is made.
                        if (rc.isSuccessCode() && !retryApp) {
                            return querySaleNumberList(
                                keyword,
                                limit,
                                index,
                                pattern,
                                filter,
                                provider,
                                true
                            )
                        }
                        // optString gives an empty string, never null, when "message" is absent.
                        RespQuerySaleNumberList(rc, rJo.optString("message"))
                    }
                }
            } else
                null
        } catch (e: Throwable) {
            Logger2.error(e, "querySaleNumberList error")
            null
        }
    }

    suspend fun querySpamStatus(retryApp: Boolean): RespSpamDetectorStatus? {
        Logger2.verbose("querySpamStatus")
        return try {
            val url = getBaseUrl() + "/account-spamCheckStatus"
            // The endpoint takes no parameters; the empty object is still sent as the body "{}".
            val jo = JSONObject()
            // execute() blocks the calling thread until the response arrives; being a suspend
            // function does not change that.
            val body: RequestBody = jo.toString().toRequestBody(jsonMediaType)
            val request = Request.Builder().url(url)
                .addHeaders(retryApp)
                .post(body)
                .build()
            val resp = httpClient.newCall(request).execute()
            if (resp.isSuccessful) {
                // 0:success
                val str = resp.body?.string()
                if (str.isNullOrBlank()) {
                    return null
                }
                val r = O8.i_2().e(RespSpamDetectorStatus::class.java, str)
                Logger2.verbose("querySpamStatus resp:$r")
                // Unlike the other queries, the whole body is parsed into the response type rather
                // than its "data" field, and the code is read from the parsed object. A matching
                // code on the first attempt discards r and returns the retried result instead.
                if (r.code.isSuccessCode() && !retryApp) {
                    querySpamStatus(true)
                } else {
                    r
                }
            } else {
                null
            }
        } catch (e: Throwable) {
            Logger2.error(e, "querySpamStatus error")
            null
        }
    }

    suspend fun queryUnusedIapReceipts(
        retryApp: Boolean
    ): RespUnusedIapReceipts? {
        return try {
            val url = getBaseUrl() + "/transaction-listUnuse"
            val jo = JSONObject()
            val body: RequestBody = jo.toString().toRequestBody(jsonMediaType)
            val request = Request.Builder().url(url)
                .addHeaders(retryApp)
                .post(body)
                .build()
            Logger2.warn("queryUnusedIapReceipts")
            val resp = httpClient.newCall(request).execute()
            // The HTTP status is logged before the success check, so failed statuses show up here
            // even though they return null.
            Logger2.warn("queryUnusedIapReceipts resp code: ${resp.code}")
            if (resp.isSuccessful) {
                // 0:success
                val str = resp.body?.string()
                if (str.isNullOrBlank()) {
                    return null
                }
                val rJo = JSONObject(str)
                when (val rc = rJo.getInt("code")) {
                    0 -> {
                        val data = rJo.getJSONObject("data").toString()
                        val r = O8.i_2().e(RespUnusedIapReceipts::class.java, data)
                        Logger2.warn("queryUnusedIapReceipts resp: $r")
                        r
                    }

                    else -> {
                        Logger2.debug("queryUnusedIapReceipts error: $rJo")
                        // This is a single retry with the alternate headers. The retried call
                        // cannot retry again because retryApp is then true.
                        if (rc.isSuccessCode() && !retryApp) {
                            queryUnusedIapReceipts(true)
                        } else {
                            RespUnusedIapReceipts(
                                code = rc,
                                message = rJo.optString("message")
                            )
                        }
                    }
                }
            } else {
                null
            }
        } catch (e: Throwable) {
            Logger2.error(e, "queryUnusedIapReceipts error")
            null
        }
    }


    // ------------------------- >> Identity 鉴权 << ---------------------------------
    // 获取LinkedIdentity
    suspend fun queryUserIdentity(
        retryApp: Boolean
    ): RespQueryLinkedIdentity? {
        Logger2.warn("queryUserIdentity")
        return try {
            val url = getBaseUrl() + "/authen-queryIdentity"
            val jo = JSONObject()
            val body: RequestBody = jo.toString().toRequestBody(jsonMediaType)
            val request = Request.Builder().url(url)
                .addHeaders(retryApp)
                .post(body)
                .build()
            val resp = httpClient.newCall(request).execute()
            Logger2.warn("queryUserIdentity resp: ${resp.code}")
            if (resp.isSuccessful) {
                val str = resp.body?.string()
                if (str.isNullOrBlank()) {
                    return null
                }
                val rJo = JSONObject(str)
                when (val rc = rJo.getInt("code")) {
                    0 -> {
                        Logger2.warn("queryUserIdentity json: $rJo")
                        val data = rJo.getJSONObject("data").toString()
                        val r = O8.i_2().e(RespQueryLinkedIdentity::class.java, data)
                        Logger2.warn("queryUserIdentity resp: $r")
                        r
                    }

                    else -> {
                        Logger2.debug("queryUserIdentity error: $rJo")
                        // This is the same single retry as the other queries; the second call
                        // never recurses.
                        if (rc.isSuccessCode() && !retryApp) {
                            queryUserIdentity(true)
                        } else {
                            RespQueryLinkedIdentity(code = rc, message = rJo.optString("message"))
                        }
                    }
                }
            } else {
                null
            }
        } catch (e: Throwable) {
            Logger2.error(e, "queryUserIdentity error")
            null
        }
    }
    //获取用户设定
    suspend fun queryUserSettings(
        retryApp: Boolean
    ):  RespUserSettings? {
        Logger2.warn("queryUserSettings")
        return try {
            val url = getBaseUrl() + "/account-queryUserSetting"
            val jo = JSONObject()
            val body: RequestBody = jo.toString().toRequestBody(jsonMediaType)
            val request = Request.Builder().url(url)
                .addHeaders(retryApp)
                .post(body)
                .build()
            val resp = httpClient.newCall(request).execute()
            Logger2.warn("queryUserSettings resp: ${resp.code}")
            if (resp.isSuccessful) {
                val str = resp.body?.string()
                if (str.isNullOrBlank()) {
                    return null
                }
                val rJo = JSONObject(str)
                when (val rc = rJo.getInt("code")) {
                    0 -> {
                        Logger2.warn("queryUserSettings json: $rJo")
                        val data = rJo.getJSONObject("data").toString()
                        val r = O8.i_2().e(RespUserSettings::class.java, data)
                        Logger2.warn("queryUserSettings resp: $r")
                        r
                    }

                    else -> {
                        Logger2.debug("queryUserSettings error: $rJo")
                        if (rc.isSuccessCode() && !retryApp) {
                            // This is the same single retry as the other queries; the second call
                            // never recurses.
                            queryUserSettings(true)
                        } else {
                            RespUserSettings(code = rc, message = rJo.optString("message"))
                        }
                    }
                }
            } else {
                null
            }
        } catch (e: Throwable) {
            Logger2.error(e, "queryUserSettings error")
            null
        }
    }

}
