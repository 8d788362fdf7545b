package app.ads

import android.app.Activity

object AdManager {

    /** Shows a loaded app-open or interstitial ad, if there is one. */
    fun showAd(activity: Activity) {
        AdShow(activity, listOf("splash"), listOf(0, 5)).show()?.show(activity)
    }
}
