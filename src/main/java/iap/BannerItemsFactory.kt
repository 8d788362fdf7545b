package iap

import com.synerix.talk.now.android.R

/**
 * Builds the benefit rows of the final offer screen's carousel.
 */
class BannerItemsFactory : () -> List<EventParcel> {
    override fun invoke(): List<EventParcel> = listOf(
        EventParcel(R.string.iap_benefits_get_loved, R.drawable.ic_checkmark),
        EventParcel(R.string.iap_benefits_get_loved_2, R.drawable.ic_checkmark),
        EventParcel(R.string.iap_benefits_get_loved_3, R.drawable.ic_checkmark),
    )
}
