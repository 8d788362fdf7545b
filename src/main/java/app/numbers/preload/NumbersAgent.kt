/*
 * Keeps process-wide caches of number countries, per-country area codes and sale numbers, fetching
 * each from ServerApi on IO coroutines and publishing through LiveData. pullNumberCountryList must
 * run first: it creates the area-code LiveData and loading flag for each country code, then starts
 * the area-code load for the US entry. pullNumberAreaCodeList hands back a country's LiveData and
 * fetches only when it is empty and idle. preloadRandomSaleNumList serves up to six cached sale
 * numbers at once and starts a refill when the cache is stale or small.
 */
package app.numbers.preload

import androidx.lifecycle.MutableLiveData
import app.auth.AuthProvider
import app.history.CountryRegion
import app.history.RegionCode
import app.server.api.ServerApi
import com.synerix.android.features.server.resp.SaleNumberBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

object NumbersAgent {
    /**
     * Set while the country request runs, so repeated calls start at most one fetch; it is cleared
     * before the list is posted.
     */
    @Volatile
    var preloading = false
    /**
     * True while a sale-number refill is in flight; preloadRandomSaleNumCoroutine resets it on the
     * main thread.
     */
    var pulling = false
    /**
     * Whether the refill result should still be delivered; it is cleared once a caller has been
     * served straight from the cache.
     */
    var notifyEnabled = false
    /**
     * Time of the last successful refill; another refill is allowed three minutes after it.
     */
    var lastPullTime: Long = 0L
    val countryListLiveData = MutableLiveData<List<CountryRegion>>()
    val countryList get() = countryListLiveData
    /**
     * Keyed by country code; entries exist only for countries from the country list, so any other
     * code makes pullNumberAreaCodeList return null.
     */
    val areaCodeLiveDataMap = LinkedHashMap<String, MutableLiveData<List<RegionCode>>>()
    val areaCodeLoadingMap = LinkedHashMap<String, AtomicBoolean>()
    /**
     * Filled by the refill with recycle numbers first, then provider numbers; callers take up to
     * six at a time.
     */
    val cachedNumbers = ArrayList<SaleNumberBean>()
    /**
     * Receiver for the next refill result; it is set to null after every refill.
     */
    var saleNumberLiveData: MutableLiveData<Pair<Int, List<SaleNumberBean>?>>? = null

    fun pullAreaCodeList(country: CountryRegion?) = pullNumberAreaCodeList(country)

    fun pullNumberCountryList() {
        val countryList = countryListLiveData.value
        if (countryList.isNullOrEmpty() && !preloading) {
            preloading = true
            MainScope().launch(Dispatchers.IO) {
                val countryList = ArrayList<CountryRegion>()
                val respNumberCountryList = ServerApi.queryNumberCountryList()
                respNumberCountryList?.list?.forEach { countryItem ->
                    if (countryItem.isValid) {
                        countryList.add(
                            CountryRegion(
                                countryItem.country!!,
                                countryItem.code!!,
                                countryItem.prefix,
                                countryItem.feature!!,
                                respNumberCountryList.provider
                            )
                            .also {
                                areaCodeLiveDataMap.put(countryItem.code!!, MutableLiveData())
                                areaCodeLoadingMap.put(countryItem.code!!, AtomicBoolean(false))
                            })
                    }
                }
                // If no country has code US, null is passed and no area-code load starts.
                val defaultCountry = countryList.find { it.countryCode == "US" }
                preloading = false
                countryListLiveData.postValue(countryList)
                pullNumberAreaCodeList(defaultCountry)
            }
        }
    }

    fun pullNumberAreaCodeList(country: CountryRegion?): MutableLiveData<List<RegionCode>>? {
        if (country == null) {
            return null
        }
        return areaCodeLiveDataMap.get(country.countryCode)?.let { liveEvent ->
            val areaCodeList = liveEvent.getValue()
            // The existing LiveData is returned without a request when it already holds data or a
            // load for that code is running.
            if (!areaCodeList.isNullOrEmpty() || areaCodeLoadingMap[country.countryCode]?.get() == true) {
                return@let liveEvent
            }

            areaCodeLoadingMap[country.countryCode]?.set(true)
            MainScope().launch(Dispatchers.IO) {
                val areaCodeList = ArrayList<RegionCode>()
                val respNumberAreaCodeList = ServerApi.queryNumberAreaCodeList(country.countryCode, "")
                respNumberAreaCodeList?.list?.forEach { codeItem ->
                    if (!codeItem.state.isNullOrBlank()) {
                        areaCodeList.add(
                            RegionCode(
                                country.prefix, country.country, country.countryCode,
                                codeItem.prefix, codeItem.state ?: "", country.provider
                            )
                        )
                    }
                }
                areaCodeLoadingMap.get(country.countryCode)?.set(false)
                liveEvent.postValue(areaCodeList)
            }
            liveEvent
        }
    }

    fun preloadRandomSaleNumList(liveEvent: MutableLiveData<Pair<Int, List<SaleNumberBean>?>>? = null): Boolean {
        if (AuthProvider.getAuth().currentUser == null) {
            return false
        }
        notifyEnabled = true
        // With cached numbers and a caller LiveData, up to six numbers are delivered synchronously
        // and removed, and notifyEnabled is cleared so the refill won't deliver again. The result
        // false then tells the caller its data is already set.
        val isNeedRequest = cachedNumbers.run {
            if (this.isNotEmpty() && liveEvent != null) {
                val numbers = selectNumbers(this, false)
                this.removeAll(numbers)
                // Setting value directly means this path must run on the main thread.
                liveEvent.value = Pair(1, numbers)
                notifyEnabled = false
                false
            } else {
                true
            }
        }

        // Example: a cache of 5 numbers, or a last pull 3 minutes ago, triggers a refill; 10
        // numbers pulled one minute ago returns false with no request.
        if (System.currentTimeMillis() - lastPullTime >= TimeUnit.MINUTES.toMillis(3L) || cachedNumbers.size <= 6) {
            liveEvent?.also {
                saleNumberLiveData = it
            }

            // A refill already running will deliver to the LiveData just registered.
            if (pulling) {
                return isNeedRequest
            }

            pulling = true
            MainScope().launch(Dispatchers.IO) {
                preloadRandomSaleNumCoroutine()
            }
            return isNeedRequest
        } else {
            return false
        }
    }

    /**
     * When all is false, keeps the recycle-source entries among the first six, falling back to the
     * first six if there are none. For example, sources recycle, provider, recycle give two items.
     */
    fun selectNumbers(rawNumberList: List<SaleNumberBean>, all: Boolean): ArrayList<SaleNumberBean> {
        val numbers = ArrayList<SaleNumberBean>()
        if (all) {
            return ArrayList(rawNumberList.take(6))
        } else {
            for (index in 0 until minOf(6, rawNumberList.size)) {
                if (rawNumberList.get(index).source == "recycle") {
                    numbers.add(rawNumberList.get(index))
                }
            }
        }
        if (numbers.isEmpty()) {
            numbers.addAll(rawNumberList.take(6))
        }
        return numbers
    }
}
