package app.server.api

import app.account.SubscriptionManager
import android.annotation.SuppressLint
import app.logging.Logger2
import app.prefs.AppPrefs
import app.calls.history.BaseUrlProvider
import app.calls.history.DeviceHeadersProvider
import app.iap.ui.AppSettingsProvider
import voicemail.DeleteIdentityProvider
import com.synerix.android.features.server.resp.RespActiveNumbers
import com.synerix.android.features.server.resp.RespCreditHistory
import com.synerix.android.features.server.resp.RespMessageList
import com.synerix.android.features.server.resp.RespQueryLinkedAddressInfo
import com.synerix.android.features.server.resp.RespQueryLinkedPhoneNum
import app.analytics.AnalyticsTracker
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import O8.i_2

@SuppressLint("MissingPermission")
object ServerApi {
    private val clientInfo: Lazy<MediaType> = lazy(JsonMediaTypeProvider())
    private val jsonParser = lazy(UserAgentProvider())
    private val deviceHeaders: Lazy<OkHttpClient> = lazy(DeviceHeadersProvider())
    private val baseUrlLazy: Lazy<String> = lazy(BaseUrlProvider())
    private val appSettings = lazy(AppSettingsProvider())
    private val deleteLinkedIdentityLazy = lazy(DeleteIdentityProvider())

    private val baseUrl: String
        get() {
            return baseUrlLazy.value
        }

    /**
     * 1000 is the only code that triggers the one-time retry with a token; code 0 is checked
     * separately as success.
     */
    private fun isSuccessCode(respCode: Int) = respCode == 1000


    private val jsonMediaType: MediaType
        get() {
            return clientInfo.value
        }


    private val httpClient: OkHttpClient
        get() = deviceHeaders.value


    // Queries with end index 18, no filters and no forced token.
    suspend fun querySaleNumberListDefault(startIndex: Int) =
        querySaleNumberList(startIndex, 18, null, null, null, null, false)

    suspend fun submitRequestDefault(first: String, second: String, third: String) =
        submitRequest(first, second, third, false)

    /**
     * Returns null on a non-2xx status, an empty body or any thrown error, and an object carrying
     * the server code and message for other codes.
     */
    suspend fun queryCreditHistories(
        next: String?,
        pageSize: Int,
        useToken: Boolean
    ): RespCreditHistory? {
        try {
            val url = "${baseUrl}/account-creditHistory"
            val json = JSONObject()
            // A null or blank cursor is left out so the first page is requested; size is always
            // sent.
            if (!next.isNullOrBlank()) {
                json.put("next", next)
            }
            json.put("size", pageSize)

            val requestBody: RequestBody =
                json.toString().toRequestBody(jsonMediaType)

            val request: Request =
                Request.Builder()
                    .url(url)
                    .setHeaders(useToken)
                    .post(requestBody)
                    .build()
            Logger2.forest.warn("queryCreditHistories, body: $json")
            val response = httpClient.newCall(request).execute()
            Logger2.forest.warn("queryCreditHistories resp: ${response.code}")
            if (!response.isSuccessful) {
                return null
            }
            //success
            val responseBody = response.body?.string()
            if (responseBody.isNullOrBlank()) {
                return null
            }
            val respText = responseBody
            val resp = JSONObject(respText)
            // A missing "code" throws here and ends up as null via the catch below.
            val respCode = resp.getInt("code")
            return if (respCode == 0) {
                val dataJsonStr = resp.getJSONObject("data").toString()
                val respCreditHistory = i_2().e(RespCreditHistory::class.java, dataJsonStr)
                Logger2.forest.warn("queryCreditHistories resp: ${respCreditHistory}")
                respCreditHistory
            } else {
                Logger2.forest.error("queryCreditHistories error: $resp")
                // The retry passes useToken = true, so it recurses at most once; a second 1000
                // falls to the error object.
                if (isSuccessCode(respCode) && !useToken) {
                    queryCreditHistories(next, pageSize, true)
                } else {
                    // optString yields "" when the reply has no message.
                    RespCreditHistory(code = respCode, message = resp.optString("message"))
                }
            }
        } catch (e: Throwable) {
            Logger2.forest.error(e, "queryCreditHistories error")
        }
        return null
    }

