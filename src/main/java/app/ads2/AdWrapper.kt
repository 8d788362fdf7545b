/*
 * Shared base for the ad wrappers in this package. It extends AdUnit and adds reportAdValue, which
 * turns a paid event's AdValue into readable fields and logs them under one tag, while subclasses
 * supply the adType code it reports.
 */
package app.ads2

import adunit.AdUnit
import android.util.Log
import com.google.android.gms.ads.AdValue
import app.logging.Logger2
import router.ActivityRouter
open class AdWrapper : AdUnit() {

    /**
     * Revenue arrives in micro units: valueMicros = 1_500_000 gives 1.5. The value is only logged, and only
     * when isLoggable(5).
     */
    fun reportAdValue(adValue: AdValue, adUnitId: String, adNetwork: String?) {
        val value = adValue.valueMicros.toFloat() / 1_000_000f
        val currencyCode = adValue.currencyCode
        val precisionType = when (adValue.precisionType) {
            1 -> "estimated"
            2 -> "publisher_provided"
            3 -> "precise"
            else -> "unknown"
        }

        // The local name shadows the adType property read on the right. BannerAdWrapper sets 4 and
        // FullScreenAdWrapper sets 0, and code 3 falls through to unknown.
        val adType = when (adType) {
            0 -> "interstitial_ad"
            1 -> "native_ad"
            2 -> "reward_ad"
            4 -> "banner_ad"
            5 -> "open_ad"
            else -> "unknown"
        }

        if (ActivityRouter.isLoggable(5)) {
            Log.w(
                TAG,
                "report adValue from $adType, value: $value, currency: $currencyCode, precisionType: $precisionType, adNetwork: $adNetwork, "
            )
        }
    }

    companion object {
        private const val TAG = "AdAdmob"
    }
}
