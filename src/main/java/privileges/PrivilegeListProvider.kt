/*
 * Supplies a launch offer pager's benefit rows, building a fresh list of three checkmarked rows on
 * each call.
 */
package privileges

import com.synerix.talk.now.android.R
import iap.EventParcel

/**
 * Builds the benefit rows of a launch offer screen's pager.
 */
class PrivilegeListProvider(private val kind: Int) : () -> List<EventParcel> {
    /**
     * Every kind falls to else, so all kinds get the same rows.
     */
    override fun invoke(): List<EventParcel> = when (kind) {
        else -> listOf(
            EventParcel(R.string.iap_benefits_get_loved, R.drawable.ic_checkmark),
            EventParcel(R.string.iap_benefits_get_loved_2, R.drawable.ic_checkmark),
            EventParcel(R.string.iap_benefits_get_loved_3, R.drawable.ic_checkmark),
        )
    }
}
