package app.calls.history

import androidx.lifecycle.lifecycleScope
import app.remoteconfig.RemoteConfigReader
import com.google.gson.Gson
import com.synerix.android.base.remote.model.CreditRegionCost
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The credit cost of a call between two regions, read from the remote config key
 * "tr_credit_region_cost" (a JSON array of CreditRegionCost).
 */
object InsightsAgent {
    class CostMap(val data: List<CreditRegionCost>)

    val costMapList = MutableStateFlow<List<CostMap>>(emptyList())

    init {
        val json = RemoteConfigReader.getString("tr_credit_region_cost")
        if (json.isNotEmpty()) {
            runCatching {
                costMapList.value = listOf(CostMap(Gson().fromJson(json, Array<CreditRegionCost>::class.java).toList()))
            }
        }
    }

    // A country lookup that waited for the costs runs again on the main thread.
    fun checkPendingCountryCostRequest(fragment: DialerFragment, pending: Boolean) {
        if (pending) {
            fragment.lifecycleScope.launch(Dispatchers.Main) { fragment.updateCountry() }
        }
    }
}
