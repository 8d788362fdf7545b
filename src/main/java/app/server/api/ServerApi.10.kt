package app.server.api

import account.SubscriptionManager
import app.iap.ui.AppSettingsProvider
import app.logging.Logger2
import com.synerix.android.features.model.UserAddressInfo
import com.synerix.android.features.server.resp.RespSubmitAuthInfo
import kotlinx.coroutines.tasks.await
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.File
import android.annotation.SuppressLint
import O8.i_2

@SuppressLint("MissingPermission")
object ServerApi {

    private val appSettings by lazy { AppSettingsProvider() }
    private val clientInfo by lazy { JsonMediaTypeProvider() }
    private val jsonParser by lazy { UserAgentProvider() }

    /**
     * The retry flag is passed to getIdToken as its force-refresh argument. With no signed-in
     * user, or on any failure, the result is null.
     */
    suspend fun getFirebaseUserToken(retry: Boolean) = try {
        SubscriptionManager.getAuth().currentUser?.let { user ->
            user.getIdToken(retry)
                ?.await()?.token
        }
    } catch (e: Throwable) {
        Logger2.error(e, "Failed to getFirebaseUserToken")
        null
    }

    suspend fun linkAddressInfo2User(info: UserAddressInfo, firstTry: Boolean): RespSubmitAuthInfo? {
        Logger2.warn("linkAddressInfo2User")
        return try {
            val url = "${getBaseUrl()}/authen-submitAddress"
            val content = JSONObject().apply {
                put("fillinAddress", i_2().i(info))
            }.run {
                toString().toRequestBody(getJsonMediaType())
            }
            val result = Request.Builder()
                .url(url)
                .addHeaders(firstTry)
                .post(content)
                .build()
                .let { getHttpClient().newCall(it).execute() }
            Logger2.warn("linkAddressInfo2User resp: ${result.code}")
            if (!result.isSuccessful) {
                null
            } else {
                // A missing or blank body gives null. A missing "code" or "data" field throws, and
                // the catch below turns that into null too.
                result.body?.string()?.takeIf { !it.isBlank() }?.let { body ->
                    JSONObject(body).let { json ->
                        val code = json.getInt("code")
                        // Only code 0 is parsed into the typed response, taken from the "data"
                        // object.
                        if (code == 0) {
                            Logger2.warn("linkAddressInfo2User json: $json")
                            i_2().e(RespSubmitAuthInfo::class.java, json.getJSONObject("data").toString()).also {
                                Logger2.warn("linkAddressInfo2User resp: $it")
                            }
                        } else {
                            Logger2.debug("linkAddressInfo2User error: $json")
                            // A non-zero code that isSuccessCode accepts is retried once, unless
                            // this is already the repeat call. The repeat passes firstTry = true,
                            // so the recursion stops after one retry and the second reply is
                            // returned as it is.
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
            Logger2.error(e, "linkAddressInfo2User error")
            null
        }
    }


    suspend fun linkPhoneNumber2User(firstTry: Boolean): RespSubmitAuthInfo? {
        Logger2.warn("linkPhoneNumber2User")
        return try {
            val url = "${getBaseUrl()}/authen-submitPhone"
            // The request always sends an empty JSON object, "{}".
            val content = JSONObject().run {
                toString().toRequestBody(getJsonMediaType())
            }
            val result = Request.Builder()
                .url(url)
                .addHeaders(firstTry)
                .post(content)
                .build()
                .let { getHttpClient().newCall(it).execute() }
            Logger2.warn("linkPhoneNumber2User resp: ${result.code}")
            if (!result.isSuccessful) {
                null
            } else {
                result.body?.string()?.takeIf { !it.isBlank() }?.let { body ->
                    JSONObject(body).let { json ->
                        val code = json.getInt("code")
                        if (code == 0) {
                            Logger2.warn("linkPhoneNumber2User json: $json")
                            i_2().e(RespSubmitAuthInfo::class.java, json.getJSONObject("data").toString()).also {
                                Logger2.warn("linkPhoneNumber2User resp: $it")
                            }
                        } else {
                            Logger2.debug("linkPhoneNumber2User error: $json")
                            // Same single-retry rule as the address call: the repeat call passes
                            // firstTry = true, which makes any later non-zero code come back as a
                            // RespSubmitAuthInfo.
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
            Logger2.error(e, "linkPhoneNumber2User error")
            null
        }
    }

    suspend fun linkUserIdentity(path: String, firstTry: Boolean): RespSubmitAuthInfo? {
        Logger2.warn("linkUserIdentity: $path")
        return try {
            val url = "${getBaseUrl()}/authen-submitIdentity"

            val file = File(path)

            // A missing file returns null before any request is made.
            if (!file.exists()) {
                Logger2.debug("linkUserIdentity file not exists")
                return null
            }
            // The file is always labelled as JPEG, whatever its contents.
            val requestBody = file.asRequestBody("image/jpeg".toMediaType())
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
                .let { getHttpClient().newCall(it).execute() }
            Logger2.warn("linkUserIdentity resp: ${result.code}")
            if (!result.isSuccessful) {
                null
            } else {
                result.body?.string()?.takeIf { !it.isBlank() }?.let { body ->
                    JSONObject(body).let { json ->
                        val code = json.getInt("code")
                        if (code == 0) {
                            Logger2.warn("linkUserIdentity json: $json")
                            i_2().e(RespSubmitAuthInfo::class.java, json.getJSONObject("data").toString()).also {
                                Logger2.warn("linkUserIdentity resp: $it")
                            }
                        } else {
                            Logger2.debug("linkUserIdentity error: $json")
                            // Same single-retry rule. The repeat call re-reads the file from path,
                            // so the file must still exist then.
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
            Logger2.error(e, "linkUserIdentity error")
            null
        }
    }

    suspend fun postSMSActive(
        action: String,
        content: String,
        firstTry: Boolean,
    ): String? = try {
        val url = "${getBaseUrl()}/smsActivate-post"
        // The action goes in the query string, for example ".../smsActivate-post?action=x". The
        // content string is sent unchanged as the JSON body.
        val httpUrl = url.toHttpUrl().newBuilder()
            .addQueryParameter("action", action).build()

        val result = Request.Builder()
            .url(httpUrl)
            .addHeaders(firstTry)
            .post(content.toRequestBody(getJsonMediaType()))
            .build()
            .let { getHttpClient().newCall(it).execute() }
        if (!result.isSuccessful) {
            null
        } else {
            // Unlike the link calls, a blank body is returned as is rather than turned into null.
            // Only a non-2xx reply, a missing body or an exception gives null.
            result.body?.string()?.let { body ->
                if (body.isBlank()) {
                    body
                } else {
                    JSONObject(body).let { json ->
                        val code = json.getInt("code")
                        // The body is returned unparsed. Only the code field is read here, and
                        // only to decide on one retry with firstTry = true.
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
        Logger2.error(e, "postSMSActive error")
        null
    }

}
