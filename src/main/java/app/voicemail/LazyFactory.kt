/*
 * Builds one of three objects chosen by type. Type 0 gives the voicemails directory under the
 * app's files directory, creating it if absent, and type 1 gives a new ModalDialogFragment. Any
 * other type initializes IAP and then returns its preferences store.
 */
package app.voicemail

import android.content.SharedPreferences
import com.tencent.mmkv.MMKV
import app.context.AppContextProvider
import iap.IapInitializer
import java.io.File
import app.ui.listeners.ModalDialogFragment

public class LazyFactory(@JvmField public val type: Int) : () -> Any {
   public override operator fun invoke(): Any {
      return when (type) {
         0 -> {
            val file = File(AppContextProvider.context.filesDir.absolutePath + "/voicemails")
            // The result of mkdirs is ignored, so the File is returned even if creation fails.
            if (!file.exists()) {
               file.mkdirs()
            }
            file
         }
         1 -> ModalDialogFragment()
         else -> {
            IapInitializer.ensureInitialized()
            // Fall back to plain shared preferences when MMKV is unavailable.
            val preferences: SharedPreferences = try {
               // The MMKV instance is typed as SharedPreferences, so both branches give callers
               // the same interface; mode 0 is private mode.
               MMKV.mmkvWithID("iap.prefs")
            } catch (e: Throwable) {
               AppContextProvider.context.getSharedPreferences("iap.prefs", 0)
            }
            preferences
         }
      }
   }
}
