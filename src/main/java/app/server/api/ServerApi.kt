/*
 * Wraps the app's backend HTTP API as suspend functions on one shared object. Each method builds a
 * JSON or multipart POST to baseUrl plus an endpoint path, stamps it with addHeaders, runs it
 * synchronously on the shared OkHttpClient, and turns the reply into a response object. Most
 * replies are an envelope holding an integer code, an optional message and a data object, and Gson
 * maps the data onto a Resp class when the code is 0. A code of 1000 on a first attempt makes the
 * method call itself once more with its flag set; addHeaders passes that flag to the Firebase
 * ID-token request as a forced refresh, and a flag that is already true stops further retries.
 * HTTP, parsing and exception failures mostly become null, some number queries fall back to
 * NumberCache, and some successes trigger follow-up work in UserInfoAgent, PurchaseAgent or
 * analytics.
 */
package app.server.api

import analytics.Analytics
import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import app.bean.MessageBean
import app.iap.PurchaseAgent
import app.logging.Logger2
import app.context.AppContextProvider
import app.prefs.AppPrefs
import app.remoteconfig.RemoteConfigReader
import app.user.UserInfoAgent
import appinfo.AppVersion
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.appcheck.appCheck
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import com.synerix.android.features.model.UserAddressInfo
import com.synerix.android.features.server.resp.RespAccountJwt
import com.synerix.android.features.server.resp.RespActiveNumbers
import com.synerix.android.features.server.resp.RespAvailableNumberList
import com.synerix.android.features.server.resp.RespCallNameStatus
import com.synerix.android.features.server.resp.RespConversation
import com.synerix.android.features.server.resp.RespConversationList
import com.synerix.android.features.server.resp.RespConvertResult
import com.synerix.android.features.server.resp.RespCredit
import com.synerix.android.features.server.resp.RespCreditHistory
import com.synerix.android.features.server.resp.RespDeleteLinkedAuthInfo
import com.synerix.android.features.server.resp.RespDeleteVoicemailGreeting
import com.synerix.android.features.server.resp.RespExchangeNumber
import com.synerix.android.features.server.resp.RespIapReceipt
import com.synerix.android.features.server.resp.RespMessageList
import com.synerix.android.features.server.resp.RespMessageSendAsync
import com.synerix.android.features.server.resp.RespNumberAreaCodeList
import com.synerix.android.features.server.resp.RespNumberCountryList
import com.synerix.android.features.server.resp.RespQueryLinkedAddressInfo
import com.synerix.android.features.server.resp.RespQueryLinkedIdentity
import com.synerix.android.features.server.resp.RespQueryLinkedPhoneNum
import com.synerix.android.features.server.resp.RespQueryRewardNumState
import com.synerix.android.features.server.resp.RespQuerySaleNumberList
import com.synerix.android.features.server.resp.RespResult
import com.synerix.android.features.server.resp.RespRewardAdCredits
import com.synerix.android.features.server.resp.RespSetNotDisturb
import com.synerix.android.features.server.resp.RespSetVoicemail
import com.synerix.android.features.server.resp.RespSpamDetectorStatus
import com.synerix.android.features.server.resp.RespSubmitAuthInfo
import com.synerix.android.features.server.resp.RespTestCall
import com.synerix.android.features.server.resp.RespTestMsg
import com.synerix.android.features.server.resp.RespUnsubscribeNumber
import com.synerix.android.features.server.resp.RespUnusedIapReceipts
import com.synerix.android.features.server.resp.RespUpdateVoicemailGreeting
import com.synerix.android.features.server.resp.RespUpgradeNumber
import com.synerix.android.features.server.resp.RespUploadFile
import com.synerix.android.features.server.resp.RespUserSettings
import com.synerix.android.features.server.resp.RespVoicemailList
import com.synerix.talk.now.android.BuildConfig
import java.io.File
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.tasks.await
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * As a Kotlin object this is a process-wide singleton. Its lazy fields use the default
 * synchronized initialization, so concurrent first requests from different threads still build
 * each value exactly once and then share it.
 */
@SuppressLint("MissingPermission")
object ServerApi {
    /**
     * Names the system property that points the app at a server: tests and the start command set
     * it to the stand-in server's address, e.g. "http://127.0.0.1:8080/api".
     */
    const val BASE_URL_PROPERTY = "server.baseUrl"

    /**
     * Content type for every JSON request body. JsonMediaTypeProvider is the initializer handed to
     * lazy, so it runs on the first JSON request and its result is reused afterwards. The
     * jsonMediaType getter reads it. Multipart uploads set their own part types instead.
     */
    private val clientInfo: Lazy<MediaType> = lazy(JsonMediaTypeProvider())

    /**
     * This is read once, like the other values here.
     */
    private val jsonParser: Lazy<String> = lazy(UserAgentProvider())

    /**
     * One client is built on first use and then shared by every call in this object and by
     * FileDownloader.
     */
    private val deviceHeaders: Lazy<OkHttpClient> = lazy {
        // The builder sets no interceptors, timeouts or connection options, so OkHttp's defaults
        // apply to every request made here, file uploads included.
        OkHttpClient.Builder()
            .build()
    }

    /**
     * Default endpoint root, chosen by build type: debug builds use a plain-HTTP host and port,
     * release builds an HTTPS host. Endpoint paths such as "/account-credit" are appended
     * directly, so the root carries no trailing slash.
     */
    private val baseUrlLazy: Lazy<String> = lazy {
        if (BuildConfig.DEBUG) "http://203.0.113.10:9080/api"
        else "https://api.service.example/api"
    }

    /**
     * A random UUID is created the first time headers are built and kept for the life of the
     * process. Every request from one process run carries the same InstanceId header, and a
     * restart produces a new value.
     */
    private val appSettings = lazy {
        UUID.randomUUID().toString()
    }

    /**
     * The device model string is read once and sent as the Model header on every request.
     */
    private val deleteLinkedIdentityLazy = lazy {
        Build.MODEL
    }

    /**
     * The property named by BASE_URL_PROPERTY wins whenever it is set; it is read on each request.
     */
    private val baseUrl: String
        get() {
            // This getter runs on every access, so setting or clearing the system property takes
            // effect on the next request without rebuilding anything. The lazy build-type default
            // is only created when the property is absent.
            return System.getProperty(BASE_URL_PROPERTY) ?: baseUrlLazy.value
        }

    /**
     * True only for code 1000. Every caller uses this test, not code 0, to decide on the single
     * retry with a forced token refresh. Code 0 is checked separately as the success case, so a
     * true result here never means the request succeeded.
     */
    private fun isSuccessCode(respCode: Int) = respCode == 1000

    /**
     * Same test as isSuccessCode. queryMyAllNumbers and queryRewardNumState use it for their retry
     * decision, and querySMSActive uses it to decide whether to return the text or repeat the
     * call.
     */
    private fun shouldRefreshToken(respCode: Int) = isSuccessCode(respCode)

    /**
     * The JvmName gives this function its own JVM signature. Without it, the function would clash
     * with the getBaseUrl getter that Kotlin generates for the baseUrl property's custom accessor.
     */
    @JvmName("baseUrlNow")
    private fun getBaseUrl() = baseUrl

    /**
     * Same reason as getBaseUrl: the custom getter of jsonMediaType already produces a JVM method
     * named getJsonMediaType, so this function needs a different JVM name.
     */
    @JvmName("jsonMediaTypeNow")
    private fun getJsonMediaType() = jsonMediaType

    /**
     * Returns the one shared client, the same instance httpClient gives, so the two are
     * interchangeable in the methods below.
     */
    private fun getOkHttpClient() = httpClient


    /**
     * The custom getter defers to the lazy, so the media type provider runs on the first JSON
     * request rather than when the object is first touched.
     */
    private val jsonMediaType: MediaType
        get() {
            return clientInfo.value
        }


    /**
     * Public access to the shared client. The first read builds it and later reads get the same
     * instance, so the connection pool and dispatcher are shared across all calls.
     */
    val httpClient: OkHttpClient
        get() = deviceHeaders.value


    // Queries with end index 18, no filters and no forced token.
    suspend fun querySaleNumberListDefault(startIndex: Int) =
        querySaleNumberList(startIndex, 18, null, null, null, null, false)

    /**
     * Passes the three strings to exchangePhoneNumber as countryCode, phone and provider, with the
     * refresh flag off. A code 1000 reply therefore still gets its one retry inside
     * exchangePhoneNumber.
     */
    suspend fun submitRequestDefault(first: String, second: String, third: String) =
        exchangePhoneNumber(first, second, third, false)

    /**
     * Requests one page of credit history and returns the parsed data on code 0. Example: next
     * blank and pageSize 20 send {"size":20}. A code 1000 reply to that first call repeats it with
     * useToken true, forcing a fresh ID token. A second 1000 comes back as RespCreditHistory with
     * code 1000 and the server's message. HTTP errors, blank bodies and any exception give null.
     */
    suspend fun queryCreditHistories(
        next: String?,
        pageSize: Int,
        useToken: Boolean
    ): RespCreditHistory? {
        try {
            val url = "${baseUrl}/account-creditHistory"
            val json = JSONObject()
            // A blank or null cursor asks for the first page, so the key is left out entirely
            // rather than sent empty.
            if (!next.isNullOrBlank()) {
                json.put("next", next)
            }
            json.put("size", pageSize)

            val requestBody: RequestBody =
                json.toString().toRequestBody(jsonMediaType)

            // useToken is handed to addHeaders, where true forces the Firebase ID token to be
            // refreshed before it is placed in the Authorization header.
            val request: Request =
                Request.Builder()
                    .url(url)
                    .addHeaders(useToken)
                    .post(requestBody)
                    .build()
            Logger2.forest.warn("queryCreditHistories, body: $json")
            // execute() is synchronous: the coroutine's thread waits for the whole exchange, so
            // the caller's dispatcher decides which thread is held for the duration of the
            // request.
            val response = getOkHttpClient().newCall(request).execute()
            Logger2.forest.warn("queryCreditHistories resp: ${response.code}")
            // Only a non-2xx response is closed explicitly. On the success path body.string()
            // reads the body to the end and closes it, which releases the connection.
            if (!response.isSuccessful) {
                response.close()
                return null
            }
            //success
            val responseBody = response.body?.string()
            if (responseBody.isNullOrBlank()) {
                return null
            }
            val respText = responseBody
            val resp = JSONObject(respText)
            // getInt throws if the envelope has no numeric code, and the outer catch turns that
            // into null.
            val respCode = resp.getInt("code")
            return if (respCode == 0) {
                // getJSONObject throws when a code-0 reply has no data object, which also ends as
                // null through the catch. The data object is serialized back to text so Gson maps
                // it onto the response class without the envelope.
                val dataJsonStr = resp.getJSONObject("data").toString()
                val respCreditHistory = Gson().fromJson(dataJsonStr, RespCreditHistory::class.java)
                Logger2.forest.warn("queryCreditHistories resp: ${respCreditHistory}")
                respCreditHistory
            } else {
                Logger2.forest.error(null, "queryCreditHistories error: $resp")
                // Retry happens at most once. The recursive call passes useToken true, and with
                // that flag set a repeated 1000 falls through to the error object.
                if (isSuccessCode(respCode) && !useToken) {
                    queryCreditHistories(next, pageSize, true)
                } else {
                    // optString returns an empty string, not null, when the message field is
                    // missing, so the error object always carries a non-null message.
                    RespCreditHistory(code = respCode, message = resp.optString("message"))
                }
            }
        } catch (e: Throwable) {
            Logger2.forest.error(e, "queryCreditHistories error")
        }
        return null
    }

