package app.server.api

import android.annotation.SuppressLint
import com.synerix.android.features.server.resp.RespDeleteLinkedAuthInfo
import com.synerix.android.features.server.resp.RespResult
import com.synerix.android.features.server.resp.RespUpgradeNumber
import com.synerix.android.features.server.resp.RespUploadFile
import java.io.File
import java.util.UUID
import json.JsonMapper
import logging.Logger
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import app.user.UserInfoAgent

@SuppressLint("MissingPermission")
object ServerApi {
    val clientInfo: Lazy<ClientInfo> = lazy { ClientInfo() }

    val jsonParser: Lazy<JsonParser> = lazy { JsonParser() }

    /**
     * The debug flag picks the host once, on first access. Later reads return the cached string.
     */
    val baseUrl = lazy {
        if (BuildConfig.DEBUG) "http://203.0.113.10:9080/api"
        else "https://api.service.example/api"
    }

    /**
     * AppSettingsChannel is loaded and logged only once, on the first access to this value.
     */
    val appSettings = lazy {
        val data = AppSettingsChannel.load()
        "ServerApi baseUrl: ${if (data is Memory) data else data.ignoreThrow()}".logd()
        data
    }

    /**
     * The value is Unit. Reading it just writes the log line once, on first access.
     */
    val deleteLinkedIdentityLazy = lazy {
        "ServerApi deleteLinkedIdentity".logd(tag = "flick")
    }

    suspend fun deleteConversation(groupId: String, retry: Boolean): RespResult? {
        Logger.forest.warning("deleteConversation")
        // Any exception becomes null after it is logged, including a missing "code" field or bad
        // JSON. A non-2xx status or a blank body also returns null.
        return runCatching {
            val url = getBaseUrl() + "/message-deleteConversation"
            val bodyJson = JSONObject()
            bodyJson.put("conversationId", groupId)
            val body = bodyJson.toString().toRequestBody(jsonMediaType)
            val httpCall = Request.Builder()
                .url(url)
                .addHeaders(retry)
                .post(body)
            val call = httpClient.newCall(httpCall.build())
            val resp = call.execute()
            Logger.forest.warning("deleteConversation resp: ${resp.code}")
            if (resp.isSuccessful) {
                resp.body?.string()?.takeIf { it.isNotBlank() }
                    ?.let { jsonString ->
                        val respData = JsonMapper().fromJson(RespResult::class.java, jsonString)
                        Logger.forest.warning("deleteConversation resp: $respData")
                        if (respData.code.isSuccessCode() && !retry) {
                            // A success code on the first attempt triggers exactly one more call
                            // with retry = true. That second call's result is returned as is, so
                            // the recursion is at most two deep. Because runCatching is inline,
                            // this return leaves the function directly.
                            return deleteConversation(groupId, true)
                        }
                        return@runCatching respData
                    }
            }
            null
        }.onFailure {
            Logger.forest.error(it, "deleteConversation error")
        }.getOrNull()
    }

    suspend fun upgradeNumber(did: String, retry: Boolean): RespUpgradeNumber? {
        return runCatching {
            val url = getBaseUrl() + "/ad-upgrade"

            val bodyJson = JSONObject()
            bodyJson.put("number", did)
            val body = bodyJson.toString().toRequestBody(jsonMediaType)

            val httpCall = Request.Builder()
                .url(url)
                .addHeaders(retry)
                .post(body)
                .build()

            Logger.forest.warning("upgradeNumber, body: $bodyJson")

            val call = httpClient.newCall(httpCall)
            val resp = call.execute()
            if (resp.isSuccessful) {
                resp.body?.string()?.takeIf { !it.isBlank() }
                    ?.let { jsonString ->
                        val jsonData = JSONObject(jsonString)
                        val logger = Logger.forest
                        // getInt throws when "code" is missing or not a number. runCatching then
                        // turns that into a null result.
                        val code = jsonData.getInt("code")
                        if (code != 0) {
                            logger.debug("upgradeNumber error: $jsonData")
                            // Only a non-zero code reaches here. A success code on the first
                            // attempt repeats the call once with retry = true. Any other non-zero
                            // code becomes the result, with its message and no parsed data.
                            val body = if (code.isSuccessCode() && !retry) {
                                return upgradeNumber(did, true)
                            } else {
                                RespUpgradeNumber(code, jsonData.optString("message"))
                            }
                            return body
                        }
                        logger.warning("upgradeNumber json: $jsonData")
                        val jsonData2 = jsonData.getJSONObject("data").toString()
                        val body = JsonMapper().fromJson(RespUpgradeNumber::class.java, jsonData2)
                        // This runs only after a code-0 response whose "data" object mapped
                        // without error. If the sync throws, runCatching turns the whole call into
                        // null, even though the upgrade response was good.
                        UserInfoAgent.syncActiveNumbers()
                        logger.warning("upgradeNumber resp: $body")
                        return body
                    }
            }
            null
        }.onFailure {
            Logger.forest.error(it, "upgradeNumber error")
        }.getOrNull()
    }

