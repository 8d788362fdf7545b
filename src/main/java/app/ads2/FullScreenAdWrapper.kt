/*
 * Holds at most one interstitial ad per unit id and tracks whether it may be shown: loading blocks
 * overlapping requests, impressed marks an ad already seen, and loadTime ages it out after an
 * hour. requestAd starts a load through loadCallback, which stores the ad, attaches an
 * InterstitialPaidListener and notifies adListener. show gives the ad contentCallback and displays
 * it, or reports why it could not. Dismissal or a failed show drops the ad so the next requestAd
 * loads a new one, and every analytics event except load failure uses extras.
 */
package app.ads2

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import ads.AdEventLogger
import ads.BundleParser
import analytics.Analytics
import app.logging.Logger2
import revenue.InterstitialPaidListener
import router.ActivityRouter
class FullScreenAdWrapper(context: Context, val adUnitId: String) : AdWrapper() {

    /**
     * The application context is kept, so the wrapper does not hold on to an activity between
     * loads.
     */
    val context = context.applicationContext
    var ad: InterstitialAd? = null
    var impressed = false
    var loading = false
    var loadTime: Long = 0
    val extras = Bundle()

    override val adType: Int = 0

    init {
        extras.putString("unit_id", adUnitId)
    }

    override fun isLoaded(): Boolean {
        // Fresh means held, not yet impressed and under one hour old: loaded at t, it is true at
        // t+3,599,999 ms and false from t+3,600,000 ms.
        return ad != null && !impressed && System.currentTimeMillis() - loadTime < 3600000
    }

    override var placement: String? = null
        set(value) {
            field = value
            value?.let { extras.putString("placement", it) }
        }

    override fun resume() {

        if (ActivityRouter.isLoggable(5)) {
            Logger2.logWithUnit(("onResume " + placement + " "), adUnitId, TAG)
        }

    }

    override fun load() {
        if (AdmobInitializer.initialized) {
            requestAd()
        } else {
            // Until the SDK is ready, UiActionHandler kind 0 with this wrapper is handed to the
            // initializer, and that handler calls requestAd when invoked.
            AdmobInitializer.initialize(context, UiActionHandler(this, 0))
        }

    }

    val contentCallback = object : FullScreenContentCallback() {
        override fun onAdClicked() {
            adListener?.let {
            }
        }

        override fun onAdDismissedFullScreenContent() {
            // Dropping the ad makes isLoaded false, so the next requestAd loads again.
            ad = null

            if (ActivityRouter.isLoggable(5)) {
                Logger2.logWithUnit(("onAdClosed " + placement + " "), adUnitId, TAG)
            }

            val bundle = extras
            if (this@FullScreenAdWrapper.context != null) {
                if (ActivityRouter.isLoggable(5)) {
                    BundleParser.logBundle(bundle, "event=ad_close_c, bundle=", "EventAgent")
                }

                if (AdEventLogger.adListener != null) {
                    Analytics.logEvent(bundle, "ad_close_c")
                }
            }

            adListener?.reset()
        }

        override fun onAdFailedToShowFullScreenContent(error: AdError) {
            ad = null
            adListener?.reset()
        }

        override fun onAdImpression() {

            if (ActivityRouter.isLoggable(5)) {
                Logger2.logWithUnit(("onAdImpression " + placement + " "), adUnitId, TAG)
            }

            // From here isLoaded is false although ad is still held, so requestAd will replace
            // this ad.
            impressed = true

            val bundle = extras
            if (this@FullScreenAdWrapper.context != null) {
                if (ActivityRouter.isLoggable(5)) {
                    BundleParser.logBundle(bundle, "event=ad_impression_c, bundle=", "EventAgent")
                }

                if (AdEventLogger.adListener != null) {
                    Analytics.logEvent(bundle, "ad_impression_c")
                }
            }
        }

        override fun onAdShowedFullScreenContent() {

            if (ActivityRouter.isLoggable(5)) {
                Logger2.logWithUnit(("onAdOpened " + placement + " "), adUnitId, TAG)
            }

            adListener?.let {
            }
        }
    }