    /**
     * Copies the account's subscription state from the numbers response into analytics user
     * properties. Each write goes to the FirebaseAnalytics instance for the application context,
     * fetched again on every line.
     */
    fun updateVipStatus(resp: RespActiveNumbers) {
        // A failed response returns before any write, so previously set properties stay as they
        // were rather than being reset.
        if (!resp.isSuccessful) return
        // The stored device id is used three ways: as custom_uid, as custom_user_id and as the
        // analytics user id. user_id carries the signed-in Firebase uid, or an empty string when
        // no one is signed in.
        val uid = AppPrefs.getUniqueDeviceId()
        FirebaseAnalytics.getInstance(AppContextProvider.context).setUserProperty("custom_uid", uid)
        FirebaseAnalytics.getInstance(AppContextProvider.context).setUserProperty(
            "user_id",
            FirebaseAuth.getInstance().currentUser?.uid.orEmpty()
        )
        FirebaseAnalytics.getInstance(AppContextProvider.context).setUserProperty("custom_user_id", uid)
        FirebaseAnalytics.getInstance(AppContextProvider.context).setUserId(uid)
        // Expired entries are dropped first. A null list and a list with only expired entries both
        // lead to is_vip "0" and an empty vip_type.
        val activeRespItem = resp.list?.filter { !it.isExpired() }
        if (activeRespItem.isNullOrEmpty()) {
            FirebaseAnalytics.getInstance(AppContextProvider.context).setUserProperty("is_vip", "0")
            FirebaseAnalytics.getInstance(AppContextProvider.context).setUserProperty("vip_type", "")
            return
        } else {
            // Joins the product ids with semicolons. Example: products a and b give "a;b;" from
            // the fold, and removeSuffix strips the final separator to give "a;b".
            val vipTypeStr = activeRespItem.fold("") { acc, item ->
                "$acc${item.productId};"
            }.removeSuffix(";")
            // "1" means every remaining entry is in a trial; a single non-trial entry among them
            // gives "2". Example: a in trial and b not in trial give is_vip "2" with vip_type
            // "a;b".
            if (activeRespItem.all { it.inTrials }) {
                FirebaseAnalytics.getInstance(AppContextProvider.context).setUserProperty("is_vip", "1")
                FirebaseAnalytics.getInstance(AppContextProvider.context).setUserProperty("vip_type", vipTypeStr)
                return
            } else {
                FirebaseAnalytics.getInstance(AppContextProvider.context).setUserProperty("is_vip", "2")
                FirebaseAnalytics.getInstance(AppContextProvider.context).setUserProperty("vip_type", vipTypeStr)
            }
        }
    }

