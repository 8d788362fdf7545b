/*
 * Loads, holds and shows one Google Mobile Ads rewarded ad for a single ad unit, and reports each
 * stage as an analytics event. load() goes through loadAd(), which either starts AdmobInitializer
 * or calls preloadAd(); preloadAd() issues RewardedAd.load with loadCallback, and onAdLoaded
 * stores the ad in currentAd and notifies adListener. show() attaches showCallback and hands the
 * reward to the caller; dismissal clears currentAd and preloads the next ad. isLoading and
 * currentAd together decide whether a new request may start.
 */
package app.ads2

import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import app.logging.Logger2
import ads.AdEventLogger
import ads.BundleParser
import analytics.Analytics
import com.google.firebase.auth.FirebaseAuth
import app.prefs.AppPrefs
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.OnUserEarnedRewardListener
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import java.util.UUID
import router.ActivityRouter

class AdmobRewardAd(context: Context, adUnitId: String) : AdWrapper() {

    /**
     * Set true in preloadAd just before RewardedAd.load and cleared in both load callbacks; while
     * true, preloadAd starts no second request.
     */
    var isLoading = false
    /**
     * Non-null means an ad is ready to show; it is cleared after dismissal or a failed show so a
     * used ad is never shown twice.
     */
    var currentAd: RewardedAd? = null
    /**
     * A non-null name is copied into extras so later events carry it; setting null leaves the
     * previous placement in extras.
     */
    override var placement: String? = null
        set(placementName) {
            field = placementName
            placementName?.let { extras.putString("placement", it) }
        }
    /**
     * Keeps the application context rather than the one passed in, so this long-lived wrapper does
     * not hold on to an Activity.
     */
    val context = context.applicationContext
    val unitId: String = adUnitId
    /**
     * Shared by the load, load-success, impression and close events; it holds unit_id from init
     * and placement from the setter. Failure events build their own bundle with unit_id and
     * errorCode instead.
     */
    val extras = Bundle()

    val loadCallback = object : RewardedAdLoadCallback() {
        override fun onAdLoaded(rewardedAd: RewardedAd) {
            super.onAdLoaded(rewardedAd)
            val logable = ActivityRouter.isLoggable(5)
            if (logable) {
                Logger2.logWithUnit(("onRewardedAdLoaded " + placement + " "), unitId, "AdmobRewardAd")
            }
            // Server-side verification data: the signed-in user's id and a per-device string
            val ssvOptions = ServerSideVerificationOptions.Builder().apply {
                setUserId(FirebaseAuth.getInstance().currentUser?.uid ?: "")
                val uniqueDeviceId = AppPrefs.getString("unique_device_id", "") ?: ""
                // A blank stored id is replaced by a random UUID for this load only; nothing is
                // written back here, so each such load sends different custom data.
                val finalDeviceId = if (uniqueDeviceId.isBlank()) UUID.randomUUID().toString() else uniqueDeviceId
                // For example, a stored id "abc" gives custom data "ad_abc_Production".
                setCustomData("ad_${finalDeviceId}_Production")
            }
            rewardedAd.setServerSideVerificationOptions(ssvOptions.build())
            isLoading = false
            currentAd = rewardedAd
            rewardedAd.setOnPaidEventListener(ExchangeResultCallback(this@AdmobRewardAd))
            if (this@AdmobRewardAd.context != null) {
                if (logable) {
                    BundleParser.log(extras, "event=ad_load_success_c, bundle=", "EventAgent")
                }
                if (AdEventLogger.analytics != null) {
                    Analytics.logEvent(extras, "ad_load_success_c")
                }
            }
            // Runs after currentAd is set, so a listener that checks isReady() or calls show()
            // sees the ad as available.
            adListener?.onAdLoaded(this@AdmobRewardAd)
        }

        override fun onAdFailedToLoad(rewardedAdError: LoadAdError) {
            super.onAdFailedToLoad(rewardedAdError)
            val logable = ActivityRouter.isLoggable(5)
            if (logable) {
                val sb = StringBuilder("onRewardedAdFailedToLoad, ").apply {
                    append(rewardedAdError).append(" ").append(placement).append(" ")
                }
                Logger2.logWithUnit(sb, unitId, "AdmobRewardAd")
            }
            // Cleared before the listener is released so a later preloadAd can retry; no retry is
            // started here.
            isLoading = false
            Bundle().apply {
                putString("unit_id", unitId)
                putInt("errorCode", rewardedAdError.code)
                if (this@AdmobRewardAd.context != null) {
                    if (logable) {
                        BundleParser.log(this, "event=ad_load_fail_c, bundle=", "EventAgent")
                    }
                    if (AdEventLogger.analytics != null) {
                        Analytics.logEvent(this, "ad_load_fail_c")
                    }
                }
                adListener?.release()
            }
        }
    }

