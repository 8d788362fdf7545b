/*
 * Loads, caches and shows one app open ad at a time. load() goes through initialize(), which
 * either starts the AdMob initializer with a callback that later calls fetchAd() or calls
 * fetchAd() directly. fetchAd() sends the request, and loadCallback stores the result. fetchAd(),
 * show() and the callback share the isLoading flag, the loaded ad and its load time, and these
 * stop duplicate requests. show() displays a fresh ad, or, when none is ready, logs why and starts
 * a new fetch.
 */
package app.ads2

import ads.AdEventLogger
import ads.BundleParser
import com.google.android.gms.ads.OnPaidEventListener
import analytics.Analytics
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.mediation.MediationExtrasReceiver
import java.util.Date
import app.logging.Logger2
import router.ActivityRouter

/** Loads and shows app open ads. */
class AppOpenAdManager(context: Context, val adUnitId: String) : AdWrapper() {

    @JvmField
    val context = context.applicationContext
    @JvmField
    var ad: AppOpenAd? = null

    /**
     * Each non-null placement is also copied into eventBundle, so later load-success events carry
     * it. Setting null leaves the old bundle value in place.
     */
    override var placement: String? = null
        set(placementName) {
            field = placementName
            placementName?.let { eventBundle.putString("placement", it) }
        }
    @JvmField
    var isShowing: Boolean = false

    private var isLoading: Boolean = false

    private val extras = HashMap<Class<out MediationExtrasReceiver>, Bundle>()
    private var loadTime: Long = 0

    private val loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
        override fun onAdLoaded(ad: AppOpenAd) {
            super.onAdLoaded(ad)

            if (ActivityRouter.isLoggable(3)) Log.d("AdmobOpenAd", "onAppOpenAdLoaded")

            this@AppOpenAdManager.ad = ad
            ad.onPaidEventListener = AdCallbackAdapter(this@AppOpenAdManager)
            // The load time starts the four-hour freshness window that isAdAvailable checks.
            loadTime = Date().time
            isLoading = false
            adListener?.onAdLoaded(this@AppOpenAdManager)
            if (context != null) {
                if (ActivityRouter.isLoggable(5)) {
                    BundleParser.logWarning(eventBundle, "event=ad_load_success_c, bundle=", "EventAgent")
                }
                if (AdEventLogger.adListener != null) {
                    Analytics.logEvent(
                        eventBundle,
                        "ad_load_success_c"
                    )
                }
            }
        }

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            super.onAdFailedToLoad(loadAdError)

            if (ActivityRouter.isLoggable(3)) Log.d("AdmobOpenAd", "onAppOpenAdFailedToLoad.loadAdError: $loadAdError")

            // Clearing isLoading lets the next fetchAd() or show() try again. The failure bundle
            // holds unit_id and errorCode but not the placement.
            isLoading = false
            adListener?.release()
            val bundle = Bundle()
            bundle.putString("unit_id", adUnitId)
            bundle.putInt("errorCode", loadAdError.code)
            if (context != null) {
                if (ActivityRouter.isLoggable(5)) {
                    BundleParser.logWarning(bundle, "event=ad_load_fail_c, bundle=", "EventAgent")
                }
                if (AdEventLogger.adListener != null) {
                    Analytics.logEvent(
                        bundle,
                        "ad_load_fail_c"
                    )
                }
            }
        }
    }
    @JvmField
    val eventBundle = Bundle()

    /**
     * This must stay below the eventBundle declaration, because Kotlin runs property initializers
     * and init blocks in declaration order.
     */
    init {
        eventBundle.putString("unit_id", adUnitId)
    }

    // A loaded ad is usable for four hours
    val isAdAvailable: Boolean
        get() = ad != null && Date().time - loadTime < 4 * 3600000L

    override val adType: Int
        get() = 5


    override fun isLoaded(): Boolean = isAdAvailable

    override fun load() = initialize()

    fun initialize() {
        if (!AdmobInitializer.isInitialized) {
            AdmobInitializer.initialize(context, UiActionLambda(this, 0))
        } else {
            fetchAd()
        }
    }

    override fun show(activity: Activity) {
        if (isShowing || !isAdAvailable) {
            // 1: still loading, 2: no ad, 4: ad expired, -1: not reported
            val reason =
                if (isLoading) 1 else if (ad == null) 2 else if (Date().time - loadTime >= 4 * 3600000L) 4 else -1
            // With no ad and no pending load, the reason is 2. When isShowing is true but a fresh
            // ad is held, every check fails and -1 skips logging.
            if (reason > 0) {
                AdEventLogger.logAdAboutToShow(
                    context,
                    adUnitId,
                    reason,
                    false
                )
            }
            // fetchAd() returns at once if a load is pending or a fresh ad exists, so this only
            // sends a request when nothing usable is held.
            fetchAd()
            return
        }
        if (ActivityRouter.isLoggable(3)) Log.d("AdmobOpenAd", "show open ad!")

        AdEventLogger.logAdAboutToShow(context, adUnitId, 0, true)
        // The callback is set before show(activity), so full-screen events of this showing reach
        // AdmobOpenAdCallback.
        val callback = AdmobOpenAdCallback(this)
        ad?.run {
            fullScreenContentCallback = callback
            show(activity)
        }
    }

    fun fetchAd() {
        // Already loading or holding a fresh ad, no need to fetch another.
        if (isLoading || isAdAvailable) {
            return
        }
        if (ActivityRouter.isLoggable(3)) Log.d("AdmobOpenAd", "fetching open ad...")
        // This is set before the asynchronous load, so repeated calls return early until a load
        // callback clears it.
        isLoading = true

        val builder = AdRequest.Builder()
        for ((key, value1) in extras) {
            builder.addNetworkExtrasBundle(key, value1)
        }

        if (ActivityRouter.isLoggable(3)) Log.d("AdmobOpenAd", "adUnitId: $adUnitId")

        AppOpenAd.load(
            context.applicationContext, adUnitId,
            builder.build(), loadCallback
        )
    }


}
