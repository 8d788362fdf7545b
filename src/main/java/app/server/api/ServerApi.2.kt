package app.server.api

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import app.logging.Logger2
import app.utils.lz
import com.synerix.android.features.server.resp.RespActiveNumbers
import com.synerix.android.features.server.resp.RespNumberAreaCodeList
import com.synerix.android.features.server.resp.RespNumberCountryList
import com.synerix.android.features.server.resp.RespQueryRewardNumState
import com.google.gson.Gson
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Every request goes through addHeaders, and the token-refresh retry in the query methods happens
 * at most once per call.
 */
@SuppressLint("MissingPermission")
object ServerApi {
    private val hostCache by lz {
        File(LocalStorage.cacheDir, "config_host")
    }
    private val jsonParser by lz {
        Gson()
    }

    private val deviceHeaders by lz {
        Bundle().apply {
            putString("uid", AdHelper.nativeAdsProvider.getMainUid())
            putString("ver", AppSettings.appVersionName)
            putString("did", AppSettings.appLastDeviceId ?: "null")
            putString("abi", Build.SUPPORTED_ABIS?.getOrNull(0) ?: "null")
            putString("mod", AppSettings.deviceModel)
            putString("bn", Build.BRAND)
            putString("buid", AppSettings.appBuildId)
            putString("ud", AppSettings.deviceUUID)
            putString("ts", System.currentTimeMillis().toString())
            // The request id is the current millis plus a random 10..20, hashed as a string and
            // XORed with a fixed constant. For example, 1000 + 15 is turned into the string "1015"
            // before hashing.
            val reqId = "${System.currentTimeMillis() + (10..20).random()}"
            putString("rid", "${reqId.hashCode() xor 0x2023_0313}")
            putString("x-pkg", BuildConfig.APPLICATION_ID)
            putString("x-vc", BuildConfig.VERSION_CODE.toString())
            // This is "true" only when the device model equals "AHA", ignoring case.
            putString("x-debug", "${Build.MODEL.equals("AHA", ignoreCase = true)}")
            putString("ems", AdConfig.channel)
        }
    }
    private val appSettings by lz {
        Bundle().apply {
            putString("tk", AppSettings.token)
        }
    }

    suspend fun queryMyAllNumbers(refreshToken: Boolean): RespActiveNumbers? {
        Logger2.forest.warn("queryMyAllNumbers")
        // Used for non-2xx responses and for any thrown error, including a body that is not JSON
        // or has no int "code". In those cases the last stored list is returned instead of null.
        val readCache = { NumberCache.readActiveNumbers() }
        try {
            val url = "${getBaseUrl()}/number-listAllNumbers"
            val jsonObject = JSONObject()
            jsonObject.put("expired", 0)
            val body = jsonObject.toString().toRequestBody(getJsonMediaType())
            val clientBuilder = Request
                .Builder()
                .url(url)
            val request =
                addHeaders(clientBuilder, refreshToken).post(body).build()
            val response = getOkHttpClient().newCall(request).execute()

            Logger2.forest.warn("queryMyAllNumbers resp: ${response.code}")
            if (!response.isSuccessful) return readCache.invoke()
            val responseText = response.body?.string()
            // A 2xx response with an empty body clears the stored list. Later failures then have
            // no cache to fall back on.
            if (responseText.isNullOrBlank()) {
                NumberCache.writeActiveNumbers(null)
                return null
            }
            val respJson = JSONObject(responseText)
            val code = respJson.getInt("code")
            if (code == 0) {
                val data = respJson.getJSONObject("data").toString()
                val resp = Gson().fromJson(data, RespActiveNumbers::class.java)
                // Runs before the cache write, so an exception here skips the write and returns
                // the older cached list.
                resp.syncSmsIfNeeded()
                NumberCache.writeActiveNumbers(data)
                Logger2.forest.warn("queryMyAllNumbers resp: $resp")
                return resp
            }

            Logger2.forest.debug("queryMyAllNumbers error: $respJson")
            // The recursive call passes true, so a second refresh-worthy code goes on to the error
            // branch instead of looping.
            if (shouldRefreshToken(code) && !refreshToken) {
                return queryMyAllNumbers(true)
            }
            // Any non-zero code, including one after a refresh retry, clears the cache. The result
            // carries the server code and message rather than null.
            NumberCache.writeActiveNumbers(null)
            return RespActiveNumbers(code = code, message = respJson.optString("message"))
        } catch (e: Throwable) {
            Logger2.forest.error(e, "queryMyAllNumbers error")
        }
        return readCache.invoke()
    }

