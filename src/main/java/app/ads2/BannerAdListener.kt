/*
 * Turns one BannerAdWrapper's ad view callbacks into three outputs: debug lines when
 * isLoggable(5), analytics events carrying the wrapper's extras when AdEventLogger.adListener is
 * set, and calls on the wrapper's own adListener. Load success and failure also write the
 * wrapper's loaded flag, which its isLoaded returns. Success notifies the listener, failure
 * releases it, closing resets it, and clicks and impressions only send events.
 */
package app.ads2

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

import ads.AdEventLogger
import ads.BundleParser
import analytics.Analytics
import android.os.Bundle
import app.logging.Logger2
import router.ActivityRouter
class BannerAdListener(val owner: BannerAdWrapper) : AdListener() {

    override fun onAdLoaded() {
        // Attached on every successful load, so each loaded ad's paid events go to AdLoadCallback
        // for this owner.
        owner.adView.setOnPaidEventListener(AdLoadCallback(owner))

        if (ActivityRouter.isLoggable(5)) {
            Logger2.logWithUnit(("onAdLoaded " + owner.placement + " "), owner.adUnitId, "AdmobBannerAd")
        }

        // host is declared non-null in BannerAdWrapper, so this branch runs on every callback that
        // reaches it.
        if (owner.host != null) {
            val bundle = owner.extras
            if (ActivityRouter.isLoggable(5)) {
                BundleParser.logBundle(bundle, "event=ad_load_success_c, bundle=", "EventAgent")
            }

            if (AdEventLogger.adListener != null) {
                Analytics.logEvent(bundle, "ad_load_success_c")
            }
        }

        // Set before the listener runs, so a listener that calls isLoaded on the owner already
        // sees true.
        owner.loaded = true
        owner.adListener?.onAdLoaded(owner)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)

        val errorCode = error.code
        if (ActivityRouter.isLoggable(5)) {
            Logger2.logWithUnit(
                ("onAdFailedToLoad.errorCode: " + errorCode + " " + owner.placement + " "),
                owner.adUnitId,
                "AdmobBannerAd"
            )
        }

        owner.loaded = false

        // A fresh bundle rather than extras, so the failure event carries unit_id and errorCode
        // but no placement.
        val bundle = Bundle().apply {
            putString("unit_id", owner.adUnitId)
            putInt("errorCode", errorCode)
        }

        if (owner.host != null) {
            if (ActivityRouter.isLoggable(5)) {
                BundleParser.logBundle(bundle, "event=ad_load_fail_c, bundle=", "EventAgent")
            }

            if (AdEventLogger.adListener != null) {
                Analytics.logEvent(bundle, "ad_load_fail_c")
            }
        }

        // On failure the listener is released rather than notified, and loaded stays false until a
        // later load succeeds.
        owner.adListener?.release()
    }

    override fun onAdOpened() {

        if (ActivityRouter.isLoggable(5)) {
            Logger2.logWithUnit(("onAdOpened " + owner.placement + " "), owner.adUnitId, "AdmobBannerAd")
        }

        owner.adListener?.let {
        }
    }

    override fun onAdClosed() {

        if (ActivityRouter.isLoggable(5)) {
            Logger2.logWithUnit(("onAdClosed " + owner.placement + " "), owner.adUnitId, "AdmobBannerAd")
        }

        if (owner.host != null) {
            val bundle = owner.extras
            if (ActivityRouter.isLoggable(5)) {
                BundleParser.logBundle(bundle, "event=ad_close_c, bundle=", "EventAgent")
            }

            if (AdEventLogger.adListener != null) {
                Analytics.logEvent(bundle, "ad_close_c")
            }
        }

        // Closing is the only shown callback that resets the listener.
        owner.adListener?.reset()
    }

    override fun onAdClicked() {

        if (ActivityRouter.isLoggable(5)) {
            Logger2.logWithUnit(("onAdClicked " + owner.placement + " "), owner.adUnitId, "AdmobBannerAd")
        }

        if (owner.host != null) {
            val bundle = owner.extras
            if (ActivityRouter.isLoggable(5)) {
                BundleParser.logBundle(bundle, "event=ad_click_c, bundle=", "EventAgent")
            }

            if (AdEventLogger.adListener != null) {
                Analytics.logEvent(bundle, "ad_click_c")
            }
        }

    }

    override fun onAdImpression() {

        if (ActivityRouter.isLoggable(5)) {
            Logger2.logWithUnit(("onAdImpression " + owner.placement + " "), owner.adUnitId, "AdmobBannerAd")
        }

        if (owner.host != null) {
            val bundle = owner.extras
            if (ActivityRouter.isLoggable(5)) {
                BundleParser.logBundle(bundle, "event=ad_impression_c, bundle=", "EventAgent")
            }

            if (AdEventLogger.adListener != null) {
                Analytics.logEvent(bundle, "ad_impression_c")
            }
        }
    }
}
