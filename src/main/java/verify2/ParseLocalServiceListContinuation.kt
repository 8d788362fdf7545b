/*
 * Loads the bundled SMS service list from JSON into VerifyAgent2.smsServices, then clears
 * VerifyAgent2.isPushPending.
 */
package verify2

import com.synerix.android.features.server.resp.SmsService
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.BufferedReader
import java.io.InputStreamReader
import app.context.AppContextProvider

object ParseLocalServiceListContinuation {
    // Loads the bundled SMS service list from the app assets.
    operator fun invoke() {
        // A failure to open or parse the asset is swallowed and leaves smsServices unchanged, but
        // isPushPending is still cleared after the block.
        runCatching {
            val it =
                AppContextProvider.context().assets.open("sms_service/sms-service.json")
            val parseResult = BufferedReader(InputStreamReader(it)).use { reader ->
                Gson().fromJson<List<SmsService>>(
                    reader,
                    object : TypeToken<List<SmsService>>() {}.type
                )
            }
            VerifyAgent2.smsServices = parseResult
        }
        VerifyAgent2.isPushPending = false
    }
}
