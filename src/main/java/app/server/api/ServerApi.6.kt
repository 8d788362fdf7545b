package app.server.api

import android.annotation.SuppressLint
import android.os.Build
import app.logging.Logger2
import app.prefs.AppPrefs
import theme.AppVersion
import app.iap.PurchaseAgent
import com.synerix.android.features.server.resp.RespCallNameStatus
import com.synerix.android.features.server.resp.RespIapReceipt
import com.synerix.android.features.server.resp.RespSpamDetectorStatus
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.util.UUID

@SuppressLint("MissingPermission")
object ServerApi {

    /**
     * This is read once. orEmpty keeps the header value non-null when the system property is
     * unset.
     */
    private val jsonParser = lazy {
        System.getProperty("http.agent").orEmpty()
    }

    /**
     * This is generated once per process. The instance id header therefore changes on every app
     * start but stays fixed within one run.
     */
    private val appSettings = lazy {
        UUID.randomUUID().toString()
    }

    private val clientInfo = lazy {
        "application/json; charset=utf-8".toMediaType()
    }

    private val httpClient = lazy {
        OkHttpClient()
    }

    private val deleteLinkedIdentityLazy = lazy {
        Build.MODEL
    }

    /**
     * refreshToken is passed on to getFirebaseUserToken. Callers set it to true only on their
     * single repeat attempt.
     */
    suspend fun addHeaders(builder: Request.Builder, refreshToken: Boolean): Request.Builder {
        builder.header("X-SyneRix-AppBundleId", "com.example.app")
        builder.header("X-SyneRix-Platform", "android")
        builder.header("X-SyneRix-AppVersion", AppVersion.versionCode.toString())
        builder.header("X-SyneRix-AppVersionName", AppVersion.versionName)
        builder.header("X-SyneRix-DeviceId", AppPrefs.instance.getUniqueDeviceId())
        builder.header("X-SyneRix-InstanceId", appSettings.value)
        builder.header("X-SyneRix-Model", deleteLinkedIdentityLazy.value)
        builder.header("Authorization", getFirebaseUserToken(refreshToken) ?: "")
        builder.header("User-Agent", jsonParser.value)

        // The App Check header is left off entirely when no non-blank token is available.
        val appCheckToken = fetchAppCheckToken()
        if (!appCheckToken.isNullOrBlank()) {
            builder.header("X-Firebase-AppCheck", appCheckToken)
        }

        return builder
    }