    val showCallback = object : FullScreenContentCallback() {
        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            // Dropping the ad means the next show() returns false and starts a fresh load; unlike
            // dismissal, no preload is started here.
            currentAd = null
            Bundle().apply {
                putString("unit_id", unitId)
                putInt("errorCode", adError.code)
                if (this@AdmobRewardAd.context != null) {
                    if (ActivityRouter.isLoggable(5)) {
                        BundleParser.log(this, "event=ad_failed_to_show, bundle=", "EventAgent")
                    }
                    if (AdEventLogger.analytics != null) {
                        Analytics.logEvent(this, "ad_failed_to_show")
                    }
                }
            }
        }

        override fun onAdDismissedFullScreenContent() {
            val logable = ActivityRouter.isLoggable(5)
            if (logable) {
                Logger2.logWithUnit(("onRewardedAdClosed " + placement + " "), unitId, "AdmobRewardAd")
            }
            if (this@AdmobRewardAd.context != null) {
                if (logable) {
                    BundleParser.log(extras, "event=ad_close_c, bundle=", "EventAgent")
                }
                if (AdEventLogger.analytics != null) {
                    Analytics.logEvent(extras, "ad_close_c")
                }
            }
            // Must be cleared before preloadAd(); otherwise preloadAd sees isReady() as true, logs
            // "loaded but not used" and skips loading the next ad.
            currentAd = null
            adListener?.reset()
            preloadAd()
        }

        override fun onAdImpression() {
            if (this@AdmobRewardAd.context != null) {
                if (ActivityRouter.isLoggable(5)) {
                    BundleParser.log(extras, "event=ad_impression_c, bundle=", "EventAgent")
                }
                if (AdEventLogger.analytics != null) {
                    Analytics.logEvent(extras, "ad_impression_c")
                }
            }
        }

        override fun onAdShowedFullScreenContent() {
            if (ActivityRouter.isLoggable(5)) {
                Logger2.logWithUnit(("onRewardedAdOpened " + placement + " "), unitId, "AdmobRewardAd")
            }
        }
    }

    init {
        extras.putString("unit_id", adUnitId)
    }

    override fun isLoaded(): Boolean = isReady()

    override fun load() = loadAd()

    fun isReady(): Boolean {
        return currentAd != null
    }

    override val adType: Int = 2

    fun loadAd() {
        // On the first call only initialization starts, with an IapClickHandler wrapping this ad;
        // preloadAd is not called on this path.
        if (!AdmobInitializer.isInitialized) {
            AdmobInitializer.initialize(context, IapClickHandler(this, 0))
        } else {
            preloadAd()
        }
    }

    override fun show(activity: Activity, onComplete: () -> Unit): Boolean {
        // onComplete runs only when the user earns the reward, not when the ad is merely closed.
        val callbackWrapper = OnUserEarnedRewardListener { onComplete() }
        val ad = currentAd
        val currentUnitId = unitId
        return if (ad != null) {
            // The content callback is set before show() so impression, dismissal and failure
            // events reach showCallback.
            ad.setFullScreenContentCallback(showCallback)
            ad.show(activity, callbackWrapper)
            AdEventLogger.logAdAboutToShow(activity, currentUnitId, 0, true)
            true
        } else {
            // With no ad ready, a load is started for next time and the caller gets false at once.
            preloadAd()
            AdEventLogger.logAdAboutToShow(activity, currentUnitId, 2, false)
            false
        }
    }

    /**
     * Starts a request only when none is in flight and no loaded ad is waiting; in the other two
     * cases it just logs a warning. The ad_load_c event is logged after the request is issued.
     */
    fun preloadAd() {
        val logable = ActivityRouter.isLoggable(5)
        if (isLoading) {
            if (logable) {
                Log.w("AdmobRewardAd", "is loadingAd $placement $unitId")
            }
        } else if (isReady()) {
            if (logable) {
                Log.w("AdmobRewardAd", "loaded but not used $placement $unitId")
            }
        } else {
            if (logable) {
                Log.w("AdmobRewardAd", "preload $placement $unitId")
            }
            isLoading = true
            RewardedAd.load(context, unitId, AdRequest.Builder().build(), loadCallback)
            if (context != null) {
                if (logable) {
                    BundleParser.log(extras, "event=ad_load_c, bundle=", "EventAgent")
                }
                if (AdEventLogger.analytics != null) {
                    Analytics.logEvent(extras, "ad_load_c")
                }
            }
        }
    }
}
