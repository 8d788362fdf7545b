/*
 * Owns one AdView for a host activity and configures it once: unit id, a given or width-derived
 * adaptive size, blocked child focus, and a BannerAdListener that writes back into this wrapper.
 * load waits for AdmobInitializer before requesting, show moves the single AdView into a
 * container, and pause, resume and destroy pass straight to the view. The extras bundle, seeded
 * with unit_id and later placement, is what the listener sends with its analytics events.
 */
package app.ads2

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.listeners.BaseActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import app.logging.Logger2
import router.ActivityRouter

class BannerAdWrapper(val host: BaseActivity, @JvmField val adUnitId: String?, adSize: AdSize?) : AdWrapper() {

    @JvmField
    val adView: AdView = AdView(host)
    val extras = Bundle()

    init {
        extras.putString("unit_id", adUnitId)

        adView.setAdUnitId(adUnitId)

        // Without a given size, the banner width is the screen width in dp: 1080 px at density 3.0
        // gives 360.
        val nAdSize = if (adSize != null) {
            adSize
        } else {
            val windowManager = host.windowManager
            val display = windowManager?.defaultDisplay
            val outMetrics = DisplayMetrics()
            display?.getMetrics(outMetrics)
            val widthPixels = outMetrics.widthPixels.toFloat()
            val density = outMetrics.density

            val adWidth = (widthPixels / density).toInt()

            // The adaptive height grows with the width, within 50 dp and 15 % of the screen
            // height, never above 90 dp: width 360 on a 640 dp screen gives (360, 56).
            AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(host, adWidth)
        }

        adView.setAdSize(nAdSize)
        // Keeps focus out of the ad's child views.
        adView.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        adView.setAdListener(BannerAdListener(this))
    }

    override val adType: Int = 4

    /**
     * Written only by BannerAdListener: true after a load succeeds, false after one fails.
     */
    var loaded: Boolean = false

    override fun isLoaded(): Boolean = loaded

    override var placement: String? = null
        set(value) {
            field = value
            // A null placement leaves the previous value in extras.
            value?.let { extras.putString("placement", it) }
        }

    override fun destroy() {

        if (ActivityRouter.isLoggable(5)) {
            Logger2.logWithUnit(("onDestroy " + placement + " "), adUnitId, "AdmobBannerAd")
        }

        adView.destroy()
    }

    override fun pause() {

        if (ActivityRouter.isLoggable(5)) {
            Logger2.logWithUnit(("onPause " + placement + " "), adUnitId, "AdmobBannerAd")
        }

        adView.pause()
    }

    override fun resume() {

        if (ActivityRouter.isLoggable(5)) {
            Logger2.logWithUnit(("onResume " + placement + " "), adUnitId, "AdmobBannerAd")
        }

        adView.resume()
    }

    override fun load() {
        if (AdmobInitializer.initialized) {
            requestAd()
        } else {
            // Before the SDK is initialized, no request is made here; ClickHandler(this, 0) is
            // handed to the initializer instead.
            AdmobInitializer.initialize(host, ClickHandler(this, 0))
        }

    }

    override fun show(container: ViewGroup, layoutParams: FrameLayout.LayoutParams?) {
        container.visibility = View.VISIBLE
        container.removeAllViews()
        val child: View = adView
        // A view can have only one parent and addView throws if it still has one, so the old
        // parent is emptied first, which also removes any other views it held.
        val parent = child.parent
        if (parent != null && parent is ViewGroup) {
            parent.removeAllViews()
        }
        container.addView(child, layoutParams)
    }

    /**
     * No new request is made while one is in flight.
     */
    fun requestAd() {
        val isLoading = adView.isLoading
        if (isLoading) {
            if (ActivityRouter.isLoggable(5)) {
                Logger2.logWithUnit(("isLoading " + placement + " "), adUnitId, "AdmobBannerAd")
            }

            return
        }

        adView.loadAd(AdRequest.Builder().build())
    }
}
