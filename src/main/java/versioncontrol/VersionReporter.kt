package versioncontrol

import android.content.Context
import android.util.Log
import analytics.Analytics
import app.ui.listeners.VersionController
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds the shared HTTP client and analytics reference, and posts this build's channel version to
 * the backend.
 */
object VersionReporter {

    @JvmField
    var httpClient: OkHttpClient? = null

    @JvmField
    var analytics: Analytics? = null

    /**
     * On a JSON code of 200, saves the reported version under key_report_success_version;
     * OnlineVersionFetcher reads that key to skip duplicate reports. The JSON is built outside the
     * try, so a JSONException there reaches the caller. Network and parse errors inside the try
     * are only logged.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun reportChannelVersion(
        context: Context,
        channelId: String,
        versionNoChannelId: String,
        deviceId: String
    ) {
        // The base URL comes from a new VersionController, not from the instance the fetcher was
        // given.
        val requestUrl = "${VersionController().baseUrl}/reportAppChannelVersion"
        val json = JSONObject().apply {
            put("app_package_name", "YOUR_PACKAGE_NAME")
            put("app_dist_channel", channelId)
            put("app_version", versionNoChannelId)
            put("app_uuid", deviceId)
        }
        val requestBody = json.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        val request = Request.Builder()
            .url(requestUrl)
            .post(requestBody)
            .build()

        try {
            if (httpClient == null) {
                httpClient = OkHttpClient()
            }
            val client = httpClient!!
            val response = client.newCall(request).execute()

            if (response.isSuccessful) {
                val responseData = response.body?.string().orEmpty()
                val responseJson = JSONObject(responseData)

                if (responseJson.optInt("code", -1) == 200) {
                    context.getSharedPreferences("sp_app_version_control", Context.MODE_PRIVATE)
                        .edit()
                        .putString("key_report_success_version", versionNoChannelId)
                        .apply()
                }
            }
            // Reached on both success and HTTP failure, so the response is closed either way
            // unless an exception is thrown first.
            response.close()
        } catch (e: Exception) {
            Log.e("VersionController::", "ReportAppChannelVersionTask", e)
        }
    }
}