    val loadCallback = object : InterstitialAdLoadCallback() {

        override fun onAdLoaded(ad: InterstitialAd) {
            super.onAdLoaded(ad)
            // Cleared first, so requestAd can run again once this result is in.
            loading = false

            this@FullScreenAdWrapper.ad = ad

            ad.setOnPaidEventListener(InterstitialPaidListener(this@FullScreenAdWrapper))

            if (ActivityRouter.isLoggable(5)) {
                Logger2.logWithUnit(("onAdLoaded " + placement + " "), adUnitId, TAG)
            }

            if (this@FullScreenAdWrapper.context != null) {
                val bundle = extras
                if (ActivityRouter.isLoggable(5)) {
                    BundleParser.logBundle(bundle, "event=ad_load_success_c, bundle=", "EventAgent")
                }

                if (AdEventLogger.adListener != null) {
                    Analytics.logEvent(bundle, "ad_load_success_c")
                }
            }
            // Must come before the listener call, or an isLoaded check from the listener would
            // compare against the previous loadTime and could return false.
            loadTime = System.currentTimeMillis()
            adListener?.onAdLoaded(this@FullScreenAdWrapper)
        }

        override fun onAdFailedToLoad(error: LoadAdError) {
            super.onAdFailedToLoad(error)
            loading = false
            ad = null
            val errorCode = error.code

            if (ActivityRouter.isLoggable(5)) {
                Logger2.logWithUnit(
                    ("onAdFailedToLoad errorCode: " + errorCode + " " + placement + " "),
                    adUnitId,
                    TAG
                )
            }

            val bundle = Bundle().apply {
                putString("unit_id", adUnitId)
                putInt("errorCode", errorCode)
            }

            if (this@FullScreenAdWrapper.context != null) {
                if (ActivityRouter.isLoggable(5)) {
                    BundleParser.logBundle(bundle, "event=ad_load_fail_c, bundle=", "EventAgent")
                }

                if (AdEventLogger.adListener != null) {
                    Analytics.logEvent(bundle, "ad_load_fail_c")
                }
            }

            // The listener is released instead of notified, and with ad null isLoaded stays false.
            adListener?.release()
        }
    }

    override fun show(activity: Activity) {
        val ad = ad
        val adUnitId = adUnitId
        val context = context
        if (ad != null) {
            // Set before show, so dismissal, impression and show failure reach this wrapper.
            ad.setFullScreenContentCallback(contentCallback)
            ad.show(activity)

            AdEventLogger.logAdAboutToShow(context, adUnitId, 0, true)
            return
        } else {
            if (ActivityRouter.isLoggable(5)) {
                Log.w(TAG, "Interstitial Ad did not load $placement $adUnitId")
            }
        }
        // Without an ad, the code depends on the order of checks: a load in flight gives 1, then
        // not impressed and an hour past loadTime gives 4, else 2. A wrapper that never loaded has
        // loadTime 0, so with no load running it reports 4.
        if (loading) {
            AdEventLogger.logAdAboutToShow(context, adUnitId, 1, false)
            return
        }
        if (!impressed && System.currentTimeMillis() - loadTime >= 3600000) {
            AdEventLogger.logAdAboutToShow(context, adUnitId, 4, false)
            return
        }
        AdEventLogger.logAdAboutToShow(context, adUnitId, 2, false)
    }


    fun requestAd() {
        if (loading) {
            if (ActivityRouter.isLoggable(5)) {
                Log.w(TAG, "isLoading $placement $adUnitId")
            }

            return
        }

        if (isLoaded()) {
            if (ActivityRouter.isLoggable(5)) {
                Log.w(TAG, "isLoaded $placement $adUnitId")
            }

            return
        }

        if (ActivityRouter.isLoggable(5)) {
            Log.w(TAG, "loadingAd $placement $adUnitId")
        }

        // Reset before the load, so loading blocks duplicate calls until loadCallback clears it,
        // and a stale impressed flag cannot mark the new ad as seen.
        impressed = false
        loading = true
        ad = null

        InterstitialAd.load(
            context, adUnitId, AdRequest.Builder().build(), loadCallback
        )

        if (context != null) {
            val bundle = extras
            if (ActivityRouter.isLoggable(5)) {
                BundleParser.logBundle(bundle, "event=ad_load_c, bundle=", "EventAgent")
            }

            if (AdEventLogger.adListener != null) {
                Analytics.logEvent(bundle, "ad_load_c")
            }
        }
    }

    companion object {
        private const val TAG = "AdmobFullAd"
    }

}
