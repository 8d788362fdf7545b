package app.server.api

import analytics.Analytics
import android.annotation.SuppressLint
import app.calls.history.DeviceHeadersProvider
import com.synerix.android.features.server.resp.RespAccountJwt
import com.synerix.android.features.server.resp.RespDeleteLinkedAuthInfo
import com.synerix.android.features.server.resp.RespDeleteVoicemailGreeting
import com.synerix.android.features.server.resp.RespExchangeNumber
import com.google.firebase.Firebase
import com.google.firebase.appcheck.appCheck
import app.remoteconfig.RemoteConfigReader
import kotlinx.coroutines.tasks.await
import app.logging.Logger2
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import app.prefs.AppPrefs
import tracking.LazyValue
import app.user.UserInfoAgent

/**
 * Each call posts a JSON body to baseUrl and returns null on an HTTP error, an empty body or any
 * thrown error; otherwise it returns the server's code and message.
 */
@SuppressLint("MissingPermission")
object ServerApi {
    private val clientInfo = LazyValue { JsonMediaTypeProvider() }
    private val jsonParser = LazyValue { UserAgentProvider() }
    private val deviceHeaders = LazyValue { DeviceHeadersProvider() }

    suspend fun exchangePhoneNumber(countryCode: String, phone: String, provider: String, addJwt: Boolean): RespExchangeNumber? {
        return try {
            val url = "$baseUrl/number-exchange"
            val json = JSONObject().apply {
                put("countryCode", countryCode)
                put("number", phone)
                put("provider", provider)
            }
            val body = json.toString().toRequestBody(jsonMediaType)
            val req = addHeaders(Request.Builder().url(url), addJwt).post(body).build()
            Logger2.forest.warn("exchangePhoneNumber, body: $json")
            val resp = httpClient.newCall(req).execute()
            Logger2.forest.warn("exchangePhoneNumber resp: ${resp.code}")
            if (!resp.isSuccessful) {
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
                        // Active numbers are synced before the success result is returned, so
                        // callers see the updated list once this returns.
                        UserInfoAgent.syncActiveNumbers()
                        RespExchangeNumber(0)
                    } else {
                        Logger2.forest.debug("exchangePhoneNumber error: $jsonObject")
                        // This retries once with addJwt = true only when the code is non-zero yet
                        // passes isSuccessCode(). The retry passes true, so this branch never
                        // recurses again and a call makes at most two requests.
                        if (!code.isSuccessCode() || addJwt) {
                            RespExchangeNumber(code, jsonObject.optString("message"))
                        } else {
                            exchangePhoneNumber(countryCode, phone, provider, true)
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            // getInt throws when "code" is absent and JSONObject throws on a non-JSON body, so
            // both end here as null, like a network failure.
            Logger2.forest.error(e, "exchangePhoneNumber error")
            null
        }
    }

    //jwt
    suspend fun generateAccountJwt(provider: String, addJwt: Boolean): RespAccountJwt? {
        // A retry calls this method again, so one logical request can log the start event twice;
        // time_used then covers only the second attempt.
        Analytics.track(null, "sn_dev_generate_jwt_start")
        val time = System.currentTimeMillis()
        Logger2.forest.warn("generateAccountJwt")
        try {
            val url = "$baseUrl/account-generateJWT"
            val json = JSONObject().apply {
                put("provider", provider)
            }
            val body = json.toString().toRequestBody(jsonMediaType)
            val req = addHeaders(Request.Builder().url(url), addJwt).post(body).build()
            val resp = httpClient.newCall(req).execute()
            Logger2.forest.warn("generateAccountJwt resp: ${resp.code}")
            if (!resp.isSuccessful) {
                Analytics.track(null, "sn_dev_generate_jwt_fail")
                return null
            }
            val string = resp.body?.string()
            if (string.isNullOrBlank()) {
                Analytics.track(null, "sn_dev_generate_jwt_fail")
                return null
            }
            val jsonObject = JSONObject(string)
            val code = jsonObject.getInt("code")
            if (code == 0) {
                val respJsonObject = jsonObject.getJSONObject("data").toString()
                val jwt = O8.i_2().e(RespAccountJwt::class.java, respJsonObject)
                // The response carries the token itself, so only the outcome is logged
                Logger2.forest.warn("generateAccountJwt resp: success")
                Analytics.trackWithParams("sn_dev_generate_jwt_succ") {
                    it.putLong("time_used", System.currentTimeMillis() - time)
                }
                return jwt
            } else {
                Logger2.forest.debug("generateAccountJwt error: $jsonObject")
                if (!code.isSuccessCode() || addJwt) {
                    return RespAccountJwt(code = code, message = jsonObject.optString("message"))
                }
                // The retry's result is returned as-is, so this outer call tracks no fail event of
                // its own.
                return generateAccountJwt(provider, true)
            }
        } catch (e: Throwable) {
            Logger2.forest.error(e, "generateAccountJwt error")
        }
        // Only a thrown error reaches here; every other failure path has already tracked the fail
        // event and returned.
        Analytics.track(null, "sn_dev_generate_jwt_fail")
        return null
    }

    suspend fun deleteVoicemailGreeting(number: String, voicemailID: String, addJwt: Boolean): RespDeleteVoicemailGreeting? {
        Logger2.forest.warn("deleteVoicemailGreeting: $number, $voicemailID")
        return try {
            val url = "$baseUrl/voice-deleteVoicemailGreeting"
            val json = JSONObject().apply {
                put("number", number)
                put("id", voicemailID)
            }
            val body = json.toString().toRequestBody(jsonMediaType)
            val req = addHeaders(Request.Builder().url(url), addJwt).post(body).build()
            val resp = httpClient.newCall(req).execute()
            Logger2.forest.warn("deleteVoicemailGreeting resp: ${resp.code}")
            if (!resp.isSuccessful) {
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
                if (!code.isSuccessCode() || addJwt) {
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

    suspend fun deleteLinkedPhoneNumber(addJwt: Boolean): RespDeleteLinkedAuthInfo? {
        Logger2.forest.warn("deleteLinkedPhoneNumber")
        return try {
            val url = "$baseUrl/authen-deletePhone"
            val json = JSONObject()
            // The endpoint takes an empty object "{}"; the account is identified by the headers
            // that addHeaders sets.
            val body = json.toString().toRequestBody(jsonMediaType)
            val req = addHeaders(Request.Builder().url(url), addJwt).post(body).build()
            val resp = httpClient.newCall(req).execute()
            Logger2.forest.warn("deleteLinkedPhoneNumber resp: ${resp.code}")
            if (!resp.isSuccessful) {
                return null
            }
            val string = resp.body?.string()
            if (string.isNullOrBlank()) {
                return null
            }
            val jsonResp = JSONObject(string)
            val code = jsonResp.getInt("code")
            Logger2.forest.warn("deleteLinkedPhoneNumber json: $jsonResp")
            // Unlike the other calls, code 0 gets no special branch. Any code passing
            // isSuccessCode() on the first attempt triggers the single retry; every other code is
            // returned with its message.
            if (code.isSuccessCode() && !addJwt) {
                deleteLinkedPhoneNumber(true)
            } else {
                RespDeleteLinkedAuthInfo(code, jsonResp.optString("message"))
            }
        } catch (e: Throwable) {
            Logger2.forest.error(e, "deleteLinkedPhoneNumber error")
            return null
        }
    }


    suspend fun fetchAppCheckToken(): String? {
        // The local pref can force App Check on even when the remote flag is off. With both off,
        // no token is fetched and null is returned.
        val needAppCheck = AppPrefs.instance.getBoolean2("is_force_app_check", false)
                || RemoteConfigReader.getBoolean("is_app_check")
        if (!needAppCheck) {
            return null
        }
        return try {
            // forceRefresh = false lets Firebase return a cached token while it is still valid
            // instead of requesting a new one.
            Firebase.appCheck.getAppCheckToken(false).await().token
        } catch (e: Throwable) {
            Logger2.forest.error(e, "app check exception")
            // On failure the stored fallback token is returned, which is null when none was saved.
            AppPrefs.instance.getString2("custom_app_check_token", null)
        }
    }

}
