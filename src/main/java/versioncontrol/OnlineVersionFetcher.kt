/*
 * Checks whether this build's version is live on the store and reports it once when it is not. The
 * cached online version short-circuits the check. A newer-or-equal remote version is cached.
 * Otherwise VersionReporter records the local version, and its stored success version stops repeat
 * reports. All failures end in a log line.
 */
package versioncontrol

import android.content.Context
import app.logging.Logger2
import app.prefs.AppPrefs
import app.ui.listeners.VersionController
import app.version.VersionComparator
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class OnlineVersionFetcher(val context: Context, val versionController: VersionController) {

    suspend fun fetchOnlineVersion() {
        // "1.20.0-googleplay" splits into version "1.20.0" and channel "googleplay". A string with
        // no dash gives the whole string as the version and an empty channel.
        val localVersionNoChannelId = "1.20.0-googleplay".split("-").firstOrNull() ?: "1.20.0-googleplay"
        val channelId = "1.20.0-googleplay".indexOf("-").let { index ->
            if (index == -1) "" else "1.20.0-googleplay".substring(index + 1)
        }

        val sharedPreferences = context.getSharedPreferences("sp_app_version_control", Context.MODE_PRIVATE)
        val onlineVersionNoChannelId = sharedPreferences.getString("key_online_version", "")

        // A cached online version at or above this build means there is nothing to check
        if (!onlineVersionNoChannelId.isNullOrEmpty() &&
            VersionComparator.compare(onlineVersionNoChannelId, localVersionNoChannelId) >= 0
        ) {
            return
        }

        try {
            val requestUrl = "${versionController.baseUrl}/appsOnlineVersions"
            val requestBody = JSONObject().apply {
                put("app_package_name", "YOUR_PACKAGE_NAME")
                put("app_dist_channel", channelId)
            }.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

            val request = Request.Builder().url(requestUrl).post(requestBody).build()
            // Lazily creates the OkHttpClient shared with VersionReporter, so both reuse one
            // client.
            if (VersionReporter.httpClient == null) {
                VersionReporter.httpClient = OkHttpClient()
            }
            val client = VersionReporter.httpClient!!
            val response = client.newCall(request).execute()

            if (response.isSuccessful) {
                val responseData = response.body?.string().orEmpty()
                val responseJson = JSONObject(responseData)

                // HTTP success alone is not enough. The JSON body must also carry code 200, and a
                // missing code reads as -1.
                if (responseJson.optInt("code", -1) == 200) {
                    val remoteVersion = responseJson.optJSONObject("data")?.optString("version")
                    var isOnline = false

                    if (!remoteVersion.isNullOrEmpty()) {
                        isOnline =
                            VersionComparator.compare(remoteVersion, localVersionNoChannelId) >= 0

                        // Caching the remote version makes later calls return early at the top.
                        if (isOnline) {
                            val editor = sharedPreferences.edit()
                            editor.putString("key_online_version", remoteVersion).apply()
                        } else {
                            val reportedVersionNoChannelId =
                                sharedPreferences.getString("key_report_success_version", "") ?: ""

                            // Reports only when nothing was reported yet or the last successful
                            // report was for an older version.
                            if (reportedVersionNoChannelId.isEmpty() ||
                                VersionComparator.compare(
                                    reportedVersionNoChannelId,
                                    localVersionNoChannelId
                                ) < 0
                            ) {
                                // The device id is sent only when an analytics instance is set;
                                // otherwise it is sent empty.
                                val deviceId = if (VersionReporter.analytics != null) {
                                    AppPrefs.getUniqueDeviceId() ?: ""
                                } else {
                                    ""
                                }
                                VersionReporter.reportChannelVersion(
                                    context,
                                    channelId,
                                    localVersionNoChannelId,
                                    deviceId
                                )
                            }
                        }

                        Logger2.Forest.log("isVersionOnline: $isOnline")
                    } else {
                        // Thrown exceptions here are caught below and only logged, so callers
                        // never see a failure.
                        throw Exception("Online version is empty")
                    }
                } else {
                    throw Exception("Error ${response.code}: ${response.message}")
                }
            } else {
                // The body is not read on this path, so the response is closed before throwing.
                response.close()
                throw Exception("Http ${response.code}: ${response.message}")
            }
        } catch (e: Exception) {
            Logger2.Forest.log("Online version check failed: ${e.message}")
        }
    }
}