    suspend fun updateCallNameStatus(status: Int, refreshToken: Boolean = false): RespCallNameStatus? {
        Logger2.forest.verbose("updateCallNameStatus: $status")
        try {
            // Prepare request
            val url = getBaseUrl() + "/account-updateCallerName"

            val body = JSONObject()
            body.put("status", status)

            val requestBody = body.toString().toRequestBody(getJsonMediaType())

            val request = addHeaders(Request.Builder().url(url), refreshToken).post(requestBody).build()

            val resp = getHttpClient().newCall(request).execute()

            if (!resp.isSuccessful) {
                return null
            }

            val content = resp.body?.string() ?: return null
            if (content.isBlank()) {
                return null
            }

            val callNameStatus = O8.i_2().e(RespCallNameStatus::class.java, content) as RespCallNameStatus
            Logger2.forest.verbose("updateCallNameStatus resp: $callNameStatus")

            // When isSuccessCode accepts the code on the first attempt, the request is sent once
            // more with refreshToken = true and that second result is returned. The second call
            // never recurses, so at most two requests go out.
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

    suspend fun updateFcmToken(token: String, refreshToken: Boolean = false): Boolean {
        Logger2.forest.warn("updateFcmToken")
        try {
            // Prepare request
            val url = getBaseUrl() + "/account-updateFCMToken"

            val body = JSONObject()
            body.put("token", token)
            body.put("sandbox", false)

            val requestBody = body.toString().toRequestBody(getJsonMediaType())

            val request = addHeaders(Request.Builder().url(url), refreshToken).post(requestBody).build()

            val resp = getHttpClient().newCall(request).execute()

            Logger2.forest.warn("updateFcmToken resp: ${resp.code}")

            if (!resp.isSuccessful) {
                return false
            }

            val content = resp.body?.string() ?: return false
            if (content.isBlank()) {
                return false
            }

            val body2 = JSONObject(content)
            // A missing or non-integer "code" throws and ends in the catch, which returns false.
            val code = body2.getInt("code")

            Logger2.forest.warn("updateFcmToken :${content}")

            // This is the same single repeat as the other calls: an accepted code on the first
            // attempt triggers one more request with refreshToken = true. The result is true only
            // when the final code is exactly 0.
            if (isSuccessCode(code)) {
                return if (refreshToken) code == 0 else updateFcmToken(token, true)
            }

            return code == 0
        } catch (t: Throwable) {
            Logger2.forest.error(t, "updateFcmToken error")
        }
        return false
    }

    suspend fun checkIapReceipt(
        productId: String?,
        orderId: String?,
        purchaseToken: String,
        getNew: Boolean = false
    ): RespIapReceipt? {
        try {
            // Prepare request
            val url = getBaseUrl() + "/transaction-check"

            val body = JSONObject()
            body.put("receipt", purchaseToken)
            // org.json drops a key whose value is null, so a null productId or orderId is simply
            // absent from the body.
            body.put("productId", productId)
            body.put("orderId", orderId)

            val reportJson = PurchaseAgent.buildPurchaseJson(productId)
            // reportJson is attached only when buildPurchaseJson returns non-blank text for this
            // product.
            if (!reportJson.isNullOrBlank()) {
                body.put("reportJson", reportJson)
            }
            val requestBody = body.toString().toRequestBody(getJsonMediaType())

            val request = addHeaders(Request.Builder().url(url), getNew).post(requestBody).build()

            Logger2.forest.warn("checkIapReceipt, body: ${body}")

            val resp = getHttpClient().newCall(request).execute()

            Logger2.forest.warn("checkIapReceipt resp code: ${resp.code}")

            if (!resp.isSuccessful) {
                return null
            }

            val content = resp.body?.string() ?: return null
            if (content.isBlank()) {
                return null
            }

            val responseJson = JSONObject(content)

            val code = responseJson.getInt("code")
            val data = when (code) {
                0 -> {
                    // A code of 0 without a "data" object throws here, and the catch below turns
                    // that into null.
                    val content = responseJson.getJSONObject("data").toString()
                    val status = O8.i_2().e(RespIapReceipt::class.java, content) as RespIapReceipt

                    Logger2.forest.warn("checkIapReceipt resp: $status")

                    status
                }
                else -> {
                    Logger2.forest.debug("checkIapReceipt error: $responseJson")

                    // A non-zero code is returned as-is when isSuccessCode rejects it or this is
                    // already the repeated call. Otherwise the check is sent once more with getNew
                    // = true, so it recurses at most once.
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

    suspend fun updateSpamStatus(status: Int, enable: Int, refreshToken: Boolean = false): RespSpamDetectorStatus? {
        Logger2.forest.verbose("updateSpamStatus: $status, $enable")
        try {
            // Prepare request
            val url = getBaseUrl() + "/account-updateSpamCheck"

            val body = JSONObject()
            body.put("detectorStatus", status)
            body.put("filterStatus", enable)

            val requestBody = body.toString().toRequestBody(getJsonMediaType())

            val request = addHeaders(Request.Builder().url(url), refreshToken).post(requestBody).build()

            val resp = getHttpClient().newCall(request).execute()

            if (!resp.isSuccessful) {
                return null
            }

            val content = resp.body?.string() ?: return null
            if (content.isBlank()) {
                return null
            }

            val spamStatus = O8.i_2().e(RespSpamDetectorStatus::class.java, content) as RespSpamDetectorStatus
            Logger2.forest.verbose("updateSpamStatus resp: $spamStatus")

            // At most one repeat with refreshToken = true, as in updateCallNameStatus.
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
}
