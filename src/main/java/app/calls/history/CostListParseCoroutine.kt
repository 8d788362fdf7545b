/*
 * Reads the credit region cost JSON from remote config and appends the parsed entries to the
 * dialer fragment's list. An empty value or malformed JSON leaves the list unchanged.
 */
package app.calls.history

import app.remoteconfig.RemoteConfigReader
import com.synerix.android.base.remote.model.CreditRegionCost
import com.google.gson.Gson

class CostListParseCoroutine(private val fragment: DialerFragment) {
    fun parseCostList() {
        val costList = RemoteConfigReader.getString("tr_credit_region_cost")
        if (costList.isEmpty()) {
            return
        }
        runCatching {
            // Entries are appended, so a second call adds them again.
            fragment.creditRegionCosts.addAll(Gson().fromJson(costList, Array<CreditRegionCost>::class.java).toList())
        }
    }
}
