/*
 * Click handler for one region-code item: it logs an analytics event, then emits a ChooseNumber
 * event carrying that region code through the fragment's viewModel.
 */
package app.number

import android.view.View
import app.history.RegionCode
import analytics.Analytics
import com.synerix.talk.now.android.ui.number.NumberAreaFragment
import com.synerix.talk.now.android.ui.number.NumberUiEvent

class AreaSelectClickListener(
    private val viewModel: NumberAreaFragment,
    private val areaItem: RegionCode
) : (View) -> Unit {
    override fun invoke(v: View) {
        Analytics.logEvent(null, "sn_3_number_us_area_select")
        viewModel.viewModel.sendNumberEvent(
            NumberUiEvent.ChooseNumber(areaItem)
        )
    }
}
