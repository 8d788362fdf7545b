package app.server.api

import android.annotation.SuppressLint
import android.text.TextUtils
import app.bean.MessageBean
import app.iap.PurchaseAgent
import app.logging.Logger
import app.user.UserInfoAgent
import com.synerix.android.features.server.resp.RespMessageSendAsync
import com.synerix.android.features.server.resp.RespRewardAdCredits
import com.synerix.android.features.server.resp.RespSetNotDisturb
import com.synerix.android.features.server.resp.RespUnsubscribeNumber
import java.util.UUID
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

// Calls that post account, message, do-not-disturb and number requests to the server
// and read back their responses.
// Members used here that are declared elsewhere in the object:
// fun getBaseUrl(): String
// fun isSuccessCode(code: Int): Boolean
// suspend fun addHeaders(builder: Request.Builder, flag: Boolean): Any?
@SuppressLint("MissingPermission")
object ServerApi {
    // <editor-fold defaultstate="collapsed" desc="إعداد نوع محتوى JSON">
    /**
     * إعداد نوع محتوى JSON
     */
    private val jsonMediaType by lazy { "application/json; charset=utf-8".toMediaType() }

    /**
     * إعداد httpClient
     */
    private val httpClient by lazy {
        // One client is built on first use and then shared by every call in this object.
        OkHttpClient.Builder()
                .build()
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="طلب أرصدة مكافأة الإعلان">
    /**
     * طلب أرصدة مكافأة الإعلان
     */
    suspend fun rewardAdCredits(isRetry: Boolean = false): RespRewardAdCredits? {
        // Returns the parsed data on code 0, a response holding only code and message for other
        // codes, and null on an HTTP failure, a blank body or any thrown error.
        Logger.warn("rewardAdCredits")
        try {
            val url = "${getBaseUrl()}/account-rewardADCredits"

            val postData = JSONObject().apply {
                // A new random adId is made on every call, so the repeated attempt sends a
                // different one.
                put("adId", UUID.randomUUID().toString())
            }

            val body = postData.toString().toRequestBody(jsonMediaType)
            val request = (addHeaders(Request.Builder().url(url), isRetry) as Request.Builder)
                .post(body)
                .build()
            // execute() blocks the current thread until the response arrives. The suspend modifier
            // does not move this work off that thread.
            val resp = httpClient.newCall(request).execute()
            Logger.warn("rewardAdCredits resp: ${resp.code}")

            if (resp.isSuccessful) {
                val str = resp.body?.string()
                if (!str.isNullOrBlank()) {
                    val json = JSONObject(str)
                    // If the body has no integer "code", this line throws and the call ends in
                    // null.
                    val code = json.getInt("code")

                    if (code == 0) {
                        Logger.warn("rewardAdCredits json: $json")
                        // getJSONObject throws when "data" is missing, so a code-0 reply without
                        // it also ends in null.
                        val data = json.getJSONObject("data").toString()
                        val respObject = O8.i_2().e(RespRewardAdCredits::class.java, data) as RespRewardAdCredits
                        Logger.warn("rewardAdCredits resp: $respObject")
                        return respObject
                    } else {
                        Logger.debug("rewardAdCredits error: $json")

                        // إعادة المحاولة مرة واحدة
                        if (isSuccessCode(code)) {
                            // A non-zero code that isSuccessCode accepts is sent once more with
                            // isRetry true, which also reaches addHeaders. The second attempt's
                            // result is returned as is, so there is never a third attempt.
                            if (isRetry.not()) {
                                return rewardAdCredits(true)
                            }
                        }

                        // optString gives "" when the body has no message.
                        return RespRewardAdCredits(code, json.optString("message"))
                    }
                }
            }

            return null
        } catch (throwable: Throwable) {
            Logger.error(throwable, "rewardAdCredits error")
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
        // Unlike the other calls, this one deserializes the whole body rather than its "data"
        // object. No code-0 check comes before the retry test.
        Logger.warn("sendMessageAsync")
        try {
            val url = "${getBaseUrl()}/message-sendAsync"

            val postData = JSONObject().apply {
                put("from", message.from)
                put("to", message.to)
                // TextUtils.isEmpty is true for null as well, so text and url are left out of the
                // body when absent or empty.
                if (TextUtils.isEmpty(message.text).not()) {
                    put("text", message.text)
                }
                if (TextUtils.isEmpty(message.url).not()) {
                    put("url", message.url)
                }
                // isPhoneContacts and duration are sent as strings, for example "1" and "30",
                // while setNotDisturb sends its flag as the number 1 or 0.
                put("isPhoneContacts", if (isPhoneContacts) "1" else "0")
                put("duration", message.duration.toString())
                put("contentType", message.contentType)
                // The retry passes the same message, so both attempts carry the same uuid.
                put("uuid", message.uuid)
            }

            Logger.warn("sendMessageAsync data:$postData")

            val body = postData.toString().toRequestBody(jsonMediaType)
            val request = (addHeaders(Request.Builder().url(url), isRetry) as Request.Builder)
                .post(body)
                .build()
            val resp = httpClient.newCall(request).execute()
            Logger.warn("sendMessageAsync resp: ${resp.code}")

            if (resp.isSuccessful) {
                val str = resp.body?.string()
                if (!str.isNullOrBlank()) {
                    val respObject = O8.i_2().e(RespMessageSendAsync::class.java, str) as RespMessageSendAsync
                    Logger.warn("sendMessageAsync resp: $respObject")

                    // إعادة المحاولة مرة واحدة
                    if (isSuccessCode(respObject.code)) {
                        if (isRetry.not()) {
                            return sendMessageAsync(message, isPhoneContacts, true)
                        }
                    }

                    return respObject
                }
            }

            return null
        } catch (throwable: Throwable) {
            Logger.error(throwable, "sendMessageAsync error")
        }

        return null
    }

    /**
     * تعيين إعداد عدم الإزعاج
     */
    suspend fun setNotDisturb(
        openNotDisturb: Boolean,
        timeZone: Int,
        timeRegion: String,
        beginTime: String,
        endTime: String,
        weekdays: String,
        isRetry: Boolean = false
    ): RespSetNotDisturb? {
        Logger.warn("setNotDisturb: $openNotDisturb, $timeZone, $timeRegion, $beginTime, $endTime, $weekdays")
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
            val request = (addHeaders(Request.Builder().url(url), isRetry) as Request.Builder)
                .post(body)
                .build()
            val resp = httpClient.newCall(request).execute()
            Logger.warn("setNotDisturb resp: ${resp.code}")

            if (resp.isSuccessful) {
                val str = resp.body?.string()
                if (!str.isNullOrBlank()) {
                    val json = JSONObject(str)
                    val code = json.getInt("code")

                    if (code == 0) {
                        Logger.warn("setNotDisturb json: $json")
                        val data = json.getJSONObject("data").toString()
                        val respObject = O8.i_2().e(RespSetNotDisturb::class.java, data) as RespSetNotDisturb
                        Logger.warn("setNotDisturb resp: $respObject")
                        return respObject
                    } else {
                        Logger.debug("setNotDisturb error: $json")

                        // إعادة المحاولة مرة واحدة
                        if (isSuccessCode(code)) {
                            // This follows the same single-repeat rule as rewardAdCredits, with
                            // every argument passed unchanged.
                            if (isRetry.not()) {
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

            return null
        } catch (throwable: Throwable) {
            Logger.error(throwable, "setNotDisturb error")
        }
        return null
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="إلغاء الاشتراك في رقم">
    /**
     * إلغاء الاشتراك في رقم
     */
    suspend fun unsubscribeNumber(number: String, isRetry: Boolean = false): RespUnsubscribeNumber? {
        try {
            val url = "${getBaseUrl()}/number-unsubscribeNumber"

            val postData = JSONObject().apply {
                put("number", number)
            }

            val body = postData.toString().toRequestBody(jsonMediaType)

            val request = (addHeaders(Request.Builder().url(url), isRetry) as Request.Builder)
                .post(body)
                .build()

            Logger.warn("unsubscribeNumber, body: $postData")

            val resp = httpClient.newCall(request).execute()
            if (resp.isSuccessful) {
                val str = resp.body?.string()
                if (!str.isNullOrBlank()) {
                    val json = JSONObject(str)
                    val code = json.getInt("code")

                    if (code == 0) {
                        Logger.warn("unsubscribeNumber json: $json")
                        val data = json.getJSONObject("data").toString()
                        val respObject = O8.i_2().e(RespUnsubscribeNumber::class.java, data) as RespUnsubscribeNumber
                        // Both refreshes run only after a code-0 reply, and they run inside the
                        // try. A throw from either is logged, and the call then returns null
                        // instead of the parsed response.
                        PurchaseAgent.checkUnusedReceipts()
                        UserInfoAgent.pullMyActiveNumbers()
                        Logger.warn("unsubscribeNumber resp: $respObject")
                        return respObject
                    } else {
                        Logger.debug("unsubscribeNumber error: $json")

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

            return null
        } catch (throwable: Throwable) {
            Logger.error(throwable, "unsubscribeNumber error")
        }
        return null
    }
    // </editor-fold>
}
