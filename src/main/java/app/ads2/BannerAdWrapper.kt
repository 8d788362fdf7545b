package app.ads2

import android.os.Bundle
import android.os.RemoteException
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.listeners.BaseActivity
import app.logging.Logger2
import com.google.android.gms.internal.ads.zzfpe

/**
 * Wraps one banner view for adUnitId. When adSize is null, the size is computed from the screen
 * width.
 */
class BannerAdWrapper(val host: BaseActivity, val adUnitId: String?, adSize: f5.h_2?) : AdWrapper() {

    val adView: f5.j_2 = f5.j_2(host)
    val extras = Bundle()

    init {
        // unit_id is put first, so every event bundle built from extras carries it.
        extras.putString("unit_id", adUnitId)

        adView.setAdUnitId(adUnitId)

        val nAdSize = if (adSize != null) {
            adSize
        } else {
            val windowManager = host.windowManager
            val display = windowManager?.defaultDisplay
            val outMetrics = DisplayMetrics()
            display?.getMetrics(outMetrics)
            val widthPixels = outMetrics.widthPixels.toFloat()
            val density = outMetrics.density

            // Width in dp: 1080 px at density 3.0 gives 360.
            val adWidth = (widthPixels / density).toInt()

            val ad = f5.h_2.i
            val i: zzfpe = r5.f_2.b
            val context = if (host.applicationContext != null) host.applicationContext else host
            val resources = context.resources
            val displayMetrics = resources?.displayMetrics

            // Screen height in dp, or -1 when the metrics are unavailable
            val heightPixels = if (displayMetrics != null && resources.configuration != null) {
                Math.round(displayMetrics.heightPixels / displayMetrics.density)
            } else {
                -1
            }

            // When screen metrics are unavailable, the preset f5.h_2.k is used instead of a
            // computed size.
            val size = if (heightPixels == -1) {
                f5.h_2.k
            } else {
                // The height cap is 15% of the screen height, never above 90. A 640 dp screen
                // gives round(96) = 96, which is capped to 90.
                val min = Math.min(90, Math.round(heightPixels * 0.15f))
                // The height grows with width in bands. At 360 dp: round(360 / 320 * 50) = 56.
                val f = if (adWidth > 655) {
                    Math.round(adWidth / 728.0f * 90.0f)
                } else if (adWidth > 632) {
                    81
                } else if (adWidth > 526) {
                    Math.round(adWidth / 468.0f * 60.0f)
                } else if (adWidth > 432) {
                    68
                } else {
                    Math.round(adWidth / 320.0f * 50.0f)
                }
                // The height is clamped to the cap but never below 50. With width 360 and cap 90,
                // the size is (360, 56).
                f5.h_2(adWidth, Math.max(Math.min(f, min), 50))
            }
            // The flag is set on computed and fallback sizes only; a size passed in by the caller
            // is left as given.
            size.d = true
            size
        }

        adView.setAdSize(nAdSize)
        // Stops the ad view's children from taking focus.
        adView.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        adView.setAdListener(BannerAdListener(this))
    }

    /**
     * 4 maps to "banner_ad" in reportAdValue.
     */
    override val adType: Int = 4

    var loaded: Boolean = false

    override fun isLoaded(): Boolean = loaded

    override var placement: String? = null
        set(value) {
            field = value
            // A null placement leaves the previous value in extras.
            value?.let { extras.putString("placement", it) }
        }

    override fun destroy() {

        if (Logger2.isLoggable(5)) {
            Logger2.logWithUnit(("onDestroy " + placement + " "), adUnitId, "AdmobBannerAd")
        }

        adView.a()
    }

    override fun pause() {

        if (Logger2.isLoggable(5)) {
            Logger2.logWithUnit(("onPause " + placement + " "), adUnitId, "AdmobBannerAd")
        }

        adView.c()
    }

    override fun resume() {

        if (Logger2.isLoggable(5)) {
            Logger2.logWithUnit(("onResume " + placement + " "), adUnitId, "AdmobBannerAd")
        }

        adView.d()
    }

    override fun load() {
        if (AdmobInitializer.initialized) {
            requestAd()
        } else {
            // Before initialization, no request is made here; AdmobInitializer gets
            // ClickHandler(this, 0) as its callback.
            AdmobInitializer.initialize(host, ClickHandler(this, 0))
        }

    }

    override fun showIn(container: ViewGroup, layoutParams: FrameLayout.LayoutParams?) {
        container.visibility = View.VISIBLE
        // A View can have only one parent, and addView throws IllegalStateException if the view is
        // still attached elsewhere.
        container.removeAllViews()
        val child: View = adView
        val parent = child.parent
        if (parent != null && parent is ViewGroup) {
            // This clears every child of the old parent, not just the ad view.
            parent.removeAllViews()
        }
        container.addView(child, layoutParams)
    }

    /**
     * No new request is made while one is in flight. If the check throws RemoteException, it is
     * logged and treated as not loading, so the request goes ahead.
     */
    fun requestAd() {
        val adView: f5.l_2 = adView
        val adManager = adView.a
        var isLoading = false
        try {
            val service = adManager.i
            isLoading = if (service != null) service.zzZ() else false
        } catch (e: RemoteException) {
            r5.n_2.i("#007 Could not call remote method.", e)
        }
        if (isLoading) {
            if (Logger2.isLoggable(5)) {
                Logger2.logWithUnit(("isLoading " + placement + " "), adUnitId, "AdmobBannerAd")
            }

            return
        }

        adView.b(
            f5.g_2(f5.g_2.a_2())
        )
    }
}
