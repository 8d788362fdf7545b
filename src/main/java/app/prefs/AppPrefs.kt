/*
 * Wraps one private SharedPreferences file named "main" behind typed getters and setters that
 * callers address by key. Reads pass straight through with fixed defaults: 0 for numbers, and null
 * for strings unless a default is given. Every write goes through the KTX edit block, which
 * applies asynchronously. A device id is built once, hashed and cached under "unique_device_id",
 * and later calls return the cached value. Per-number keys are built either from a normalised form
 * of the number or from the raw string.
 */
package app.prefs

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import app.format.FormatUtils
import app.context.AppContextProvider
import app.measurement2.HashUtils
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.UUID

object AppPrefs {
    /**
     * The lazy delegate opens the file on first access, so AppContextProvider.context must already
     * be set before any read or write here.
     */
    val prefs by lazy { AppContextProvider.context.getSharedPreferences("main", Context.MODE_PRIVATE) }

    fun getBoolean(key: String, defValue: Boolean): Boolean {
        return prefs.getBoolean(key, defValue)
    }

    fun getBoolean2(key: String, defValue: Boolean) = getBoolean(key, defValue)

    @JvmName("mainPrefs")
    fun getPrefs(): SharedPreferences = prefs

    /**
     * A missing key reads as 0, so callers cannot tell an unset value from a stored zero; getLong
     * behaves the same way.
     */
    fun getInt(key: String): Int {
        return prefs.getInt(key, 0)
    }

    fun getLong(key: String): Long {
        return prefs.getLong(key, 0)
    }

    fun getLong2(key: String) = getLong(key)

    fun getString(key: String, defValue: String?): String? {
        return prefs.getString(key, defValue)
    }

    fun getString(key: String): String? {
        return getString(key, null)
    }

    /**
     * Returns the object itself, so code asking for an instance gets the same singleton.
     */
    val instance get() = this

    fun getCountryCode() = AppContextProvider.countryCode()

    fun getBillingCountryCode(): String {
        // An absent billing country reads as an empty string rather than null.
        return getString("billing_country_code") ?: ""
    }

    fun getNumProvider(num: String): String? {
        // The key uses the output of FormatUtils.extractDigits rather than the raw string, unlike
        // saveJwt, which uses num as given.
        return getString("num_provider_${FormatUtils.extractDigits(num)}")
    }

    @SuppressLint("MissingPermission")
    @JvmStatic
    fun getUniqueDeviceId(): String {
        // A missing or blank stored id triggers generation; once a non-blank hash is stored, later
        // calls skip the lookups entirely.
        var id = getString("unique_device_id", "") ?: ""
        if (id.isBlank()) {
            // Advertising id first, then the Firebase instance id, then a random UUID
            var deviceId: String? = runCatching {
                // Any exception here, including the one thrown when this is called on the main
                // thread, becomes null and moves on to the next source.
                AdvertisingIdClient.getAdvertisingIdInfo(AppContextProvider.context).id
            }.getOrNull()
            if (deviceId.isNullOrBlank() || deviceId == "00000000-0000-0000-0000-000000000000") {
                deviceId = runCatching {
                    FirebaseAnalytics.getInstance(AppContextProvider.context).firebaseInstanceId
                }.getOrNull()
            }
            if (deviceId.isNullOrBlank()) {
                deviceId = UUID.randomUUID().toString()
            }
            // The chosen id is joined with the package name before hashing, so the raw source id
            // is never stored; the write happens only on this generation path.
            id = HashUtils.run { (deviceId + AppContextProvider.context.packageName).md5() }.also {
                putString("unique_device_id", it)
            }
        }
        return id
    }

    fun putBoolean(key: String, value: Boolean) {
        prefs.edit {
            putBoolean(key, value)
        }
    }

    /**
     * The argument order is value then key, unlike putBoolean and putString.
     */
    fun putInt(value: Int, key: String?) {
        prefs.edit {
            putInt(key, value)
        }
    }

    fun putLong(value: Long, key: String) {
        prefs.edit {
            putLong(key, value)
        }
    }

    fun putString(key: String, value: String?) {
        prefs.edit {
            putString(key, value)
        }
    }

    fun remove(key: String) {
        prefs.edit {
            remove(key)
        }
    }

    /**
     * A null num becomes the text "null" in both keys; the token and its wall-clock timestamp go
     * through two separate edit blocks.
     */
    fun saveJwt(num: String?, jwt: String) {
        putString("num_jwt_${num}", jwt)
        putLong(System.currentTimeMillis(), "num_jwt_timestamp_$num")
    }
}
