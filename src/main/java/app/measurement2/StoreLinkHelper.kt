/*
 * Opens the app's store page, pinning the intent to the Play Store package when that package is
 * present and falling back to any handler that can view the link.
 */
package app.measurement2

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import app.context.AppContextProvider

class StoreLinkHelper {
    companion object {
        /**
         * getApplicationInfo throws when the package is unknown, so any exception turns into
         * false.
         */
        fun isPlayStoreInstalled(): Boolean = runCatching {
            AppContextProvider.context.packageManager
                .getApplicationInfo("com.android.vending", PackageManager.MATCH_UNINSTALLED_PACKAGES)
            return@runCatching true
        }.getOrDefault(false)

        fun openStorePage(context: Context?) {
            val url =
                "https://play.google.com/store/apps/details?id=" + "com.example.app"
            // A null context makes the call do nothing.
            context ?: return
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                if (isPlayStoreInstalled()) {
                    intent.setPackage("com.android.vending")
                }
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                try {
                    // The retry has no package set, so any app that can view the link may handle
                    // it, and a second failure is only printed.
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e1: ActivityNotFoundException) {
                    e1.printStackTrace()
                }
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        }

    }
}