    /**
     * A failed response leaves every user property as it was.
     */
    fun updateVipStatus(resp: RespActiveNumbers) {
        if (!resp.isSuccessful) return
        val uid = AppPrefs.uniqueDeviceId
        AnalyticsTracker.analytics().setUserProperty("custom_uid", uid)
        AnalyticsTracker.analytics().setUserProperty(
            "user_id",
            SubscriptionManager.getInstance().user?.uid.orEmpty()
        )
        AnalyticsTracker.analytics().setUserProperty("custom_user_id", uid)
        AnalyticsTracker.analytics().setUserId(uid)
        // A null list is treated like an empty one, so the user is reported as is_vip "0".
        val activeRespItem = resp.list?.filter { !it.isExpired }
        if (activeRespItem.isNullOrEmpty()) {
            AnalyticsTracker.analytics().setUserProperty("is_vip", "0")
            AnalyticsTracker.analytics().setUserProperty("vip_type", "")
            return
        } else {
            // Product ids of unexpired items joined by ";", e.g. "a" and "b" give "a;b".
            val vipTypeStr = activeRespItem.fold("") { acc, item ->
                "$acc${item.productId};"
            }.removeSuffix(";")
            // "1" means every active item is in trial; "2" means at least one is not.
            if (activeRespItem.all { it.inTrials }) {
                AnalyticsTracker.analytics().setUserProperty("is_vip", "1")
                AnalyticsTracker.analytics().setUserProperty("vip_type", vipTypeStr)
                return
            } else {
                AnalyticsTracker.analytics().setUserProperty("is_vip", "2")
                AnalyticsTracker.analytics().setUserProperty("vip_type", vipTypeStr)
            }
        }
    }

    /**
     * Sends an empty JSON object; same null and retry rules as queryCreditHistories.
     */
    suspend fun queryLinkedAddressInfo(useToken: Boolean): RespQueryLinkedAddressInfo? {
        Logger2.forest.warn("queryLinkedAddressInfo")
        try {
            val url = "${baseUrl}/authen-queryAddress"
            val json = JSONObject()

            val requestBody: RequestBody =
                json.toString().toRequestBody(jsonMediaType)

            val request: Request =
                Request.Builder()
                    .url(url)
                    .setHeaders(useTokenAny = useToken)
                    .post(requestBody)
                    .build()
            val response = httpClient.newCall(request).execute()
            Logger2.forest.warn("queryLinkedAddressInfo resp: ${response.code}")
            if (!response.isSuccessful) {
                return null
            }
            //success
            val responseBody = response.body?.string()
            if (responseBody.isNullOrBlank()) {
                return null
            }
            val respText = responseBody
            val resp = JSONObject(respText)
            val respCode = resp.getInt("code")
            return if (respCode == 0) {
                //success
                Logger2.forest.warn("queryLinkedAddressInfo json: $resp")
                val dataJsonStr = resp.getJSONObject("data").toString()
                val respAddressInfo =
                    i_2().e(RespQueryLinkedAddressInfo::class.java, dataJsonStr)
                Logger2.forest.warn("queryLinkedAddressInfo resp: ${respAddressInfo}")
                respAddressInfo
            } else {
                Logger2.forest.error("queryLinkedAddressInfo error: $resp")
                // At most one retry, since the nested call has useToken = true.
                if (isSuccessCode(respCode) && !useToken) {
                    queryLinkedAddressInfo(true)
                } else {
                    RespQueryLinkedAddressInfo(code = respCode, message = resp.optString("message"))
                }
            }
        } catch (e: Throwable) {
            Logger2.forest.error(e, "queryLinkedAddressInfo error")
        }
        return null
    }

