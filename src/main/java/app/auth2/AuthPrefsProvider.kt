package app.auth2

import android.content.SharedPreferences
import app.context.AppContextProvider
import com.tencent.mmkv.MMKV

class AuthPrefsProvider : () -> SharedPreferences {

    // Prefers MMKV storage and falls back to plain SharedPreferences when it fails
    override fun invoke(): SharedPreferences {
        // MMKV cannot load where its native library is missing; the fallback below covers that.
        runCatching { MMKV.initialize(AppContextProvider.context) }
        return try {
            MMKV.mmkvWithID("auth.prefs")
        } catch (e: Throwable) {
            // Mode 0 is MODE_PRIVATE. Both paths use the same "auth.prefs" name.
            AppContextProvider.appContext().getSharedPreferences("auth.prefs", 0)!!
        }
    }

}