    suspend fun queryNumberAreaCodeList(
        country: String,
        provider: String,
    ): RespNumberAreaCodeList? {
        // A hit no older than 3 days returns without a network call.
        var cacheResult = NumberCache.readNumberAreaCodes(
            country,
            provider,
            maxAge = 3,
            maxAgeUnit = TimeUnit.DAYS,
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
            val request = addHeaders(clientBuilder, false).post(body).build()
            val response = getOkHttpClient().newCall(request).execute()

            Logger2.forest.warn("queryNumberAreaCodeList resp: ${response.code}")
            if (!response.isSuccessful) {
                // On failure this reads with maxAge 0 and no unit instead of the 3-day limit used
                // above.
                return NumberCache.readNumberAreaCodes(
                    country,
                    provider,
                    maxAge = 0,
                    maxAgeUnit = null,
                )
            }
            val responseText = response.body?.string()
            // An empty body returns null, with no cache fallback and no change to the cache.
            if (responseText.isNullOrBlank()) return null
            val respJson = JSONObject(responseText)
            val code = respJson.getInt("code")
            if (code != 0) {
                Logger2.forest.debug("queryNumberAreaCodeList error: $respJson")
                // Error codes neither retry with a refreshed token nor change the stored area
                // codes.
                return RespNumberAreaCodeList(code = code, message = respJson.optString("message"))
            }
            val data = respJson.getJSONObject("data").toString()
            cacheResult = Gson().fromJson(
                data,
                RespNumberAreaCodeList::class.java
            )
            // Only a code-0 response updates the cache for this country and provider pair.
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
            maxAgeUnit = null,
        )
    }

    suspend fun queryNumberCountryList(): RespNumberCountryList? {
        val cacheManager = NumberCache
        // The country list is fresh for 1 day, against 3 days for area codes.
        var cacheResult = cacheManager.readNumberCountryList(maxAge = 1, maxAgeUnit = TimeUnit.DAYS)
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
            val request = addHeaders(clientBuilder, false).post(body).build()
            val response = getOkHttpClient().newCall(request).execute()

            Logger2.forest.warn("queryNumberCountryList resp: ${response.code}")
            if (!response.isSuccessful) {
                return cacheManager.readNumberCountryList(
                    maxAge = 0,
                    maxAgeUnit = null,
                )
            }
            val responseText = response.body?.string()
            // An empty body returns null and leaves the existing cache file in place.
            if (responseText.isNullOrBlank()) return null
            val respJson = JSONObject(responseText)
            val code = respJson.getInt("code")
            if (code != 0) {
                Logger2.forest.debug("queryNumberCountryList error: $respJson")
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
                cacheManager.deleteCacheFile(file)
            } else {
                try {
                    file.writeText(data)
                } catch (e: Throwable) {
                    Logger2.forest.error(e, "writeNumberCountryCache error")
                    cacheManager.deleteCacheFile(file)
                }
            }
            Logger2.forest.warn("queryNumberCountryList resp: $cacheResult")
            return cacheResult
        } catch (e: Throwable) {
            Logger2.forest.error(e, "queryNumberCountryList error")
        }
        return cacheManager.readNumberCountryList(maxAge = 0, maxAgeUnit = null)
    }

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
                addHeaders(clientBuilder, refreshToken).post(body).build()
            val response = getOkHttpClient().newCall(request).execute()
            Logger2.forest.warn("queryRewardNumState resp: ${response.code}")
            // Nothing is cached here, so every failure path returns null.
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
            // The error result keeps the server code, so callers can tell it apart from a network
            // failure, which returns null.
            return RespQueryRewardNumState(code, respJson.optString("message"))
        } catch (e: Throwable) {
            Logger2.forest.error(e, "queryRewardNumState error")
        }
        return null
    }

    suspend fun querySMSActive(
        phoneNum: String,
        phoneNumId: String,
        refreshToken: Boolean,
    ): String? {
        try {
            val url = "${getBaseUrl()}/smsActivate-get"
            val httpUrlBuilder = url.toHttpUrl().newBuilder()
            // The phone number is sent as the "action" query parameter, and phoneNumId is the raw
            // request body.
            httpUrlBuilder.addQueryParameter("action", phoneNum)
            val body = phoneNumId.toRequestBody(getJsonMediaType())
            val clientBuilder = Request
                .Builder()
                .url(httpUrlBuilder.build())
            val request =
                addHeaders(clientBuilder, refreshToken).post(body).build()
            val response = getOkHttpClient().newCall(request).execute()
            if (!response.isSuccessful) return null
            val responseText = response.body?.string()
            // The blank check runs first, so JSONObject is never built from an empty body. A
            // non-JSON or code-less body throws and yields null.
            if (responseText.isNullOrBlank() ||
                !shouldRefreshToken(JSONObject(responseText).getInt("code")) ||
                refreshToken
            ) {
                // The raw response text is returned unparsed, whatever its code, unless one
                // refresh retry is still allowed.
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

}