    /**
     * Sends an empty JSON object; same null and retry rules as queryCreditHistories.
     */
    suspend fun queryLinkedPhoneNumber(useToken: Boolean): RespQueryLinkedPhoneNum? {
        Logger2.forest.warn("queryLinkedPhoneNumber")
        try {
            val url = "${baseUrl}/authen-queryPhone"
            val json = JSONObject()

            val requestBody: RequestBody =
                json.toString().toRequestBody(jsonMediaType)

            val request: Request =
                Request.Builder()
                    .url(url)
                    .setHeaders(useTokenAny = useToken)
                    .post(requestBody)
                    .build()
            val response = httpClient.newCall(request).execute()
            Logger2.forest.warn("queryLinkedPhoneNumber resp: ${response.code}")
            if (!response.isSuccessful) {
                return null
            }
            //success
            val responseBody = response.body?.string()
            if (responseBody.isNullOrBlank()) {
                return null
            }
            val respText = responseBody
            val resp = JSONObject(respText)
            val respCode = resp.getInt("code")
            return if (respCode == 0) {
                //success
                Logger2.forest.warn("queryLinkedPhoneNumber json: $resp")
                val dataJsonStr = resp.getJSONObject("data").toString()
                val respAddressInfo =
                    i_2().e(RespQueryLinkedPhoneNum::class.java, dataJsonStr)
                Logger2.forest.warn("queryLinkedPhoneNumber resp: ${respAddressInfo}")
                respAddressInfo
            } else {
                Logger2.forest.error("queryLinkedPhoneNumber error: $resp")
                // At most one retry, since the nested call has useToken = true.
                if (isSuccessCode(respCode) && !useToken) {
                    queryLinkedPhoneNumber(true)
                } else {
                    RespQueryLinkedPhoneNum(code = respCode, message = resp.optString("message"))
                }
            }
        } catch (e: Throwable) {
            Logger2.forest.error(e, "queryLinkedPhoneNumber error")
        }
        return null
    }

    suspend fun queryMessageList(
        conversationId: String?,
        next: Long?,
        last: Long?,
        useToken: Boolean
    ): RespMessageList? {
        Logger2.forest.warn("queryMessageList: next:$next, last:$last")
        try {
            val url = "${baseUrl}/message-listMessages"
            val json = JSONObject()
            // With a null conversationId the key is absent, as JSONObject.put with null removes
            // the name.
            json.put("conversationId", conversationId)
            if (next != null)
                json.put("next", next)
            if (last != null)
                json.put("last", last)

            val requestBody: RequestBody =
                json.toString().toRequestBody(jsonMediaType)

            val request: Request =
                Request.Builder()
                    .url(url)
                    .setHeaders(useTokenAny = useToken)
                    .post(requestBody)
                    .build()
            val response = httpClient.newCall(request).execute()
            Logger2.forest.warn("queryMessageList resp: ${response.code}")
            if (!response.isSuccessful) {
                return null
            }
            //success
            val responseBody = response.body?.string()
            if (responseBody.isNullOrBlank()) {
                return null
            }
            val respText = responseBody
            Logger2.forest.warn("queryMessageList resp data : $respText")
            // Unlike the other queries, the whole body text goes to i_2().e, not a "data" object,
            // and the code is read from its result.
            val resp = i_2().e(RespMessageList::class.java, respText)
            val respCode = resp.code
            // There is no separate code-0 branch: every result except 1000 without a token is
            // returned as is, error codes included.
            return if (isSuccessCode(respCode) && !useToken) {
                queryMessageList(conversationId, next, last, true)
            } else {
                resp
            }
        } catch (e: Throwable) {
            Logger2.forest.error(e, "queryMessagesList error")
        }
        return null
    }

}
