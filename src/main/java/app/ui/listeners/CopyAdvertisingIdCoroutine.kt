/*
 * Looks up the advertising identifier on the IO dispatcher through a nested fetcher, then places
 * it on the activity's clipboard and confirms with a toast. The fetcher turns any failure into
 * null, so a failed lookup still ends in an empty clip and the same toast.
 */
package app.ui.listeners

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import app.context.AppContextProvider
import com.synerix.talk.now.android.ui.DeveloperActivity
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Copies the advertising ID to the clipboard.
 */
class CopyAdvertisingIdCoroutine(
    private val activity: DeveloperActivity
) {
    class AdvertisingIdFetcher {
        suspend fun fetch(): String? {
            return try {
                AdvertisingIdClient.getAdvertisingIdInfo(AppContextProvider.get()).id
            } catch (_: Throwable) {
                null
            }
        }
    }

    suspend fun copy() {
        // getAdvertisingIdInfo blocks and may not run on the main thread; the clipboard and toast
        // steps after it resume on the caller's dispatcher.
        val id = withContext(Dispatchers.IO) {
            AdvertisingIdFetcher().fetch()
        } ?: ""

        val cm = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("advertisingId", id)
        cm.setPrimaryClip(clip)

        Toast.makeText(activity, "Advertising ID copied!", Toast.LENGTH_SHORT).show()
    }
}
