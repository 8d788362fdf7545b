/*
 * Fetches sale numbers for one region and merges the recycled list and the provider list, with
 * null lists counting as empty. It caches the merged list in the activity by region code and
 * publishes regionCode paired with the NumbersAgent selection. A null or failed response publishes
 * regionCode paired with null.
 */
package app.number

import app.numbers.preload.NumbersAgent
import app.server.api.ServerApi
import com.synerix.android.features.server.resp.SaleNumberBean
import com.synerix.talk.now.android.ui.number.SimpleNewNumberActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadSaleNumbers(
    regionCode: Int,
    activity: SimpleNewNumberActivity
) {
        // The request runs on the caller's dispatcher; only the handling below switches to the
        // main thread.
        val response = ServerApi.querySaleNumberListDefault(regionCode)
        withContext(Dispatchers.Main.immediate) {
            if (response != null && response.isSuccessful) {
                val list1 = response.recycleNumberList ?: emptyList()
                val list2 = response.providerNumberList ?: emptyList()
                val list = mutableListOf<SaleNumberBean>()
                list.addAll(list1)
                list.addAll(list2)
                activity.saleNumberMap[regionCode] = list
                if (activity.isActive) {
                    val displayList = NumbersAgent.selectNumbers(list, false)
                    // The list was stored in saleNumberMap by reference, so removing the shown
                    // numbers leaves only the not-yet-shown numbers in the cache.
                    list.removeAll(displayList)
                    activity.saleNumberResult.value = regionCode to displayList
                }
            } else {
                if (activity.isActive) {
                    activity.saleNumberResult.value = regionCode to null
                }
            }
        }
}
