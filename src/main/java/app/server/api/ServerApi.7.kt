package app.server.api

import android.annotation.SuppressLint
import app.logging.Logger2
import com.synerix.android.features.server.resp.RespConversation
import com.synerix.android.features.server.resp.RespConvertResult
import com.synerix.android.features.server.resp.RespSetVoicemail
import com.synerix.android.features.server.resp.RespUpdateVoicemailGreeting
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import tracking.LazyValue
import java.io.File

@SuppressLint("MissingPermission")
object ServerApi {

    @JvmField
    val deviceHeaders = LazyValue { app_thirdparty.HeadersProvider() }
    @JvmField
    val jsonParser = LazyValue { Gson() }
    @JvmField
    val clientInfo =
        LazyValue { app.server.api.JsonMediaTypeProvider() }


    suspend fun convertVoicemailToText(
        recordUrl: String,
        duration: Int,
        retried: Boolean
    ): RespConvertResult? {
        // execute() is synchronous, so the calling thread blocks for the whole round trip even
        // though this is a suspend function.
        return try {
            val url = "${getBaseUrl()}/voice-voicemailToText"
            val body = JSONObject()
            body.put("fileUrl", recordUrl)
            body.put("duration", duration)
            val requestBody = body.toString().toRequestBody(getJsonMediaType())
            val request =
                addHeaders(Request.Builder().url(url), false).post(requestBody).build()
            Logger2.warn("convertVoicemail2text, body: $body")
            val response = getHttpClient().newCall(request).execute()
            // An HTTP error status or an empty body returns null without a retry. Only a code
            // inside a parsed body can trigger the retry below.
            if (!response.isSuccessful) {
                return null
            }
            val responseBody = response.body?.string()
            if (responseBody.isNullOrBlank()) {
                return null
            }
            val json = JSONObject(responseBody)
            val code = json.getInt("code")
            if (code == 0) {
                Logger2.warn("convertVoicemail2text json: $json")
                val dataBody = json.getJSONObject("data").toString()
                return (O8.i_2().e(RespConvertResult::class.java, dataBody) as RespConvertResult)
                    .apply {
                        Logger2.warn("convertVoicemail2text resp: $this")
                    }
            }
            Logger2.debug("convertVoicemail2text error: $json")
            // A non-zero code that still passes isSuccessCode() gets exactly one more attempt. The
            // recursive call passes true, so it cannot recurse again. Any other code comes back as
            // a result carrying the server's "message".
            return if (code.isSuccessCode() && !retried) {
                convertVoicemailToText(recordUrl, duration, true)
            } else {
                RespConvertResult(code, json.optString("message"))
            }
        } catch (e: Throwable) {
            Logger2.error(e, "convertVoicemail2text error")
            null
        }
    }


    suspend fun updateVoicemailGreeting(
        outboundPhoneNumber: String,
        audioUrl: String?,
        audioType: String,
        duration: Long,
        audioName: String,
        retried: Boolean
    ): RespUpdateVoicemailGreeting? {
        Logger2.warn("updateVoicemailGreeting: $outboundPhoneNumber, $audioUrl, $audioType, $duration, $audioName")
        return try {
            val url = "${getBaseUrl()}/voice-updateVoicemailGreeting"
            val requestBody: RequestBody
            // With a non-blank path, the file at that path is uploaded as an mp3 part named
            // "audio" along with its metadata. audioType is sent as the "id" field, and the
            // "audioType" field is always "mp3".
            if (!audioUrl.isNullOrBlank()) {
                val file = File(audioUrl)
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
                // Without a file, only "number" and "id" are sent, plus "name" unless audioType is
                // "default".
                if (audioType != "default") {
                    bodyBuilder.addFormDataPart("name", audioName)
                }
                requestBody = bodyBuilder.build()
            }
            val request =
                addHeaders(Request.Builder().url(url), retried).post(requestBody).build()
            val response = getHttpClient().newCall(request).execute()
            Logger2.warn("updateVoicemailGreeting resp: ${response.code}")
            if (!response.isSuccessful) {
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
                return (O8.i_2()
                    .e(RespUpdateVoicemailGreeting::class.java, dataBody) as RespUpdateVoicemailGreeting).apply {
                        Logger2.warn("updateVoicemailGreeting resp: $this")
                    }
            }
            Logger2.debug("updateVoicemailGreeting error: $json")
            // retried is also passed to addHeaders, so the second attempt is built with it set to
            // true.
            return if (code.isSuccessCode() && !retried) {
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
            Logger2.error(e, "updateVoicemailGreeting error")
            null
        }
    }

    suspend fun createConversation(number: String, tel: String, retry: Boolean): RespConversation? {
        Logger2.warn("createConversation")
        return try {
            val url = "${getBaseUrl()}/message-createConversation"
            val body = JSONObject()
            body.put("fromNumber", number)
            body.put("toNumber", tel)
            val requestBody = body.toString().toRequestBody(getJsonMediaType())
            val request =
                addHeaders(Request.Builder().url(url), retry).post(requestBody).build()
            val response = getHttpClient().newCall(request).execute()
            Logger2.warn("createConversation resp: ${response.code}")
            if (!response.isSuccessful) {
                return null
            }
            val responseBody = response.body?.string()
            if (responseBody.isNullOrBlank()) {
                return null
            }
            val resp =
                (O8.i_2().e(RespConversation::class.java, responseBody) as RespConversation).apply {
                    Logger2.warn("createConversation resp: $this")
                }
            // This is the same one-retry rule, written inverted. The response is returned as is
            // unless its code passes isSuccessCode() on the first attempt. Unlike the other calls,
            // code 0 is not handled separately, and the whole body is parsed rather than its
            // "data" object.
            return if (!resp.code.isSuccessCode() || retry) {
                resp
            } else {
                createConversation(number, tel, true)
            }
        } catch (e: Throwable) {
            Logger2.error(e, "createConversation error")
            null
        }
    }

    suspend fun updateVoicemailSetting(
        fromNumber: String,
        on: Boolean,
        retry: Boolean
    ): RespSetVoicemail? {
        Logger2.warn("updateVoicemailSetting")
        return try {
            val url = "${getBaseUrl()}/account-setVoiceMail"
            val body = JSONObject()
            body.put("number", fromNumber)
            // The state is sent as the string "on" or "off", not as a boolean.
            if (on) {
                body.put("state", "on")
            } else {
                body.put("state", "off")
            }
            val requestBody = body.toString().toRequestBody(getJsonMediaType())
            val request =
                addHeaders(Request.Builder().url(url), retry).post(requestBody).build()
            val response = getHttpClient().newCall(request).execute()
            Logger2.warn("updateVoicemailSetting resp: ${response.code}")
            if (!response.isSuccessful) {
                return null
            }
            val responseBody = response.body?.string()
            if (responseBody.isNullOrBlank()) {
                return null
            }
            val json = JSONObject(responseBody)
            val code = json.getInt("code")
            if (code == 0) {
                // On success only code 0 is returned, and the response's "data" is not read.
                return RespSetVoicemail(0)
            }
            Logger2.debug("updateVoicemailSetting error: $json")
            return if (code.isSuccessCode() && !retry) {
                updateVoicemailSetting(fromNumber, on, true)
            } else {
                RespSetVoicemail(code, json.optString("message"))
            }
        } catch (e: Throwable) {
            Logger2.error(e, "updateVoicemailSetting error")
            null
        }
    }
}
