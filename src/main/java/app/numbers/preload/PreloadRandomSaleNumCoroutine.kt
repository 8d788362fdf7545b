/*
 * Fetches one page of sale numbers, then on the main thread replaces NumbersAgent.cachedNumbers
 * and, if a caller is still waiting, delivers up to six numbers or a failure marker.
 */
package app.numbers.preload

import app.server.api.ServerApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun preloadRandomSaleNumCoroutine() {
    val list = ServerApi.querySaleNumberListDefault(1)
    // Main-thread work keeps cache and LiveData changes on the thread preloadRandomSaleNumList
    // uses and permits setting value directly.
    withContext(Dispatchers.Main.immediate) {
        if (list?.isSuccessful == true) {
            NumbersAgent.lastPullTime = System.currentTimeMillis()
            NumbersAgent.cachedNumbers.run {
                clear()
                addAll(list.recycleNumberList.orEmpty())
                addAll(list.providerNumberList.orEmpty())

                if (NumbersAgent.saleNumberLiveData != null && NumbersAgent.notifyEnabled) {
                    if (isNotEmpty()) {
                        val numbers = NumbersAgent.selectNumbers(this, false)
                        removeAll(numbers)
                        NumbersAgent.saleNumberLiveData?.value = Pair(1, numbers)
                    } else {
                        NumbersAgent.saleNumberLiveData?.value = Pair(1, emptyList())
                    }
                }
            }
        } else if (NumbersAgent.notifyEnabled) {
            // A null list signals failure, while an empty list means success with no numbers.
            NumbersAgent.saleNumberLiveData?.value = Pair(1, null)
        }
        // Both resets run on every outcome, so the next preload can start a new refill.
        NumbersAgent.pulling = false
        NumbersAgent.saleNumberLiveData = null
    }
}