    suspend fun deleteLinkedAddressInfo(retry: Boolean): RespDeleteLinkedAuthInfo? {
        Logger.forest.warning("deleteLinkedAddressInfo")
        return runCatching {
            val url = getBaseUrl() + "/authen-deleteAddress"
            // The endpoint gets an empty JSON object ("{}") as its body, not an empty request
            // body.
            val body = (JSONObject()).toString().toRequestBody(jsonMediaType)
            val httpCall = Request.Builder()
                .url(url)
                .addHeaders(retry)
                .post(body)
                .build()
            val call = httpClient.newCall(httpCall)
            val resp = call.execute()
            Logger.forest.warning("deleteLinkedAddressInfo resp: ${resp.code}")
            if (resp.isSuccessful) {
                resp.body?.string()?.takeIf { !it.isBlank() }
                    ?.let { jsonString ->
                        val jsonData = JSONObject(jsonString)
                        val code = jsonData.getInt("code")
                        Logger.forest.warning("deleteLinkedAddressInfo json: $jsonData")
                        // The same single repeat with retry = true applies here. The second
                        // attempt's code and message are returned whatever they are.
                        if (code.isSuccessCode() && !retry) {
                            return deleteLinkedAddressInfo(true)
                        }
                        return@runCatching RespDeleteLinkedAuthInfo(
                            code, jsonData.optString("message")
                        )
                    }
            }
            null
        }.onFailure {
            Logger.forest.error(it, "deleteLinkedAddressInfo error")
        }.getOrNull()
    }

    suspend fun uploadMessageImageStorage(
        filePath: String,
        retry: Boolean
    ): RespUploadFile? {
        Logger.forest.warning("uploadMessageImageStorage: $filePath")
        return runCatching {
            val url = getBaseUrl() + "/upload-storage"
            val file = File(filePath)
            // The part is always labelled image/jpeg with suffix "jpeg", whatever the file
            // actually holds. The file is read only when the request body is written.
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

            Logger.forest.warning("uploadMessageImageStorage formBody: $multipartBody")

            val httpCall = Request.Builder()
                .url(url)
                .addHeaders(retry)
                .post(multipartBody)
                .build()
            val resp = httpClient.newCall(httpCall).execute()
            Logger.forest.warning("uploadMessageImageStorage resp: ${resp.code}")
            if (resp.isSuccessful) {
                resp.body?.string()?.takeIf { !it.isBlank() }
                    ?.let { jsonString ->
                        Logger.forest.warning("uploadMessageImageStorage :$jsonString")
                        val data = JsonMapper().fromJson(RespUploadFile::class.java, jsonString)
                        // A success code on the first attempt uploads the same file once more with
                        // retry = true. The result of that second upload is the one returned.
                        if (data.code.isSuccessCode() && !retry) {
                            return uploadMessageImageStorage(filePath, true)
                        }
                        return@runCatching data
                    }
            }
            null
        }.onFailure {
            Logger.forest.error(it, "uploadMessageImageStorage error")
        }.getOrNull()
    }

    suspend fun deleteLinkedIdentity(retry: Boolean): RespDeleteLinkedAuthInfo? {
        Logger.forest.warning("deleteLinkedIdentity")
        return runCatching {
            val url = getBaseUrl() + "/authen-deleteIdentity"
            val json = JSONObject()
            val body = json.toString().toRequestBody(jsonMediaType)
            val request = Request.Builder()
                .url(url)
                .addHeaders(retry)
                .post(body)
                .build()
            val resp = httpClient.newCall(request).execute()
            Logger.forest.warning("deleteLinkedIdentity resp: ${resp.code}")
            if (resp.isSuccessful) {
                resp.body?.string()?.takeIf { !it.isBlank() }
                    ?.let { body ->
                        val data = JSONObject(body)
                        val code = data.getInt("code")
                        Logger.forest.warning("deleteLinkedIdentity json: $data")
                        // The same one-time repeat with retry = true applies here.
                        if (code.isSuccessCode() && !retry) {
                            return deleteLinkedIdentity(true)
                        }
                        return@runCatching RespDeleteLinkedAuthInfo(
                            code,
                            data.optString("message"),
                        )
                    }
            }
            null
        }.onFailure {
            Logger.forest.error(it, "deleteLinkedIdentity error")
        }.getOrNull()
    }
}