    /**
     * Same envelope handling as queryCreditHistories but with an empty JSON body. Code 0 returns
     * the parsed data, code 1000 repeats once with a forced token, other codes return code and
     * message, and transport or parse failures return null.
     */
    suspend fun queryLinkedAddressInfo(useToken: Boolean): RespQueryLinkedAddressInfo? {
        Logger2.forest.warn("queryLinkedAddressInfo")
        try {
            val url = "${baseUrl}/authen-queryAddress"
            val json = JSONObject()

            // An empty JSONObject serializes to {}, so the request still carries a JSON body of
            // the declared media type.
            val requestBody: RequestBody =
                json.toString().toRequestBody(jsonMediaType)

            val request: Request =
                Request.Builder()
                    .url(url)
                    .addHeaders(useToken)
                    .post(requestBody)
                    .build()
            val response = getOkHttpClient().newCall(request).execute()
            Logger2.forest.warn("queryLinkedAddressInfo resp: ${response.code}")
            if (!response.isSuccessful) {
                response.close()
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
                    Gson().fromJson(dataJsonStr, RespQueryLinkedAddressInfo::class.java)
                Logger2.forest.warn("queryLinkedAddressInfo resp: ${respAddressInfo}")
                respAddressInfo
            } else {
                Logger2.forest.error(null, "queryLinkedAddressInfo error: $resp")
                // The repeat passes useToken true, so a second 1000 returns the error object
                // instead of recursing again.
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
     * Reads the phone number linked to the account, with the same shape as queryLinkedAddressInfo:
     * empty body, code 0 parsed from data, one forced-token retry on 1000, and null on transport,
     * parse or exception failures.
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
                    .addHeaders(useToken)
                    .post(requestBody)
                    .build()
            val response = getOkHttpClient().newCall(request).execute()
            Logger2.forest.warn("queryLinkedPhoneNumber resp: ${response.code}")
            if (!response.isSuccessful) {
                response.close()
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
                // The local name is shared with the address query, but here it holds the parsed
                // linked-phone data.
                val respAddressInfo =
                    Gson().fromJson(dataJsonStr, RespQueryLinkedPhoneNum::class.java)
                Logger2.forest.warn("queryLinkedPhoneNumber resp: ${respAddressInfo}")
                respAddressInfo
            } else {
                Logger2.forest.error(null, "queryLinkedPhoneNumber error: $resp")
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

    /**
     * Pages through one conversation's messages. next and last are optional cursors and are added
     * only when non-null. Example: next 5 and last null send conversationId and next only. The
     * reply is parsed whole, so there is no code-0 branch: any code except a first-attempt 1000 is
     * returned as parsed.
     */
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
            // With Android's org.json, putting a null value removes the key, so a null
            // conversationId produces a body without that field instead of a JSON null.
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
                    .addHeaders(useToken)
                    .post(requestBody)
                    .build()
            val response = getOkHttpClient().newCall(request).execute()
            Logger2.forest.warn("queryMessageList resp: ${response.code}")
            if (!response.isSuccessful) {
                response.close()
                return null
            }
            //success
            val responseBody = response.body?.string()
            if (responseBody.isNullOrBlank()) {
                return null
            }
            val respText = responseBody
            Logger2.forest.warn("queryMessageList resp data : $respText")
            // Unlike the other queries, the whole body text goes to Gson, not a "data" object,
            // and the code is read from its result.
            val resp = Gson().fromJson(respText, RespMessageList::class.java)
            val respCode = resp.code
            // A first-attempt 1000 repeats the call once with useToken true. Everything else,
            // including code 0 and other error codes, returns the parsed object unchanged, and
            // callers read its code.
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

    /**
     * Fetches the account's numbers and keeps NumberCache in step with the server. Code 0 stores
     * the data string and updates analytics. A blank reply or a final error code clears the cache.
     * HTTP failures and exceptions fall back to the cached copy instead of returning null.
     */
    suspend fun queryMyAllNumbers(refreshToken: Boolean): RespActiveNumbers? {
        Logger2.forest.warn("queryMyAllNumbers")
        // Wrapped in a lambda so the cache is read only on the fallback paths, never before the
        // request.
        val readCache = { NumberCache.readActiveNumbers() }
        try {
            val url = "${getBaseUrl()}/number-listAllNumbers"
            val jsonObject = JSONObject()
            // expired is always sent as 0.
            jsonObject.put("expired", 0)
            val body = jsonObject.toString().toRequestBody(getJsonMediaType())
            val clientBuilder = Request
                .Builder()
                .url(url)
            val request =
                clientBuilder.addHeaders(refreshToken).post(body).build()
            val response = getOkHttpClient().newCall(request).execute()

            Logger2.forest.warn("queryMyAllNumbers resp: ${response.code}")
            // Both checks test the same status: the first closes the failed response, the second
            // answers from the cache.
            if (!response.isSuccessful) response.close()
            if (!response.isSuccessful) return readCache.invoke()
            val responseText = response.body?.string()
            if (responseText.isNullOrBlank()) {
                // Clearing the cache before returning null keeps a later fallback from serving an
                // older list than the server last reported.
                NumberCache.writeActiveNumbers(null)
                return null
            }
            val respJson = JSONObject(responseText)
            val code = respJson.getInt("code")
            if (code == 0) {
                val data = respJson.getJSONObject("data").toString()
                val resp = Gson().fromJson(data, RespActiveNumbers::class.java)
                // Analytics properties are refreshed from the same parsed object that is returned,
                // before the raw data text is cached.
                updateVipStatus(resp)
                NumberCache.writeActiveNumbers(data)
                Logger2.forest.warn("queryMyAllNumbers resp: $resp")
                return resp
            }

            Logger2.forest.debug("queryMyAllNumbers error: $respJson")
            // The retry's result is returned directly, so cache writes made by that inner call are
            // the last ones; this outer call writes nothing more.
            if (shouldRefreshToken(code) && !refreshToken) {
                return queryMyAllNumbers(true)
            }
            // A final error code empties the cache, so a later network failure falls back to null
            // rather than to data from before the error.
            NumberCache.writeActiveNumbers(null)
            return RespActiveNumbers(code = code, message = respJson.optString("message"))
        } catch (e: Throwable) {
            Logger2.forest.error(e, "queryMyAllNumbers error")
        }
        // Reached only after an exception, such as a network failure, a malformed envelope or a
        // missing data object; any of these yields the cached list.
        return readCache.invoke()
    }

    /**
     * Looks up area codes for one country and provider, cache first. A cached entry no older than
     * three days is returned with no network call. Otherwise the list is fetched without a forced
     * token, and on code 0 its data text is written back under the same key. This method never
     * retries on code 1000.
     */
    suspend fun queryNumberAreaCodeList(
        country: String,
        provider: String,
    ): RespNumberAreaCodeList? {
        var cacheResult = NumberCache.readNumberAreaCodes(
            country,
            provider,
            maxAge = 3,
            unit = TimeUnit.DAYS,
        )
        if (cacheResult != null) {
            Logger2.forest.warn("queryNumberAreaCodeList return cache")
            return cacheResult
        }
        Logger2.forest.warn("queryNumberAreaCodeList")
        try {
            val url = "${getBaseUrl()}/number-listSubState"
            val jsonObject = JSONObject()
            jsonObject.put("country", country)
            jsonObject.put("provider", provider)
            val body = jsonObject.toString().toRequestBody(getJsonMediaType())
            val clientBuilder = Request
                .Builder()
                .url(url)
            // The refresh flag is fixed at false, so this request never forces a new ID token.
            val request = clientBuilder.addHeaders(false).post(body).build()
            val response = httpClient.newCall(request).execute()

            Logger2.forest.warn("queryNumberAreaCodeList resp: ${response.code}")
            if (!response.isSuccessful) {
                response.close()
                // HTTP failures and exceptions both fall back to a second cache read with maxAge 0
                // and no unit, whose meaning NumberCache decides. A blank body returns null
                // without that fallback.
                return NumberCache.readNumberAreaCodes(
                    country,
                    provider,
                    maxAge = 0,
                    unit = null,
                )
            }
            val responseText = response.body?.string()
            if (responseText.isNullOrBlank()) return null
            val respJson = JSONObject(responseText)
            val code = respJson.getInt("code")
            // Any nonzero code, 1000 included, becomes an error object with no retry and no cache
            // write.
            if (code != 0) {
                Logger2.forest.debug("queryNumberAreaCodeList error: $respJson")
                return RespNumberAreaCodeList(code = code, message = respJson.optString("message"))
            }
            val data = respJson.getJSONObject("data").toString()
            cacheResult = Gson().fromJson(
                data,
                RespNumberAreaCodeList::class.java
            )
            // The raw data JSON is cached rather than the parsed object, so later cache reads
            // parse it again.
            NumberCache.writeNumberAreaCodes(country, provider, data)
            Logger2.forest.warn("queryNumberAreaCodeList resp: $cacheResult")
            return cacheResult
        } catch (e: Throwable) {
            Logger2.forest.error(e, "queryNumberAreaCodeList error")
        }
        return NumberCache.readNumberAreaCodes(
            country,
            provider,
            maxAge = 0,
            unit = null,
        )
    }

    /**
     * Country list with a one-day cache. Unlike the area-code query, fresh data is written
     * straight to a file in NumberCache's directory instead of through a NumberCache write method.
     * The fallbacks use readNumberCountryList with maxAge 0 and no unit, and no code triggers a
     * retry.
     */
    suspend fun queryNumberCountryList(): RespNumberCountryList? {
        val cacheManager = NumberCache
        // The cache read comes before any logging or network work, so a fresh cached list costs no
        // request at all.
        var cacheResult = cacheManager.readNumberCountryList(maxAge = 1, unit = TimeUnit.DAYS)
        if (cacheResult != null) {
            Logger2.forest.warn("queryNumberCountryList return cache")
            return cacheResult
        }
        Logger2.forest.warn("queryNumberCountryList")
        try {
            val url = "${getBaseUrl()}/number-listCountry"
            val jsonObject = JSONObject()
            val body = jsonObject.toString().toRequestBody(getJsonMediaType())
            val clientBuilder = Request
                .Builder()
                .url(url)
            val request = clientBuilder.addHeaders(false).post(body).build()
            val response = httpClient.newCall(request).execute()

            Logger2.forest.warn("queryNumberCountryList resp: ${response.code}")
            if (!response.isSuccessful) {
                response.close()
                return cacheManager.readNumberCountryList(
                    maxAge = 0,
                    unit = null,
                )
            }
            val responseText = response.body?.string()
            // A blank body returns null, skipping the cache fallback used for HTTP failures.
            if (responseText.isNullOrBlank()) return null
            val respJson = JSONObject(responseText)
            val code = respJson.getInt("code")
            if (code != 0) {
                Logger2.forest.debug("queryNumberCountryList error: $respJson")
                // Nonzero codes, 1000 included, return an error object and leave the cached file
                // untouched.
                return RespNumberCountryList(code = code, message = respJson.optString("message"))
            }
            val data = respJson.getJSONObject("data").toString()
            cacheResult = Gson().fromJson(
                data,
                RespNumberCountryList::class.java
            )
            // Blank data or a failed write leaves no cache file behind
            val file = File(cacheManager.getCacheDir(), "number_country_list.json")
            if (data.isBlank()) {
                cacheManager.deleteQuietly(file)
            } else {
                try {
                    // writeText replaces the whole file contents and uses UTF-8 by default, so the
                    // file holds exactly the latest data object.
                    file.writeText(data)
                } catch (e: Throwable) {
                    Logger2.forest.error(e, "writeNumberCountryCache error")
                    cacheManager.deleteQuietly(file)
                }
            }
            Logger2.forest.warn("queryNumberCountryList resp: $cacheResult")
            return cacheResult
        } catch (e: Throwable) {
            Logger2.forest.error(e, "queryNumberCountryList error")
        }
        // Reached only through the catch; readNumberCountryList is called with maxAge 0 and no
        // unit, and whatever it returns, including null, is the result.
        return cacheManager.readNumberCountryList(maxAge = 0, unit = null)
    }

    /**
     * Reads the reward-number state with an empty body. Code 0 returns parsed data; a
     * first-attempt 1000 repeats once with refreshToken true; other codes return code and message.
     * HTTP failures, blank bodies and exceptions give null.
     */
    suspend fun queryRewardNumState(refreshToken: Boolean): RespQueryRewardNumState? {
        Logger2.forest.warn("queryRewardNumState")
        try {
            val url = "${getBaseUrl()}/ad-getRewardNumberStatus"
            val jsonObject = JSONObject()
            val body = jsonObject.toString().toRequestBody(getJsonMediaType())
            val clientBuilder = Request
                .Builder()
                .url(url)
            val request =
                clientBuilder.addHeaders(refreshToken).post(body).build()
            val response = httpClient.newCall(request).execute()
            Logger2.forest.warn("queryRewardNumState resp: ${response.code}")
            // Same status checked twice: the first closes the failed response, the second returns
            // null.
            if (!response.isSuccessful) response.close()
            if (!response.isSuccessful) return null
            val responseText = response.body?.string()
            if (responseText.isNullOrBlank()) return null
            val respJson = JSONObject(responseText)
            val code = respJson.getInt("code")
            if (code == 0) {
                Logger2.forest.warn("queryRewardNumState json: $respJson")
                val data = respJson.getJSONObject("data").toString()
                val resp =
                    Gson().fromJson(data, RespQueryRewardNumState::class.java)
                Logger2.forest.warn("queryRewardNumState resp: $resp")
                return resp
            }
            Logger2.forest.debug("queryRewardNumState error: $respJson")
            if (shouldRefreshToken(code) && !refreshToken) {
                return queryRewardNumState(true)
            }
            // Positional arguments: the code first, then the message, which is an empty string
            // when the field is missing.
            return RespQueryRewardNumState(code, respJson.optString("message"))
        } catch (e: Throwable) {
            Logger2.forest.error(e, "queryRewardNumState error")
        }
        return null
    }

    /**
     * Returns the raw reply text rather than a parsed object. The phoneNum argument travels as the
     * action query parameter and phoneNumId as the raw request body, sent with the JSON media
     * type. Example: a first-call reply with code 1000 triggers one repeat with refreshToken true;
     * a reply with any other code, or any reply on the repeat, is returned as text.
     */
    suspend fun querySMSActive(
        phoneNum: String,
        phoneNumId: String,
        refreshToken: Boolean,
    ): String? {
        try {
            val url = "${getBaseUrl()}/smsActivate-get"
            // Building through HttpUrl encodes the action value properly as a query parameter
            // instead of concatenating it onto the URL string.
            val httpUrlBuilder = url.toHttpUrl().newBuilder()
            httpUrlBuilder.addQueryParameter("action", phoneNum)
            val body = phoneNumId.toRequestBody(getJsonMediaType())
            val clientBuilder = Request
                .Builder()
                .url(httpUrlBuilder.build())
            val request =
                clientBuilder.addHeaders(refreshToken).post(body).build()
            val response = httpClient.newCall(request).execute()
            if (!response.isSuccessful) response.close()
            if (!response.isSuccessful) return null
            val responseText = response.body?.string()
            // The checks run left to right. Null or blank text is returned before any parse.
            // Otherwise the text must parse as a JSON object with an integer code, or the
            // exception path returns null.
            if (responseText.isNullOrBlank() ||
                !shouldRefreshToken(JSONObject(responseText).getInt("code")) ||
                refreshToken
            ) {
                return responseText
            }
            return querySMSActive(
                phoneNum,
                phoneNumId,
                refreshToken = true,
            )
        } catch (e: Throwable) {
            Logger2.forest.error(e, "querySMSActive error")
        }
        return null
    }


    /**
     * Optional fields are added only when they carry a value: limit when positive, index and
     * pattern when non-null, filter and provider when non-blank. Example: keyword 5, limit 18 and
     * all other arguments null send {"keyword":5,"limit":18}. retryApp acts as the refresh flag
     * and stops the retry once true.
     */
    suspend fun querySaleNumberList(
        keyword: Int,
        limit: Int,
        index: Int?,
        pattern: Int?,
        filter: String?,
        provider: String?,
        retryApp: Boolean = false
    ): RespQuerySaleNumberList? {
        return try {
            val url = baseUrl + "/number-saleList"
            val jo = JSONObject()
            jo.put("keyword", keyword)
            // A limit of 0 or less leaves the key out, so the server's own default applies.
            if (limit > 0) {
                jo.put("limit", limit)
            }
            if (index != null) {
                jo.put("index", index)
            }
            if (pattern != null) {
                jo.put("pattern", pattern)
            }
            if (!filter.isNullOrBlank()) {
                jo.put("filter", filter)
            }
            if (!provider.isNullOrBlank()) {
                jo.put("provider", provider)
            }
            Logger2.forest.warn("querySaleNumberList , body: $jo")
            val body: RequestBody = jo.toString().toRequestBody(jsonMediaType)
            val request = Request.Builder().url(url)
                .addHeaders(retryApp)
                .post(body)
                .build()
            val resp = httpClient.newCall(request).execute() // 同步
            // A failed response is closed here, and the else branch below then yields null; on
            // success body.string() reads and closes it.
            if (!resp.isSuccessful) resp.close()
            if (resp.isSuccessful) {
                val str = resp.body?.string()
                if (str.isNullOrBlank()) {
                    return null
                }
                val rJo = JSONObject(str)
                // The when binds the code so the else branch can test it for the retry without
                // reading the envelope again.
                when (val rc = rJo.getInt("code")) {
                    0 -> {
                        val data = rJo.getJSONObject("data").toString()
                        val r = Gson().fromJson(data, RespQuerySaleNumberList::class.java)
                        Logger2.forest.warn("querySaleNumberList resp: $r")
                        r
                    }

                    else -> {
                        Logger2.forest.debug("querySaleNumberList error: $rJo")
                        if (isSuccessCode(rc) && !retryApp) {
                            // This return leaves the whole function with the retry's result,
                            // skipping the error object below.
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
                        // Positional arguments: code, then message.
                        RespQuerySaleNumberList(rc, rJo.optString("message"))
                    }
                }
            } else
                null
        } catch (e: Throwable) {
            Logger2.forest.error(e, "querySaleNumberList error")
            null
        }
    }

    /**
     * Reads the spam detector state with an empty body. The whole reply is mapped onto
     * RespSpamDetectorStatus, so there is no code-0 branch: a first-attempt 1000 repeats with
     * retryApp true, and any other parsed result is returned as is.
     */
    suspend fun querySpamStatus(retryApp: Boolean): RespSpamDetectorStatus? {
        Logger2.forest.verbose("querySpamStatus")
        return try {
            val url = baseUrl + "/account-spamCheckStatus"
            val jo = JSONObject()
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
                // Gson maps the envelope itself, so the returned object carries the server's code
                // directly and callers check it.
                val r = Gson().fromJson(str, RespSpamDetectorStatus::class.java)
                Logger2.forest.verbose("querySpamStatus resp:$r")
                if (isSuccessCode(r.code) && !retryApp) {
                    querySpamStatus(true)
                } else {
                    r
                }
            } else {
                resp.close()
                null
            }
        } catch (e: Throwable) {
            Logger2.forest.error(e, "querySpamStatus error")
            null
        }
    }

    /**
     * Lists purchase receipts the server has not yet used. Code 0 returns parsed data, a
     * first-attempt 1000 repeats with retryApp true, other codes return code and message, and HTTP
     * failures, blank bodies and exceptions give null.
     */
    suspend fun queryUnusedIapReceipts(
        retryApp: Boolean
    ): RespUnusedIapReceipts? {
        return try {
            val url = baseUrl + "/transaction-listUnuse"
            val jo = JSONObject()
            val body: RequestBody = jo.toString().toRequestBody(jsonMediaType)
            val request = Request.Builder().url(url)
                .addHeaders(retryApp)
                .post(body)
                .build()
            Logger2.forest.warn("queryUnusedIapReceipts")
            val resp = httpClient.newCall(request).execute()
            Logger2.forest.warn("queryUnusedIapReceipts resp code: ${resp.code}")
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
                        val r = Gson().fromJson(data, RespUnusedIapReceipts::class.java)
                        Logger2.forest.warn("queryUnusedIapReceipts resp: $r")
                        r
                    }

                    else -> {
                        Logger2.forest.debug("queryUnusedIapReceipts error: $rJo")
                        // The repeat passes true, so this branch can recurse only once per
                        // original call.
                        if (isSuccessCode(rc) && !retryApp) {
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
                resp.close()
                null
            }
        } catch (e: Throwable) {
            Logger2.forest.error(e, "queryUnusedIapReceipts error")
            null
        }
    }


    // ------------------------- >> Identity 鉴权 << ---------------------------------
    // 获取LinkedIdentity
    suspend fun queryUserIdentity(
        retryApp: Boolean
    ): RespQueryLinkedIdentity? {
        // Envelope handling matches queryUnusedIapReceipts: code 0 maps the data object, a
        // first-attempt 1000 repeats with retryApp true, other codes return code and message, and
        // failures become null.
        Logger2.forest.warn("queryUserIdentity")
        return try {
            val url = baseUrl + "/authen-queryIdentity"
            val jo = JSONObject()
            val body: RequestBody = jo.toString().toRequestBody(jsonMediaType)
            val request = Request.Builder().url(url)
                .addHeaders(retryApp)
                .post(body)
                .build()
            val resp = httpClient.newCall(request).execute()
            Logger2.forest.warn("queryUserIdentity resp: ${resp.code}")
            if (resp.isSuccessful) {
                val str = resp.body?.string()
                if (str.isNullOrBlank()) {
                    return null
                }
                val rJo = JSONObject(str)
                when (val rc = rJo.getInt("code")) {
                    0 -> {
                        Logger2.forest.warn("queryUserIdentity json: $rJo")
                        val data = rJo.getJSONObject("data").toString()
                        val r = Gson().fromJson(data, RespQueryLinkedIdentity::class.java)
                        Logger2.forest.warn("queryUserIdentity resp: $r")
                        r
                    }

                    else -> {
                        Logger2.forest.debug("queryUserIdentity error: $rJo")
                        if (isSuccessCode(rc) && !retryApp) {
                            queryUserIdentity(true)
                        } else {
                            RespQueryLinkedIdentity(code = rc, message = rJo.optString("message"))
                        }
                    }
                }
            } else {
                resp.close()
                null
            }
        } catch (e: Throwable) {
            Logger2.forest.error(e, "queryUserIdentity error")
            null
        }
    }
    //获取用户设定
    suspend fun queryUserSettings(
        retryApp: Boolean
    ):  RespUserSettings? {
        // Reads the user's settings with the same envelope handling as queryUserIdentity; the
        // retry flag is retryApp.
        Logger2.forest.warn("queryUserSettings")
        return try {
            val url = baseUrl + "/account-queryUserSetting"
            val jo = JSONObject()
            val body: RequestBody = jo.toString().toRequestBody(jsonMediaType)
            val request = Request.Builder().url(url)
                .addHeaders(retryApp)
                .post(body)
                .build()
            val resp = httpClient.newCall(request).execute()
            Logger2.forest.warn("queryUserSettings resp: ${resp.code}")
            if (resp.isSuccessful) {
                val str = resp.body?.string()
                if (str.isNullOrBlank()) {
                    return null
                }
                val rJo = JSONObject(str)
                when (val rc = rJo.getInt("code")) {
                    0 -> {
                        Logger2.forest.warn("queryUserSettings json: $rJo")
                        val data = rJo.getJSONObject("data").toString()
                        val r = Gson().fromJson(data, RespUserSettings::class.java)
                        Logger2.forest.warn("queryUserSettings resp: $r")
                        r
                    }

                    else -> {
                        Logger2.forest.debug("queryUserSettings error: $rJo")
                        if (isSuccessCode(rc) && !retryApp) {
                            queryUserSettings(true)
                        } else {
                            RespUserSettings(code = rc, message = rJo.optString("message"))
                        }
                    }
                }
            } else {
                resp.close()
                null
            }
        } catch (e: Throwable) {
            Logger2.forest.error(e, "queryUserSettings error")
            null
        }
    }

    /**
     * Lists voicemails for one number. next and last are optional paging fields added only when
     * non-null. Example: next 2 and last null send number and next. hasRetry is the refresh flag;
     * a first-attempt 1000 repeats the call once with it set.
     */
    suspend fun queryVoicemailList(number: String, next: Int?, last: Long?, hasRetry: Boolean): RespVoicemailList? {
        Logger2.forest.debug("queryVoicemailList, number: $number, next: $next, last: $last")
        return try {
            val url = baseUrl + "/voice-listVoiceMail"
            val json = JSONObject()
            json.put("number", number)
            if (next != null) {
                json.put("next", next)
            }
            if (last != null) {
                json.put("last", last)
            }
            val body = json.toString().toRequestBody(getJsonMediaType())
            val request = Request.Builder().url(url).addHeaders(hasRetry)
                .post(body)
                .build()
            val response = httpClient.newCall(request).execute()
            Logger2.forest.debug("queryVoicemailList resp: ${response.code}")
            if (response.isSuccessful) {
                // This local json shadows the request body object of the same name; from here on,
                // json means the response text.
                val json = response.body?.string()
                if (json.isNullOrBlank()) {
                    null
                } else {
                    val jsonObj = JSONObject(json)
                    val code = jsonObj.getInt("code")
                    if (code == 0) {
                        val data = jsonObj.getJSONObject("data").toString()
                        val result = Gson().fromJson(data, RespVoicemailList::class.java)
                        Logger2.forest.debug("queryVoicemailList resp: $result")
                        result
                    } else {
                        Logger2.forest.error(null, "queryVoicemailList error: $jsonObj")
                        // Reads inverted compared with most methods but decides the same way: the
                        // error object is returned unless the code is 1000 on a first attempt.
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
                response.close()
                null
            }
        } catch (t: Throwable) {
            Logger2.forest.error(t, "queryVoicemailList error")
            null
        }
    }

    /**
     * The whole reply is mapped onto RespResult. Every final result, success or error code,
     * triggers UserInfoAgent.syncActiveNumbers before it is returned. On a first-attempt 1000 the
     * outer call skips the sync because the inner call performs it. HTTP failures, blank bodies
     * and exceptions give null without a sync.
     */
    suspend fun renewPhoneNumber(number: String, hasRetry: Boolean): RespResult? {
        return try {
            val url = baseUrl + "/number-renewed"
            val json = JSONObject()
            json.put("number", number)
            val body = json.toString().toRequestBody(getJsonMediaType())
            val request = Request.Builder().url(url).addHeaders(hasRetry)
                .post(body)
                .build()
            Logger2.forest.debug("renewedPhoneNumber, body: $json")
            val response = httpClient.newCall(request).execute()
            if (response.isSuccessful) {
                val json = response.body?.string()
                if (json.isNullOrBlank()) {
                    null
                } else {
                    val result = Gson().fromJson(json, RespResult::class.java)
                    Logger2.forest.debug("renewedPhoneNumber resp: $result")
                    if (isSuccessCode(result.code) && !hasRetry) {
                        // Retry once; hasRetry = true stops further retries
                        renewPhoneNumber(number, true)
                    } else {
                        // Runs for error codes too, not only for a successful renewal.
                        UserInfoAgent.syncActiveNumbers()
                        result
                    }
                }
            } else {
                response.close()
                null
            }
        } catch (t: Throwable) {
            Logger2.forest.error(t, "renewedPhoneNumber error")
            null
        }
    }

    /**
     * Asks the server to place a test call for a number through the given provider. Code 0 returns
     * parsed data, a first-attempt 1000 repeats once with hasRetry true, other codes return code
     * and message, and failures become null.
     */
    suspend fun requestNumTestCall(number: String, provider: String, hasRetry: Boolean): RespTestCall? {
        return try {
            val url = baseUrl + "/number-testCall"
            val json = JSONObject()
            json.put("number", number)
            json.put("provider", provider)
            val body = json.toString().toRequestBody(getJsonMediaType())
            val request = Request.Builder().url(url).addHeaders(hasRetry)
                .post(body)
                .build()
            Logger2.forest.debug("requestNumTestCall, body: $json")
            val response = httpClient.newCall(request).execute()
            if (response.isSuccessful) {
                val json = response.body?.string()
                if (json.isNullOrBlank()) {
                    null
                } else {
                    val jsonObj = JSONObject(json)
                    val code = jsonObj.getInt("code")
                    if (code == 0) {
                        Logger2.forest.debug("requestNumTestCall json: $jsonObj")
                        val data = jsonObj.getJSONObject("data").toString()
                        val result = Gson().fromJson(data, RespTestCall::class.java)
                        Logger2.forest.debug("requestNumTestCall resp: $result")
                        result
                    } else {
                        Logger2.forest.error(null, "requestNumTestCall error: $jsonObj")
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
                response.close()
                null
            }
        } catch (t: Throwable) {
            Logger2.forest.error(t, "requestNumTestCall error")
            null
        }
    }

    /**
     * Message counterpart of requestNumTestCall: same body fields, envelope handling and single
     * retry, but with the test-message endpoint and RespTestMsg.
     */
    suspend fun requestNumTestMsg(number: String, provider: String, hasRetry: Boolean): RespTestMsg? {
        return try {
            val url = baseUrl + "/number-testMessage"
            val json = JSONObject()
            json.put("number", number)
            json.put("provider", provider)
            val body = json.toString().toRequestBody(getJsonMediaType())
            val request = Request.Builder().url(url).addHeaders(hasRetry)
                .post(body)
                .build()
            Logger2.forest.debug("requestNumTestMsg, body: $json")
            val response = httpClient.newCall(request).execute()
            if (response.isSuccessful) {
                val json = response.body?.string()
                if (json.isNullOrBlank()) {
                    null
                } else {
                    val jsonObj = JSONObject(json)
                    val code = jsonObj.getInt("code")
                    if (code == 0) {
                        Logger2.forest.debug("requestNumTestMsg json: $jsonObj")
                        val data = jsonObj.getJSONObject("data").toString()
                        val result = Gson().fromJson(data, RespTestMsg::class.java)
                        Logger2.forest.debug("requestNumTestMsg resp: $result")
                        result
                    } else {
                        Logger2.forest.error(null, "requestNumTestMsg error: $jsonObj")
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
                response.close()
                null
            }
        } catch (t: Throwable) {
            Logger2.forest.error(t, "requestNumTestMsg error")
            null
        }
    }

    /**
     * Three-valued result: true for code 0; false for a blank body or a final error code; null
     * when the HTTP status fails or an exception is thrown. Analytics records a start event on
     * each attempt, a success event on true, and a fail event for the blank body and for both null
     * paths, but not for an error code.
     */
    suspend fun revokeAccountJwt(provider: String, hasRetry: Boolean): Boolean? {
        Analytics.logEvent(null, "sn_dev_revoke_jwt_start")
        Logger2.forest.debug("revokeAccountJwt")
        try {
            val url = baseUrl + "/account-revokeJWT"
            val json = JSONObject()
            json.put("provider", provider)
            val body = json.toString().toRequestBody(getJsonMediaType())
            val request = Request.Builder().url(url).addHeaders(hasRetry)
                .post(body)
                .build()
            val response = httpClient.newCall(request).execute()
            Logger2.forest.debug("revokeAccountJwt resp: ${response.code}")
            if (response.isSuccessful) {
                val json = response.body?.string()
                // A blank body logs the fail event and returns false, not null, so callers see it
                // like a rejected request.
                if (json.isNullOrBlank()) {
                    Analytics.logEvent(null, "sn_dev_revoke_jwt_fail")
                    return false
                } else {
                    val jsonObj = JSONObject(json)
                    Logger2.forest.debug("revokeAccountJwt resp: $jsonObj")
                    val code = jsonObj.getInt("code")
                    if (code == 0) {
                        Analytics.logEvent(null, "sn_dev_revoke_jwt_succ")
                        return true
                    } else if (!isSuccessCode(code) || hasRetry) {
                        return false
                    } else {
                        // Retry once; hasRetry = true stops further retries
                        return revokeAccountJwt(provider, true)
                    }
                }
            }
            // Reached only when the status is not successful, because every path inside the
            // successful branch returns.
            response.close()
        } catch (t: Throwable) {
            Logger2.forest.error(t, "revokeAccountJwt error")
        }
        Analytics.logEvent(null, "sn_dev_revoke_jwt_fail")
        return null
    }

    // <editor-fold defaultstate="collapsed" desc="طلب أرصدة مكافأة الإعلان">
    /**
     * طلب أرصدة مكافأة الإعلان
     */
    suspend fun rewardAdCredits(isRetry: Boolean = false): RespRewardAdCredits? {
        // Claims ad reward credits. Each call, the retry included, sends a freshly generated adId.
        // Code 0 returns parsed data; other codes return code and message, after at most one
        // repeat for 1000.
        Logger2.forest.warn("rewardAdCredits")
        try {
            val url = "${getBaseUrl()}/account-rewardADCredits"

            val postData = JSONObject().apply {
                put("adId", UUID.randomUUID().toString())
            }

            val body = postData.toString().toRequestBody(jsonMediaType)
            val request = Request.Builder().url(url).addHeaders(isRetry)
                .post(body)
                .build()
            val resp = httpClient.newCall(request).execute()
            Logger2.forest.warn("rewardAdCredits resp: ${resp.code}")

            if (resp.isSuccessful) {
                val str = resp.body?.string()
                if (!str.isNullOrBlank()) {
                    val json = JSONObject(str)
                    val code = json.getInt("code")

                    if (code == 0) {
                        Logger2.forest.warn("rewardAdCredits json: $json")
                        val data = json.getJSONObject("data").toString()
                        val respObject = Gson().fromJson(data, RespRewardAdCredits::class.java)
                        Logger2.forest.warn("rewardAdCredits resp: $respObject")
                        return respObject
                    } else {
                        Logger2.forest.debug("rewardAdCredits error: $json")

                        // إعادة المحاولة مرة واحدة
                        if (isSuccessCode(code)) {
                            if (isRetry.not()) {
                                return rewardAdCredits(true)
                            }
                        }

                        // Reached for any nonzero code that does not retry, including 1000 when
                        // isRetry is already true.
                        return RespRewardAdCredits(code, json.optString("message"))
                    }
                }
            }
            // Reached when the status fails or the body is null or blank. For a blank body,
            // string() has already read and closed the body before this close.
            resp.close()

            return null
        } catch (throwable: Throwable) {
            Logger2.forest.error(throwable, "rewardAdCredits error")
        }
        return null
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="\u53D1\u9001\u6D88\u606F">
    /**
     * إرسال رسالة
     */
    suspend fun sendMessageAsync(
        message: MessageBean,
        isPhoneContacts: Boolean,
        isRetry: Boolean = false
    ): RespMessageSendAsync? {
        // Sends one message. text and url are included only when non-empty. isPhoneContacts and
        // duration go as strings. The whole reply is mapped onto RespMessageSendAsync, so its code
        // comes straight from the server.
        Logger2.forest.warn("sendMessageAsync")
        try {
            val url = "${getBaseUrl()}/message-sendAsync"

            val postData = JSONObject().apply {
                put("from", message.from)
                put("to", message.to)
                if (TextUtils.isEmpty(message.text).not()) {
                    put("text", message.text)
                }
                if (TextUtils.isEmpty(message.url).not()) {
                    put("url", message.url)
                }
                // Flags are sent as the strings "1" and "0", not as JSON booleans.
                put("isPhoneContacts", if (isPhoneContacts) "1" else "0")
                put("duration", message.duration.toString())
                put("contentType", message.contentType)
                // The message's own uuid is sent, so a retry carries the same identifier as the
                // first attempt.
                put("uuid", message.uuid)
            }

            Logger2.forest.warn("sendMessageAsync data:$postData")

            val body = postData.toString().toRequestBody(jsonMediaType)
            val request = Request.Builder().url(url).addHeaders(isRetry)
                .post(body)
                .build()
            val resp = httpClient.newCall(request).execute()
            Logger2.forest.warn("sendMessageAsync resp: ${resp.code}")

            if (resp.isSuccessful) {
                val str = resp.body?.string()
                if (!str.isNullOrBlank()) {
                    // The whole reply is parsed rather than a data object, so there is no separate
                    // code-0 branch; callers read the code from the returned object.
                    val respObject = Gson().fromJson(str, RespMessageSendAsync::class.java)
                    Logger2.forest.warn("sendMessageAsync resp: $respObject")

                    // إعادة المحاولة مرة واحدة
                    if (isSuccessCode(respObject.code)) {
                        if (isRetry.not()) {
                            return sendMessageAsync(message, isPhoneContacts, true)
                        }
                    }

                    // Any code other than 1000, and 1000 on the retry, is returned as parsed.
                    return respObject
                }
            }
            resp.close()

            return null
        } catch (throwable: Throwable) {
            Logger2.forest.error(throwable, "sendMessageAsync error")
        }

        return null
    }

    /**
     * تعيين إعداد عدم الإزعاج
     */
    suspend fun setNotDisturb(
        openNotDisturb: Boolean,
        timeZone: Int,
        timeRegion: String?,
        beginTime: String?,
        endTime: String?,
        weekdays: String?,
        isRetry: Boolean = false
    ): RespSetNotDisturb? {
        // Stores the do-not-disturb schedule. The boolean goes as 1 or 0 and timeZone as a number.
        // Null string fields are dropped from the body, because org.json removes keys whose value
        // is null. Code 0 returns parsed data, and other codes follow the usual single retry on
        // 1000.
        Logger2.forest.warn("setNotDisturb: $openNotDisturb, $timeZone, $timeRegion, $beginTime, $endTime, $weekdays")
        try {
            val url = "${getBaseUrl()}/account-setNotDisturb"

            val postData = JSONObject().apply {
                put("openNotDisturb", if (openNotDisturb) 1 else 0)
                put("timeZone", timeZone)
                put("timeRegion", timeRegion)
                put("beginTime", beginTime)
                put("endTime", endTime)
                put("weekdays", weekdays)
            }

            val body = postData.toString().toRequestBody(jsonMediaType)
            val request = Request.Builder().url(url).addHeaders(isRetry)
                .post(body)
                .build()
            val resp = httpClient.newCall(request).execute()
            Logger2.forest.warn("setNotDisturb resp: ${resp.code}")

            if (resp.isSuccessful) {
                val str = resp.body?.string()
                if (!str.isNullOrBlank()) {
                    val json = JSONObject(str)
                    val code = json.getInt("code")

                    if (code == 0) {
                        Logger2.forest.warn("setNotDisturb json: $json")
                        val data = json.getJSONObject("data").toString()
                        val respObject = Gson().fromJson(data, RespSetNotDisturb::class.java)
                        Logger2.forest.warn("setNotDisturb resp: $respObject")
                        return respObject
                    } else {
                        Logger2.forest.debug("setNotDisturb error: $json")

                        // إعادة المحاولة مرة واحدة
                        if (isSuccessCode(code)) {
                            if (isRetry.not()) {
                                // The retry forwards every schedule field unchanged, with isRetry
                                // true.
                                return setNotDisturb(
                                    openNotDisturb,
                                    timeZone,
                                    timeRegion,
                                    beginTime,
                                    endTime,
                                    weekdays,
                                    true
                                )
                            }
                        }

                        return RespSetNotDisturb(
                            code,
                            json.optString("message")
                        )
                    }
                }
            }
            resp.close()

            return null
        } catch (throwable: Throwable) {
            Logger2.forest.error(throwable, "setNotDisturb error")
        }
        return null
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="إلغاء الاشتراك في رقم">
    /**
     * إلغاء الاشتراك في رقم
     */
    suspend fun unsubscribeNumber(number: String, isRetry: Boolean = false): RespUnsubscribeNumber? {
        // Cancels a number. On code 0 it triggers PurchaseAgent.checkUnusedReceipts and
        // UserInfoAgent.pullMyActiveNumbers before returning, so receipts and the numbers list are
        // refreshed after the change. Error codes skip both follow-ups.
        try {
            val url = "${getBaseUrl()}/number-unsubscribeNumber"

            val postData = JSONObject().apply {
                put("number", number)
            }

            val body = postData.toString().toRequestBody(jsonMediaType)

            val request = Request.Builder().url(url).addHeaders(isRetry)
                .post(body)
                .build()

            Logger2.forest.warn("unsubscribeNumber, body: $postData")

            val resp = httpClient.newCall(request).execute()
            if (resp.isSuccessful) {
                val str = resp.body?.string()
                if (!str.isNullOrBlank()) {
                    val json = JSONObject(str)
                    val code = json.getInt("code")

                    if (code == 0) {
                        Logger2.forest.warn("unsubscribeNumber json: $json")
                        val data = json.getJSONObject("data").toString()
                        val respObject = Gson().fromJson(data, RespUnsubscribeNumber::class.java)
                        // Both follow-ups run before the parsed data is logged and returned.
                        PurchaseAgent.checkUnusedReceipts()
                        UserInfoAgent.pullMyActiveNumbers()
                        Logger2.forest.warn("unsubscribeNumber resp: $respObject")
                        return respObject
                    } else {
                        Logger2.forest.debug("unsubscribeNumber error: $json")

                        // إعادة المحاولة مرة واحدة
                        if (isSuccessCode(code)) {
                            if (isRetry.not()) {
                                return unsubscribeNumber(number, true)
                            }
                        }

                        return RespUnsubscribeNumber(
                            code,
                            json.optString("message")
                        )
                    }
                }
            }
            resp.close()

            return null
        } catch (throwable: Throwable) {
            Logger2.forest.error(throwable, "unsubscribeNumber error")
        }
        return null
    }
    // </editor-fold>

    suspend fun Request.Builder.addHeaders(refreshToken: Boolean): Request.Builder {
        // Stamps a request with app and device identity headers and the user's credentials. It is
        // a member extension of this object, so outside callers need the object as a receiver.
        // header() replaces any earlier value with the same name, so calling this twice on one
        // builder does not duplicate headers.
        val builder = this
        builder.header("X-SyneRix-AppBundleId", "com.example.app")
        builder.header("X-SyneRix-Platform", "android")
        // The version code goes as a decimal string and the version name as is.
        builder.header("X-SyneRix-AppVersion", AppVersion.versionCode.toString())
        builder.header("X-SyneRix-AppVersionName", AppVersion.versionName)
        // The device id comes from AppPrefs on every call, so a change to the stored id shows up
        // on the next request.
        builder.header("X-SyneRix-DeviceId", AppPrefs.getUniqueDeviceId())
        builder.header("X-SyneRix-InstanceId", appSettings.value)
        builder.header("X-SyneRix-Model", deleteLinkedIdentityLazy.value)
        // refreshToken is forwarded as getIdToken's forced-refresh flag. With no signed-in user or
        // a failed token fetch, the header is still sent, with an empty value. The token is sent
        // as is, without a scheme prefix.
        builder.header("Authorization", getFirebaseUserToken(refreshToken) ?: "")
        // The User-Agent value is the string built once by UserAgentProvider.
        builder.header("User-Agent", jsonParser.value)

        // The App Check header is added only when fetchAppCheckToken returns non-blank text. When
        // the check is switched off it returns null and the header is left out.
        val appCheckToken = fetchAppCheckToken()
        if (!appCheckToken.isNullOrBlank()) {
            builder.header("X-Firebase-AppCheck", appCheckToken)
        }

        return builder
    }

    /**
     * The whole reply is mapped onto RespCallNameStatus. Example: status 1 on a first call
     * answered with 1000 repeats as updateCallNameStatus(1, true), whose result is returned even
     * if it is 1000 again.
     */
    suspend fun updateCallNameStatus(status: Int, refreshToken: Boolean = false): RespCallNameStatus? {
        Logger2.forest.verbose("updateCallNameStatus: $status")
        try {
            // Prepare request
            val url = baseUrl + "/account-updateCallerName"

            val body = JSONObject()
            body.put("status", status)

            val requestBody = body.toString().toRequestBody(getJsonMediaType())

            val request = Request.Builder().url(url).addHeaders(refreshToken).post(requestBody).build()

            val resp = httpClient.newCall(request).execute()

            if (!resp.isSuccessful) {
                resp.close()
                return null
            }

            // The elvis return turns a null body into null before the blank check.
            val content = resp.body?.string() ?: return null
            if (content.isBlank()) {
                return null
            }

            val callNameStatus = Gson().fromJson(content, RespCallNameStatus::class.java)
            Logger2.forest.verbose("updateCallNameStatus resp: $callNameStatus")

            if (isSuccessCode(callNameStatus.code)) {
                return if (refreshToken) {
                    callNameStatus
                } else {
                    updateCallNameStatus(status, true)
                }
            }

            return callNameStatus
        } catch (t: Throwable) {
            Logger2.forest.error(t, "updateCallNameStatus error")
        }
        return null
    }

    /**
     * Registers a push token and reports only whether the server answered code 0. sandbox is
     * always false. Every failure, including HTTP errors, blank bodies and exceptions, returns
     * false, just like a rejected token.
     */
    suspend fun updateFcmToken(token: String, refreshToken: Boolean = false): Boolean {
        Logger2.forest.warn("updateFcmToken")
        try {
            // Prepare request
            val url = baseUrl + "/account-updateFCMToken"

            val body = JSONObject()
            body.put("token", token)
            body.put("sandbox", false)

            val requestBody = body.toString().toRequestBody(getJsonMediaType())

            val request = Request.Builder().url(url).addHeaders(refreshToken).post(requestBody).build()

            val resp = httpClient.newCall(request).execute()

            Logger2.forest.warn("updateFcmToken resp: ${resp.code}")

            if (!resp.isSuccessful) {
                resp.close()
                return false
            }

            val content = resp.body?.string() ?: return false
            if (content.isBlank()) {
                return false
            }

            val body2 = JSONObject(content)
            val code = body2.getInt("code")

            Logger2.forest.warn("updateFcmToken :${content}")

            if (isSuccessCode(code)) {
                // On the first attempt, 1000 repeats the call with refreshToken true. On the
                // repeat, the answer is simply whether the code is 0, which is false for 1000.
                return if (refreshToken) code == 0 else updateFcmToken(token, true)
            }

            return code == 0
        } catch (t: Throwable) {
            Logger2.forest.error(t, "updateFcmToken error")
        }
        return false
    }

    /**
     * Sends a purchase token for the server to check. productId and orderId may be null; a null
     * value drops its key from the body. When productId is present and PurchaseAgent builds
     * non-blank report JSON for it, that text is added as reportJson. getNew is the refresh flag.
     */
    suspend fun checkIapReceipt(
        productId: String?,
        orderId: String?,
        purchaseToken: String,
        getNew: Boolean = false
    ): RespIapReceipt? {
        try {
            // Prepare request
            val url = baseUrl + "/transaction-check"

            val body = JSONObject()
            body.put("receipt", purchaseToken)
            body.put("productId", productId)
            body.put("orderId", orderId)

            // productId?.let skips the builder call entirely when productId is null.
            val reportJson = productId?.let { PurchaseAgent.buildPurchaseJson(it) }
            if (!reportJson.isNullOrBlank()) {
                // The report goes as a JSON string value, not as a nested object.
                body.put("reportJson", reportJson)
            }
            val requestBody = body.toString().toRequestBody(getJsonMediaType())

            val request = Request.Builder().url(url).addHeaders(getNew).post(requestBody).build()

            Logger2.forest.warn("checkIapReceipt, body: ${body}")

            val resp = httpClient.newCall(request).execute()

            Logger2.forest.warn("checkIapReceipt resp code: ${resp.code}")

            if (!resp.isSuccessful) {
                resp.close()
                return null
            }

            val content = resp.body?.string() ?: return null
            if (content.isBlank()) {
                return null
            }

            val responseJson = JSONObject(content)

            val code = responseJson.getInt("code")
            // The when is an expression. Its retry branch uses return to leave the function, so
            // data only ever holds a parsed success or an error object.
            val data = when (code) {
                0 -> {
                    val content = responseJson.getJSONObject("data").toString()
                    val status = Gson().fromJson(content, RespIapReceipt::class.java)

                    Logger2.forest.warn("checkIapReceipt resp: $status")

                    status
                }
                else -> {
                    Logger2.forest.debug("checkIapReceipt error: $responseJson")

                    if (!isSuccessCode(code) || getNew) {
                        RespIapReceipt(code = code, message = responseJson.optString("message"))
                    } else {
                        return checkIapReceipt(productId, orderId, purchaseToken, true)
                    }
                }
            }
            return data
        } catch (t: Throwable) {
            Logger2.forest.error(t, "checkIapReceipt error")
        }
        return null
    }

    /**
     * status is sent as detectorStatus and enable as filterStatus. The whole reply is parsed, with
     * the usual single retry on a first-attempt 1000.
     */
    suspend fun updateSpamStatus(status: Int, enable: Int, refreshToken: Boolean = false): RespSpamDetectorStatus? {
        Logger2.forest.verbose("updateSpamStatus: $status, $enable")
        try {
            // Prepare request
            val url = baseUrl + "/account-updateSpamCheck"

            val body = JSONObject()
            body.put("detectorStatus", status)
            body.put("filterStatus", enable)

            val requestBody = body.toString().toRequestBody(getJsonMediaType())

            val request = Request.Builder().url(url).addHeaders(refreshToken).post(requestBody).build()

            val resp = httpClient.newCall(request).execute()

            if (!resp.isSuccessful) {
                resp.close()
                return null
            }

            val content = resp.body?.string() ?: return null
            if (content.isBlank()) {
                return null
            }

            val spamStatus = Gson().fromJson(content, RespSpamDetectorStatus::class.java)
            Logger2.forest.verbose("updateSpamStatus resp: $spamStatus")

            if (isSuccessCode(spamStatus.code)) {
                return if (refreshToken) {
                    spamStatus
                } else {
                    updateSpamStatus(status, enable, true)
                }
            }

            return spamStatus
        } catch (t: Throwable) {
            Logger2.forest.error(t, "updateSpamStatus error")
        }
        return null
    }

    /**
     * Asks the server to transcribe the recording at recordUrl with the given duration. Code 0
     * returns parsed data, a first-attempt 1000 repeats with retried true, other codes return code
     * and message, and failures give null.
     */
    suspend fun convertVoicemailToText(
        recordUrl: String,
        duration: Int,
        retried: Boolean
    ): RespConvertResult? {
        return try {
            val url = "${getBaseUrl()}/voice-voicemailToText"
            val body = JSONObject()
            body.put("fileUrl", recordUrl)
            body.put("duration", duration)
            val requestBody = body.toString().toRequestBody(getJsonMediaType())
            val request =
                Request.Builder().url(url).addHeaders(retried).post(requestBody).build()
            Logger2.forest.warn("convertVoicemail2text, body: $body")
            val response = httpClient.newCall(request).execute()
            if (!response.isSuccessful) {
                response.close()
                return null
            }
            val responseBody = response.body?.string()
            if (responseBody.isNullOrBlank()) {
                return null
            }
            val json = JSONObject(responseBody)
            val code = json.getInt("code")
            if (code == 0) {
                Logger2.forest.warn("convertVoicemail2text json: $json")
                val dataBody = json.getJSONObject("data").toString()
                // apply only logs the parsed object and returns it unchanged.
                return (Gson().fromJson(dataBody, RespConvertResult::class.java))
                    .apply {
                        Logger2.forest.warn("convertVoicemail2text resp: $this")
                    }
            }
            Logger2.forest.debug("convertVoicemail2text error: $json")
            return if (isSuccessCode(code) && !retried) {
                convertVoicemailToText(recordUrl, duration, true)
            } else {
                RespConvertResult(code, json.optString("message"))
            }
        } catch (e: Throwable) {
            Logger2.forest.error(e, "convertVoicemail2text error")
            null
        }
    }


    /**
     * Two request shapes. With a non-blank audioUrl, treated as a local file path, the file is
     * uploaded as multipart along with a fixed audioType of mp3, the duration and the name.
     * Without it, only number and id are sent, plus name unless audioType is "default". The
     * audioType argument always travels as the id field.
     */
    suspend fun updateVoicemailGreeting(
        outboundPhoneNumber: String,
        audioUrl: String?,
        audioType: String,
        duration: Long,
        audioName: String,
        retried: Boolean
    ): RespUpdateVoicemailGreeting? {
        Logger2.forest.warn("updateVoicemailGreeting: $outboundPhoneNumber, $audioUrl, $audioType, $duration, $audioName")
        return try {
            val url = "${getBaseUrl()}/voice-updateVoicemailGreeting"
            val requestBody: RequestBody
            if (!audioUrl.isNullOrBlank()) {
                // File contents are read only when OkHttp writes the body, so a missing file fails
                // at execute and ends as null through the catch.
                val file = File(audioUrl)
                // The audio part is labelled audio/mp3 whatever the file's extension, and the
                // file's own name becomes the part filename.
                val aacdFileBody = file.asRequestBody("audio/mp3".toMediaType())
                requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("number", outboundPhoneNumber)
                    .addFormDataPart("id", audioType)
                    .addFormDataPart("audioType", "mp3")
                    .addFormDataPart("duration", duration.toString())
                    .addFormDataPart("name", audioName)
                    .addFormDataPart("audio", file.getName(), aacdFileBody).build()
            } else {
                val bodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("number", outboundPhoneNumber)
                    .addFormDataPart("id", audioType)
                // Example: audioType "default" sends only number and id; any other value also
                // sends name.
                if (audioType != "default") {
                    bodyBuilder.addFormDataPart("name", audioName)
                }
                requestBody = bodyBuilder.build()
            }
            val request =
                Request.Builder().url(url).addHeaders(retried).post(requestBody).build()
            val response = httpClient.newCall(request).execute()
            Logger2.forest.warn("updateVoicemailGreeting resp: ${response.code}")
            if (!response.isSuccessful) {
                response.close()
                return null
            }
            val responseBody = response.body?.string()
            if (responseBody.isNullOrBlank()) {
                return null
            }
            val json = JSONObject(responseBody)
            val code = json.getInt("code")
            if (code == 0) {
                val dataBody = json.getJSONObject("data").toString()
                return (Gson().fromJson(dataBody, RespUpdateVoicemailGreeting::class.java)).apply {
                        Logger2.forest.warn("updateVoicemailGreeting resp: $this")
                    }
            }
            Logger2.forest.debug("updateVoicemailGreeting error: $json")
            // The retry repeats the whole upload, file included, with retried true.
            return if (isSuccessCode(code) && !retried) {
                updateVoicemailGreeting(
                    outboundPhoneNumber,
                    audioUrl,
                    audioType,
                    duration,
                    audioName,
                    true
                )
            } else {
                RespUpdateVoicemailGreeting(code, json.optString("message"))
            }
        } catch (e: Throwable) {
            Logger2.forest.error(e, "updateVoicemailGreeting error")
            null
        }
    }

    /**
     * Creates a conversation from number to tel. The whole reply is parsed onto RespConversation.
     * retry both forces the token refresh and stops further retries.
     */
    suspend fun createConversation(number: String, tel: String, retry: Boolean): RespConversation? {
        Logger2.forest.warn("createConversation")
        return try {
            val url = "${getBaseUrl()}/message-createConversation"
            val body = JSONObject()
            body.put("fromNumber", number)
            body.put("toNumber", tel)
            val requestBody = body.toString().toRequestBody(getJsonMediaType())
            val request =
                Request.Builder().url(url).addHeaders(retry).post(requestBody).build()
            val response = httpClient.newCall(request).execute()
            Logger2.forest.warn("createConversation resp: ${response.code}")
            if (!response.isSuccessful) {
                response.close()
                return null
            }
            val responseBody = response.body?.string()
            if (responseBody.isNullOrBlank()) {
                return null
            }
            val resp =
                (Gson().fromJson(responseBody, RespConversation::class.java)).apply {
                    Logger2.forest.warn("createConversation resp: $this")
                }
            // Returned as is unless the code is 1000 on a first attempt.
            return if (!isSuccessCode(resp.code) || retry) {
                resp
            } else {
                createConversation(number, tel, true)
            }
        } catch (e: Throwable) {
            Logger2.forest.error(e, "createConversation error")
            null
        }
    }

    /**
     * Turns voicemail on or off for one number, sent as the strings "on" and "off". Code 0 returns
     * a bare RespSetVoicemail(0) without reading any data field. Other codes follow the usual
     * single retry on 1000.
     */
    suspend fun updateVoicemailSetting(
        fromNumber: String,
        on: Boolean,
        retry: Boolean
    ): RespSetVoicemail? {
        Logger2.forest.warn("updateVoicemailSetting")
        return try {
            val url = "${getBaseUrl()}/account-setVoiceMail"
            val body = JSONObject()
            body.put("number", fromNumber)
            if (on) {
                body.put("state", "on")
            } else {
                body.put("state", "off")
            }
            val requestBody = body.toString().toRequestBody(getJsonMediaType())
            val request =
                Request.Builder().url(url).addHeaders(retry).post(requestBody).build()
            val response = httpClient.newCall(request).execute()
            Logger2.forest.warn("updateVoicemailSetting resp: ${response.code}")
            if (!response.isSuccessful) {
                response.close()
                return null
            }
            val responseBody = response.body?.string()
            if (responseBody.isNullOrBlank()) {
                return null
            }
            val json = JSONObject(responseBody)
            val code = json.getInt("code")
            if (code == 0) {
                return RespSetVoicemail(0)
            }
            Logger2.forest.debug("updateVoicemailSetting error: $json")
            return if (isSuccessCode(code) && !retry) {
                updateVoicemailSetting(fromNumber, on, true)
            } else {
                RespSetVoicemail(code, json.optString("message"))
            }
        } catch (e: Throwable) {
            Logger2.forest.error(e, "updateVoicemailSetting error")
            null
        }
    }

    /**
     * runCatching catches any throwable in the block, onFailure logs it, and getOrNull turns it
     * into null. The return inside the inline let leaves the whole function with the retry's
     * result.
     */
    suspend fun deleteConversation(groupId: String, retry: Boolean): RespResult? {
        Logger2.forest.warn("deleteConversation")
        return runCatching {
            val url = baseUrl + "/message-deleteConversation"
            val bodyJson = JSONObject()
            bodyJson.put("conversationId", groupId)
            val body = bodyJson.toString().toRequestBody(jsonMediaType)
            val httpCall = Request.Builder()
                .url(url)
                .addHeaders(retry)
                .post(body)
            val call = httpClient.newCall(httpCall.build())
            val resp = call.execute()
            Logger2.forest.warn("deleteConversation resp: ${resp.code}")
            if (resp.isSuccessful) {
                // A null or blank body skips the let and falls through to close and null.
                resp.body?.string()?.takeIf { it.isNotBlank() }
                    ?.let { jsonString ->
                        val respData = Gson().fromJson(jsonString, RespResult::class.java)
                        Logger2.forest.warn("deleteConversation resp: $respData")
                        if (isSuccessCode(respData.code) && !retry) {
                            return deleteConversation(groupId, true)
                        }
                        // return@runCatching makes the parsed object the block's success value, so
                        // onFailure does not fire and getOrNull returns it.
                        return@runCatching respData
                    }
            }
            resp.close()
            null
        }.onFailure {
            Logger2.forest.error(it, "deleteConversation error")
        }.getOrNull()
    }

    /**
     * On code 0 the data is parsed and UserInfoAgent.syncActiveNumbers is triggered before
     * returning. Nonzero codes return without the sync, after at most one repeat for 1000.
     */
    suspend fun upgradeNumber(did: String, retry: Boolean): RespUpgradeNumber? {
        return runCatching {
            val url = baseUrl + "/ad-upgrade"

            val bodyJson = JSONObject()
            bodyJson.put("number", did)
            val body = bodyJson.toString().toRequestBody(jsonMediaType)

            val httpCall = Request.Builder()
                .url(url)
                .addHeaders(retry)
                .post(body)
                .build()

            Logger2.forest.warn("upgradeNumber, body: $bodyJson")

            val call = httpClient.newCall(httpCall)
            val resp = call.execute()
            if (resp.isSuccessful) {
                resp.body?.string()?.takeIf { !it.isBlank() }
                    ?.let { jsonString ->
                        val jsonData = JSONObject(jsonString)
                        val logger = Logger2.forest
                        val code = jsonData.getInt("code")
                        if (code != 0) {
                            logger.debug("upgradeNumber error: $jsonData")
                            // The first-attempt 1000 case returns straight out of the function;
                            // only the other case assigns the error object.
                            val body = if (isSuccessCode(code) && !retry) {
                                return upgradeNumber(did, true)
                            } else {
                                RespUpgradeNumber(code, jsonData.optString("message"))
                            }
                            return body
                        }
                        logger.warn("upgradeNumber json: $jsonData")
                        val jsonData2 = jsonData.getJSONObject("data").toString()
                        val body = Gson().fromJson(jsonData2, RespUpgradeNumber::class.java)
                        UserInfoAgent.syncActiveNumbers()
                        logger.warn("upgradeNumber resp: $body")
                        return body
                    }
            }
            resp.close()
            null
        }.onFailure {
            Logger2.forest.error(it, "upgradeNumber error")
        }.getOrNull()
    }

    /**
     * No data is parsed: the result always carries just the code and message, so code 0 comes back
     * as RespDeleteLinkedAuthInfo with code 0. A first-attempt 1000 repeats once with retry true.
     */
    suspend fun deleteLinkedAddressInfo(retry: Boolean): RespDeleteLinkedAuthInfo? {
        Logger2.forest.warn("deleteLinkedAddressInfo")
        return runCatching {
            val url = baseUrl + "/authen-deleteAddress"
            val body = (JSONObject()).toString().toRequestBody(jsonMediaType)
            val httpCall = Request.Builder()
                .url(url)
                .addHeaders(retry)
                .post(body)
                .build()
            val call = httpClient.newCall(httpCall)
            val resp = call.execute()
            Logger2.forest.warn("deleteLinkedAddressInfo resp: ${resp.code}")
            if (resp.isSuccessful) {
                resp.body?.string()?.takeIf { !it.isBlank() }
                    ?.let { jsonString ->
                        val jsonData = JSONObject(jsonString)
                        val code = jsonData.getInt("code")
                        Logger2.forest.warn("deleteLinkedAddressInfo json: $jsonData")
                        if (isSuccessCode(code) && !retry) {
                            return deleteLinkedAddressInfo(true)
                        }
                        return@runCatching RespDeleteLinkedAuthInfo(
                            code, jsonData.optString("message")
                        )
                    }
            }
            resp.close()
            null
        }.onFailure {
            Logger2.forest.error(it, "deleteLinkedAddressInfo error")
        }.getOrNull()
    }

    /**
     * Uploads a local image as multipart form data labelled image/jpeg. Each call generates a new
     * uuid field, so the retry carries a different uuid from the first attempt. The whole reply is
     * parsed onto RespUploadFile and returned unless it is a first-attempt 1000.
     */
    suspend fun uploadMessageImageStorage(
        filePath: String,
        retry: Boolean
    ): RespUploadFile? {
        Logger2.forest.warn("uploadMessageImageStorage: $filePath")
        return runCatching {
            val url = baseUrl + "/upload-storage"
            val file = File(filePath)
            val mediaType = "image/jpeg".toMediaType()
            val requestBody = file.asRequestBody(mediaType)
            val multipartBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("group", "message")
                .addFormDataPart("uuid", UUID.randomUUID().toString())
                .addFormDataPart("fileSuffix", "jpeg")
                .addFormDataPart("contentType", "image")
                .addFormDataPart("fileData", file.name, requestBody)
                .build()

            // Logs the MultipartBody object's string form, not the file bytes.
            Logger2.forest.warn("uploadMessageImageStorage formBody: $multipartBody")

            val httpCall = Request.Builder()
                .url(url)
                .addHeaders(retry)
                .post(multipartBody)
                .build()
            val resp = httpClient.newCall(httpCall).execute()
            Logger2.forest.warn("uploadMessageImageStorage resp: ${resp.code}")
            if (resp.isSuccessful) {
                resp.body?.string()?.takeIf { !it.isBlank() }
                    ?.let { jsonString ->
                        Logger2.forest.warn("uploadMessageImageStorage :$jsonString")
                        val data = Gson().fromJson(jsonString, RespUploadFile::class.java)
                        if (isSuccessCode(data.code) && !retry) {
                            return uploadMessageImageStorage(filePath, true)
                        }
                        return@runCatching data
                    }
            }
            resp.close()
            null
        }.onFailure {
            Logger2.forest.error(it, "uploadMessageImageStorage error")
        }.getOrNull()
    }

    /**
     * Same shape as deleteLinkedAddressInfo against the identity endpoint: the result is built
     * from code and message only, and a first-attempt 1000 repeats once.
     */
    suspend fun deleteLinkedIdentity(retry: Boolean): RespDeleteLinkedAuthInfo? {
        Logger2.forest.warn("deleteLinkedIdentity")
        return runCatching {
            val url = baseUrl + "/authen-deleteIdentity"
            val json = JSONObject()
            val body = json.toString().toRequestBody(jsonMediaType)
            val request = Request.Builder()
                .url(url)
                .addHeaders(retry)
                .post(body)
                .build()
            val resp = httpClient.newCall(request).execute()
            Logger2.forest.warn("deleteLinkedIdentity resp: ${resp.code}")
            if (resp.isSuccessful) {
                resp.body?.string()?.takeIf { !it.isBlank() }
                    ?.let { body ->
                        val data = JSONObject(body)
                        val code = data.getInt("code")
                        Logger2.forest.warn("deleteLinkedIdentity json: $data")
                        if (isSuccessCode(code) && !retry) {
                            return deleteLinkedIdentity(true)
                        }
                        return@runCatching RespDeleteLinkedAuthInfo(
                            code,
                            data.optString("message"),
                        )
                    }
            }
            resp.close()
            null
        }.onFailure {
            Logger2.forest.error(it, "deleteLinkedIdentity error")
        }.getOrNull()
    }

    /**
     * Code 0 triggers UserInfoAgent.syncActiveNumbers and returns a bare RespExchangeNumber(0)
     * without reading data. addJwt is the refresh flag: a first-attempt 1000 repeats with it true,
     * and other codes return code and message.
     */
    suspend fun exchangePhoneNumber(countryCode: String, phone: String, provider: String, addJwt: Boolean): RespExchangeNumber? {
        return try {
            val url = "$baseUrl/number-exchange"
            val json = JSONObject().apply {
                put("countryCode", countryCode)
                put("number", phone)
                put("provider", provider)
            }
            val body = json.toString().toRequestBody(jsonMediaType)
            val req = Request.Builder().url(url).addHeaders(addJwt).post(body).build()
            Logger2.forest.warn("exchangePhoneNumber, body: $json")
            val resp = httpClient.newCall(req).execute()
            Logger2.forest.warn("exchangePhoneNumber resp: ${resp.code}")
            if (!resp.isSuccessful) {
                resp.close()
                null
            } else {
                val string = resp.body?.string()
                if (string.isNullOrBlank()) {
                    null
                } else {
                    val jsonObject = JSONObject(string)
                    val code = jsonObject.getInt("code")
                    if (code == 0) {
                        Logger2.forest.warn("exchangePhoneNumber success: $jsonObject")
                        UserInfoAgent.syncActiveNumbers()
                        RespExchangeNumber(0)
                    } else {
                        Logger2.forest.debug("exchangePhoneNumber error: $jsonObject")
                        if (!isSuccessCode(code) || addJwt) {
                            RespExchangeNumber(code, jsonObject.optString("message"))
                        } else {
                            exchangePhoneNumber(countryCode, phone, provider, true)
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            Logger2.forest.error(e, "exchangePhoneNumber error")
            null
        }
    }

    //jwt
    suspend fun generateAccountJwt(provider: String, addJwt: Boolean): RespAccountJwt? {
        // Records a start event on every attempt, retries included, because the retry re-enters
        // this method.
        Analytics.logEvent(null, "sn_dev_generate_jwt_start")
        // Start time in milliseconds for the time_used value. It is per attempt, so a retried call
        // measures only its own request. Example: a success 420 ms after this line logs time_used
        // 420.
        val time = System.currentTimeMillis()
        Logger2.forest.warn("generateAccountJwt")
        try {
            val url = "$baseUrl/account-generateJWT"
            val json = JSONObject().apply {
                put("provider", provider)
            }
            val body = json.toString().toRequestBody(jsonMediaType)
            val req = Request.Builder().url(url).addHeaders(addJwt).post(body).build()
            val resp = httpClient.newCall(req).execute()
            Logger2.forest.warn("generateAccountJwt resp: ${resp.code}")
            if (!resp.isSuccessful) {
                resp.close()
                // Each failure path logs the fail event itself before returning null.
                Analytics.logEvent(null, "sn_dev_generate_jwt_fail")
                return null
            }
            val string = resp.body?.string()
            if (string.isNullOrBlank()) {
                Analytics.logEvent(null, "sn_dev_generate_jwt_fail")
                return null
            }
            val jsonObject = JSONObject(string)
            val code = jsonObject.getInt("code")
            if (code == 0) {
                val respJsonObject = jsonObject.getJSONObject("data").toString()
                val jwt = Gson().fromJson(respJsonObject, RespAccountJwt::class.java)
                // The response carries the token itself, so only the outcome is logged
                Logger2.forest.warn("generateAccountJwt resp: success")
                Analytics.logEvent(Bundle().apply {
                    putLong("time_used", System.currentTimeMillis() - time)
                }, "sn_dev_generate_jwt_succ")
                return jwt
            } else {
                Logger2.forest.debug("generateAccountJwt error: $jsonObject")
                if (!isSuccessCode(code) || addJwt) {
                    // Returning the error object skips the fail event at the end, so final error
                    // codes are not counted as failures in analytics.
                    return RespAccountJwt(code = code, message = jsonObject.optString("message"))
                }
                // The retry logs its own start event and outcome.
                return generateAccountJwt(provider, true)
            }
        } catch (e: Throwable) {
            Logger2.forest.error(e, "generateAccountJwt error")
        }
        Analytics.logEvent(null, "sn_dev_generate_jwt_fail")
        return null
    }

    /**
     * Deletes one greeting by number and id. Code 0 yields RespDeleteVoicemailGreeting(0) without
     * reading data. A first-attempt 1000 repeats with addJwt true; other codes return code and
     * message.
     */
    suspend fun deleteVoicemailGreeting(number: String, voicemailID: String, addJwt: Boolean): RespDeleteVoicemailGreeting? {
        Logger2.forest.warn("deleteVoicemailGreeting: $number, $voicemailID")
        return try {
            val url = "$baseUrl/voice-deleteVoicemailGreeting"
            val json = JSONObject().apply {
                put("number", number)
                put("id", voicemailID)
            }
            val body = json.toString().toRequestBody(jsonMediaType)
            val req = Request.Builder().url(url).addHeaders(addJwt).post(body).build()
            val resp = httpClient.newCall(req).execute()
            Logger2.forest.warn("deleteVoicemailGreeting resp: ${resp.code}")
            if (!resp.isSuccessful) {
                resp.close()
                return null
            }
            val string = resp.body?.string()
            if (string.isNullOrBlank()) {
                return null
            }
            val jsonResp = JSONObject(string)
            val code = jsonResp.getInt("code")
            if (code == 0) {
                RespDeleteVoicemailGreeting(0).also {
                    Logger2.forest.warn("deleteVoicemailGreeting resp: $it")
                }
            } else {
                Logger2.forest.debug("deleteVoicemailGreeting error: $jsonResp")
                if (!isSuccessCode(code) || addJwt) {
                    RespDeleteVoicemailGreeting(code, message = jsonResp.optString("message"))
                } else {
                    deleteVoicemailGreeting(number, voicemailID, true)
                }
            }
        } catch (e: Throwable) {
            Logger2.forest.error(e, "deleteVoicemailGreeting error")
            return null
        }
    }

    /**
     * Like the other delete calls, the result is built from code and message only. A first-attempt
     * 1000 repeats once with addJwt true.
     */
    suspend fun deleteLinkedPhoneNumber(addJwt: Boolean): RespDeleteLinkedAuthInfo? {
        Logger2.forest.warn("deleteLinkedPhoneNumber")
        return try {
            val url = "$baseUrl/authen-deletePhone"
            val json = JSONObject()
            val body = json.toString().toRequestBody(jsonMediaType)
            val req = Request.Builder().url(url).addHeaders(addJwt).post(body).build()
            val resp = httpClient.newCall(req).execute()
            Logger2.forest.warn("deleteLinkedPhoneNumber resp: ${resp.code}")
            if (!resp.isSuccessful) {
                resp.close()
                return null
            }
            val string = resp.body?.string()
            if (string.isNullOrBlank()) {
                return null
            }
            val jsonResp = JSONObject(string)
            val code = jsonResp.getInt("code")
            Logger2.forest.warn("deleteLinkedPhoneNumber json: $jsonResp")
            if (isSuccessCode(code) && !addJwt) {
                deleteLinkedPhoneNumber(true)
            } else {
                RespDeleteLinkedAuthInfo(code, jsonResp.optString("message"))
            }
        } catch (e: Throwable) {
            Logger2.forest.error(e, "deleteLinkedPhoneNumber error")
            return null
        }
    }


    /**
     * Returns an App Check token only when a local preference or a remote config flag asks for it.
     * The local preference is checked first; when it is true, the remote config read is skipped.
     */
    suspend fun fetchAppCheckToken(): String? {
        val needAppCheck = AppPrefs.getBoolean("is_force_app_check", false)
                || RemoteConfigReader.getBoolean("is_app_check")
        if (!needAppCheck) {
            return null
        }
        return try {
            // forceRefresh false lets the library return a cached token while it is still valid
            // instead of fetching a new one.
            Firebase.appCheck.getAppCheckToken(false).await().token
        } catch (e: Throwable) {
            Logger2.forest.error(e, "app check exception")
            // On any failure the token stored in preferences is used instead. With no stored value
            // this is null, and addHeaders leaves the header out.
            AppPrefs.getString("custom_app_check_token", null)
        }
    }

    /**
     * Returns the signed-in user's ID token, or null when there is no user or on any failure.
     * retry is passed as forceRefresh, so true makes the library fetch a new token instead of
     * returning a cached one.
     */
    suspend fun getFirebaseUserToken(retry: Boolean) = try {
        FirebaseAuth.getInstance().currentUser?.let { user ->
            user.getIdToken(retry)
                ?.await()?.token
        }
    } catch (e: Throwable) {
        Logger2.forest.error(e, "Failed to getFirebaseUserToken")
        null
    }

    /**
     * Submits an address. Gson serializes the address object into a string that becomes the
     * fillinAddress value, so the server receives JSON text nested inside a JSON string field.
     * firstTry is the refresh flag: true sends a forced token and suppresses the retry.
     */
    suspend fun linkAddressInfo2User(info: UserAddressInfo, firstTry: Boolean): RespSubmitAuthInfo? {
        Logger2.forest.warn("linkAddressInfo2User")
        return try {
            val url = "${getBaseUrl()}/authen-submitAddress"
            val content = JSONObject().apply {
                put("fillinAddress", Gson().toJson(info))
            }.run {
                toString().toRequestBody(getJsonMediaType())
            }
            val result = Request.Builder()
                .url(url)
                .addHeaders(firstTry)
                .post(content)
                .build()
                .let { httpClient.newCall(it).execute() }
            Logger2.forest.warn("linkAddressInfo2User resp: ${result.code}")
            if (!result.isSuccessful) {
                result.close()
                null
            } else {
                // A null or blank body makes the whole chain null; otherwise the envelope is
                // handled as in the other submit calls.
                result.body?.string()?.takeIf { !it.isBlank() }?.let { body ->
                    JSONObject(body).let { json ->
                        val code = json.getInt("code")
                        if (code == 0) {
                            Logger2.forest.warn("linkAddressInfo2User json: $json")
                            Gson().fromJson(json.getJSONObject("data").toString(), RespSubmitAuthInfo::class.java).also {
                                Logger2.forest.warn("linkAddressInfo2User resp: $it")
                            }
                        } else {
                            Logger2.forest.debug("linkAddressInfo2User error: $json")
                            if (!isSuccessCode(code) || firstTry) {
                                RespSubmitAuthInfo(code = code, message = json.optString("message"))
                            } else {
                                linkAddressInfo2User(info, true)
                            }
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            Logger2.forest.error(e, "linkAddressInfo2User error")
            null
        }
    }


    /**
     * Submits the phone link with an empty JSON body. Envelope handling matches
     * linkAddressInfo2User: code 0 maps data, a 1000 with firstTry false repeats once, other codes
     * return code and message.
     */
    suspend fun linkPhoneNumber2User(firstTry: Boolean): RespSubmitAuthInfo? {
        Logger2.forest.warn("linkPhoneNumber2User")
        return try {
            val url = "${getBaseUrl()}/authen-submitPhone"
            val content = JSONObject().run {
                toString().toRequestBody(getJsonMediaType())
            }
            val result = Request.Builder()
                .url(url)
                .addHeaders(firstTry)
                .post(content)
                .build()
                .let { httpClient.newCall(it).execute() }
            Logger2.forest.warn("linkPhoneNumber2User resp: ${result.code}")
            if (!result.isSuccessful) {
                result.close()
                null
            } else {
                result.body?.string()?.takeIf { !it.isBlank() }?.let { body ->
                    JSONObject(body).let { json ->
                        val code = json.getInt("code")
                        if (code == 0) {
                            Logger2.forest.warn("linkPhoneNumber2User json: $json")
                            Gson().fromJson(json.getJSONObject("data").toString(), RespSubmitAuthInfo::class.java).also {
                                Logger2.forest.warn("linkPhoneNumber2User resp: $it")
                            }
                        } else {
                            Logger2.forest.debug("linkPhoneNumber2User error: $json")
                            if (!isSuccessCode(code) || firstTry) {
                                RespSubmitAuthInfo(code = code, message = json.optString("message"))
                            } else {
                                linkPhoneNumber2User(true)
                            }
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            Logger2.forest.error(e, "linkPhoneNumber2User error")
            null
        }
    }

    /**
     * Uploads an identity image from a local path. A missing file returns null before any request
     * is built.
     */
    suspend fun linkUserIdentity(path: String, firstTry: Boolean): RespSubmitAuthInfo? {
        Logger2.forest.warn("linkUserIdentity: $path")
        return try {
            val url = "${getBaseUrl()}/authen-submitIdentity"

            val file = File(path)

            if (!file.exists()) {
                Logger2.forest.debug("linkUserIdentity file not exists")
                return null
            }
            val requestBody = file.asRequestBody("image/jpeg".toMediaType())
            // The form names the suffix and content type explicitly, and the file part is labelled
            // image/jpeg whatever the file's extension.
            val content = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("fileSuffix", "jpeg")
                .addFormDataPart("contentType", "image")
                .addFormDataPart("imageData", file.name, requestBody)
                .build()

            val result = Request.Builder()
                .url(url)
                .addHeaders(firstTry)
                .post(content)
                .build()
                .let { httpClient.newCall(it).execute() }
            Logger2.forest.warn("linkUserIdentity resp: ${result.code}")
            if (!result.isSuccessful) {
                result.close()
                null
            } else {
                result.body?.string()?.takeIf { !it.isBlank() }?.let { body ->
                    JSONObject(body).let { json ->
                        val code = json.getInt("code")
                        if (code == 0) {
                            Logger2.forest.warn("linkUserIdentity json: $json")
                            Gson().fromJson(json.getJSONObject("data").toString(), RespSubmitAuthInfo::class.java).also {
                                Logger2.forest.warn("linkUserIdentity resp: $it")
                            }
                        } else {
                            Logger2.forest.debug("linkUserIdentity error: $json")
                            if (!isSuccessCode(code) || firstTry) {
                                RespSubmitAuthInfo(code = code, message = json.optString("message"))
                            } else {
                                linkUserIdentity(path, true)
                            }
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            Logger2.forest.error(e, "linkUserIdentity error")
            null
        }
    }

    /**
     * Counterpart of querySMSActive: action goes as a query parameter and content as the raw body.
     * It returns the reply text; a blank body comes back as that blank string, a null body as
     * null.
     */
    suspend fun postSMSActive(
        action: String,
        content: String,
        firstTry: Boolean,
    ): String? = try {
        val url = "${getBaseUrl()}/smsActivate-post"
        val httpUrl = url.toHttpUrl().newBuilder()
            .addQueryParameter("action", action).build()

        val result = Request.Builder()
            .url(httpUrl)
            .addHeaders(firstTry)
            .post(content.toRequestBody(getJsonMediaType()))
            .build()
            .let { httpClient.newCall(it).execute() }
        if (!result.isSuccessful) {
            result.close()
            null
        } else {
            result.body?.string()?.let { body ->
                if (body.isBlank()) {
                    body
                } else {
                    JSONObject(body).let { json ->
                        val code = json.getInt("code")
                        // Text is returned unless its code is 1000 on a first attempt. Text that
                        // is not a JSON object with a code throws and ends as null.
                        if (!isSuccessCode(code) || firstTry) {
                            body
                        } else {
                            postSMSActive(action, content, true)
                        }
                    }
                }
            }
        }
    } catch (e: Throwable) {
        Logger2.forest.error(e, "postSMSActive error")
        null
    }

    /**
     * Reads the caller-name state with an empty body. The whole reply is parsed onto
     * RespCallNameStatus and returned unless it is a first-attempt 1000, which repeats once with
     * reTry true.
     */
    suspend fun queryCallNameStatus(reTry: Boolean = false): RespCallNameStatus? {
        Logger2.forest.info("queryCallNameStatus")
        return try {
            val url = "$baseUrl/account-callerNameStatus"
            val body = JSONObject()
            val requestBody = body.toString().toRequestBody(jsonMediaType)
            val request = Request.Builder().url(url).addHeaders(reTry).post(requestBody).build()
            val res = httpClient.newCall(request).execute()
            if (res.isSuccessful) {
                val json = res.body?.string()
                if (json.isNullOrBlank()) {
                    null
                } else {
                    Gson().fromJson(json, RespCallNameStatus::class.java).let {
                        Logger2.forest.info("queryCallNameStatus resp: $it")
                        if (!isSuccessCode(it.code) || reTry) {
                            it
                        } else {
                            queryCallNameStatus(true)
                        }
                    }
                }
            } else {
                res.close()
                null
            }
        } catch (t: Throwable) {
            Logger2.forest.error(t, "queryCallNameStatus error")
            null
        }

    }

    /**
     * Unlike most queries, there is no code-0 test. Any code other than 1000, or any code on the
     * retry, goes straight to parsing data, and a reply without a data object throws and ends as
     * null in the catch.
     */
    suspend fun queryConversationList(reTry: Boolean = false): RespConversationList? {
        Logger2.forest.warn("queryConversationList")
        return try {
            val url = "$baseUrl/message-listConversation"
            val reqJson = JSONObject()
            val requestBody = reqJson.toString().toRequestBody(jsonMediaType)
            val request = Request.Builder().url(url).addHeaders(reTry).post(requestBody).build()
            val res = httpClient.newCall(request).execute()
            Logger2.forest.warn("queryConversationList resp: ${res.code}")
            if (res.isSuccessful) {
                val json = res.body?.string()
                if (json.isNullOrBlank()) {
                    null
                } else {
                    val resp = JSONObject(json)
                    if (!isSuccessCode(resp.getInt("code")) || reTry) {
                        val data = resp.getJSONObject("data")
                        val list = Gson().fromJson(data.toString(), RespConversationList::class.java)
                        Logger2.forest.warn("queryConversationList resp: $list")
                        list
                    } else {
                        queryConversationList(true)
                    }
                }
            } else {
                res.close()
                null
            }
        } catch (t: Throwable) {
            Logger2.forest.error(t, "queryConversationList error")
            null
        }
    }
    /**
     * Reads the account credit. Code 0 returns parsed data, a first-attempt 1000 repeats once with
     * reTry true, other codes return code and message, and HTTP failures, blank bodies and
     * exceptions give null.
     */
    suspend fun queryAccountCredit(reTry: Boolean = false): RespCredit? {
        Logger2.forest.warn("queryAccountCredit")
        try {
            val url = "$baseUrl/account-credit"
            val reqBody = JSONObject()
            val requestBody = reqBody.toString().toRequestBody(jsonMediaType)
            val request = Request.Builder().url(url).addHeaders(reTry).post(requestBody).build()
            val res = httpClient.newCall(request).execute()
            Logger2.forest.warn("queryAccountCredit resp code: ${res.code}")
            if (!res.isSuccessful) {
                res.close()
                return null
            }
            val json = res.body?.string()
            if (json.isNullOrBlank()) {
                return null
            }
            val resp = JSONObject(json)
            val code = resp.getInt("code")
            return if (code == 0) {
                val dataStr = resp.getJSONObject("data").toString()
                val credit = Gson().fromJson(dataStr, RespCredit::class.java)
                Logger2.forest.warn("queryAccountCredit resp: $credit")
                return credit
            } else {
                Logger2.forest.debug("queryAccountCredit error: $resp")
                if (!isSuccessCode(code) || reTry) {
                    RespCredit(code, resp.optString("message"))
                } else {
                    queryAccountCredit(true)
                }
            }
        } catch (t: Throwable) {
            Logger2.forest.error(t, "queryAccountCredit error")
            return null
        }
    }

    /**
     * Searches for numbers that can be acquired. There is no retry and no token refresh:
     * addHeaders always gets false, so a code 1000 comes back as an error object. keyword and
     * pattern are optional, while countryCode, provider and index are always sent. Example:
     * keyword null and index 0 send countryCode, provider and index only.
     */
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
            if (keyword != null) {
                reqBody.put("keyword", keyword)
            }
            if (pattern != null) {
                reqBody.put("pattern", pattern)
            }
            reqBody.put("index", index)
            Logger2.forest.warn("queryAvailableNumberList , body: $reqBody")
            val requestBody = reqBody.toString().toRequestBody(jsonMediaType)
            val request = Request.Builder().url(url).addHeaders(false).post(requestBody).build()
            val res = httpClient.newCall(request).execute()
            Logger2.forest.warn("queryAvailableNumberList resp: ${res.code}")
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
                            Gson().fromJson(dataStr, RespAvailableNumberList::class.java)
                        Logger2.forest.warn("queryAvailableNumberList resp: $item")
                        item
                    } else {
                        Logger2.forest.debug("queryAvailableNumberList error: $resp")
                        RespAvailableNumberList(code = code, message = resp.optString("message"))
                    }
                }
            } else {
                res.close()
                null
            }
        } catch (t: Throwable) {
            Logger2.forest.error(t, "queryAvailableNumberList error")
            null
        }
    }
}
