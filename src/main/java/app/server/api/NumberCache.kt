/*
 * Keeps server responses about numbers as JSON files in a number_cache folder under the app's
 * files directory. Writers store the raw response text, and readers parse it with Gson into the
 * response types. Any read or parse failure deletes the file, so the next read misses instead of
 * failing again. The country-list and area-code readers can treat a file as stale by its
 * last-modified time. The active-numbers cache never expires.
 */
package app.server.api

import app.logging.Logger2
import app.context.AppContextProvider
import com.google.gson.Gson
import com.synerix.android.features.server.resp.RespActiveNumbers
import com.synerix.android.features.server.resp.RespNumberAreaCodeList
import com.synerix.android.features.server.resp.RespNumberCountryList
import java.io.File
import java.util.concurrent.TimeUnit

object NumberCache {

    private const val CACHE_FILE_MY_ACTIVE_NUMBERS = "my_active_numbers.json"
    private const val CACHE_FILE_NUMBER_COUNTRY_LIST = "number_country_list.json"
    private const val CACHE_FILE_NUMBER_AREA_CODES_PREFIX = "number_area_codes-"

    /**
     * Swallows every error and ignores the result of delete. Callers use it only to drop a cache
     * entry.
     */
    fun deleteQuietly(file: File) {
        try {
            if (file.exists()) {
                file.delete()
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * mkdirs runs only on first access. The lazy value is not recomputed if the folder is removed
     * later.
     */
    val cacheDirLazy = lazy {
        File(AppContextProvider.get().filesDir, "number_cache").apply {
            mkdirs()
        }
    }

    fun getCacheDir(): File {
        return cacheDirLazy.value
    }

    //////////////////////////////////// Active Numbers ////////////////////////////////////

    fun readActiveNumbers(): RespActiveNumbers? {
        val cacheFile = File(getCacheDir(), CACHE_FILE_MY_ACTIVE_NUMBERS)
        if (cacheFile.exists()) {
            try {
                val text = cacheFile.readText()
                return Gson().fromJson(text, RespActiveNumbers::class.java)
            } catch (e: Throwable) {
                Logger2.forest.error(e, "readActiveNumbersCache error")
                deleteQuietly(cacheFile)
            }
        }
        return null
    }

    fun writeActiveNumbers(content: String?) {
        val cacheFile = File(getCacheDir(), CACHE_FILE_MY_ACTIVE_NUMBERS)
        // Null or blank content clears the entry instead of writing an empty file.
        if (content.isNullOrBlank()) {
            deleteQuietly(cacheFile)
        } else {
            try {
                cacheFile.writeText(content)
            } catch (e: Throwable) {
                Logger2.forest.error(e, "writeMyActiveNumbersCache error")
                deleteQuietly(cacheFile)
            }
        }
    }

    //////////////////////////////////// Number Country Codes ////////////////////////////////////

    fun readNumberCountryList(maxAge: Int, unit: TimeUnit?): RespNumberCountryList? {
        val cacheFile = File(getCacheDir(), CACHE_FILE_NUMBER_COUNTRY_LIST)
        if (cacheFile.exists()) {
            // A maxAge of zero or less, or a null unit, turns expiry off. Example: with maxAge 2
            // and TimeUnit.HOURS, a file modified at T expires at T + 7,200,000 ms. After that,
            // null is returned, but the file stays in place.
            if (maxAge > 0 && unit != null) {
                val lastModified = cacheFile.lastModified()
                val nextExpireTime = lastModified + unit.toMillis(maxAge.toLong())
                if (System.currentTimeMillis() > nextExpireTime) {
                    return null
                }
            }
            return try {
                val text = cacheFile.readText()
                Gson().fromJson(text, RespNumberCountryList::class.java)
            } catch (e: Throwable) {
                Logger2.forest.error(e, "getNumberCountryCache error")
                deleteQuietly(cacheFile)
                null
            }
        }
        return null
    }

    //////////////////////////////////// Number Area Codes ////////////////////////////////////

    fun readNumberAreaCodes(
        countryCode: String, areaCode: String?, maxAge: Int, unit: TimeUnit?,
    ): RespNumberAreaCodeList? {
        // The file name is built from the country and an optional area code. "US" with "212" gives
        // number_area_codes-US-212.json, and a null or blank area code gives
        // number_area_codes-US.json. writeNumberAreaCodes builds the same name, so the two must
        // stay in step.
        val cacheFileName = buildString {
            append(CACHE_FILE_NUMBER_AREA_CODES_PREFIX)
            append(countryCode)
            if (!areaCode.isNullOrBlank()) {
                append("-")
                append(areaCode)
            }
            append(".json")
        }
        val cacheFile = File(getCacheDir(), cacheFileName)
        if (cacheFile.exists()) {
            // The same expiry rule as the country list applies here.
            if (maxAge > 0 && unit != null) {
                val lastModified = cacheFile.lastModified()
                val nextExpireTime = lastModified + unit.toMillis(maxAge.toLong())
                if (System.currentTimeMillis() > nextExpireTime) {
                    return null
                }
            }
            return try {
                val text = cacheFile.readText()
                Gson().fromJson(text, RespNumberAreaCodeList::class.java)
            } catch (e: Throwable) {
                Logger2.forest.error(e, "getNumberAreaCodesCache error")
                deleteQuietly(cacheFile)
                null
            }
        }
        return null
    }

    fun writeNumberAreaCodes(countryCode: String, areaCode: String?, content: String) {
        val cacheFileName = buildString {
            append(CACHE_FILE_NUMBER_AREA_CODES_PREFIX)
            append(countryCode)
            if (!areaCode.isNullOrBlank()) {
                append("-")
                append(areaCode)
            }
            append(".json")
        }
        val cacheFile = File(getCacheDir(), cacheFileName)
        // Blank content removes the entry for this country and area code.
        if (content.isBlank()) {
            deleteQuietly(cacheFile)
        } else {
            try {
                cacheFile.writeText(content)
            } catch (e: Throwable) {
                Logger2.forest.error(e, "writeNumberAreaCodesCache error")
                deleteQuietly(cacheFile)
            }
        }
    }
}
