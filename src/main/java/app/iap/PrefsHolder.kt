package app.iap

import android.content.Context
import android.content.SharedPreferences
import app.context.AppContextProvider

/**
 * The purchase store: product records saved before a billing flow and the tokens the server
 * has already checked.
 */
object PrefsHolder {

    private val store by lazy {
        AppContextProvider.context.getSharedPreferences("iap.prefs", Context.MODE_PRIVATE)
    }

    fun value(): SharedPreferences = store

    fun getPreferences(): SharedPreferences = store

    fun preferences(): SharedPreferences = store

    val sharedPreferences: SharedPreferences
        get() = store

    fun putString(key: String, value: String?) {
        store.edit().putString(key, value).apply()
    }
}
