package app.ads

import adunit.AdUnit
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ads2.BannerAdWrapper
import app.ads3.AdListener
import app.ui.listeners.BaseActivity

/**
 * Loads the banners of a screen and hands each loaded one to bannerCallback with its index (a
 * lower index ranks higher); the banners pause, resume and end with the screen.
 */
class BannerLoader(private val host: BaseActivity, @JvmField val bannerCallback: AdResultListener) :
    DefaultLifecycleObserver {

    private val banners = ArrayList<BannerAdWrapper>()
    private val handler = Handler(Looper.getMainLooper())

    fun loadBanners() {
        bannerUnitIds.forEachIndexed { index, unitId ->
            val banner = BannerAdWrapper(host, unitId, null)
            banner.placement = "banner"
            banner.adListener = object : AdListener() {
                override fun onAdLoaded(ad: AdUnit) {
                    handler.post(ResultDispatchRunnable(DelayedBanner(this@BannerLoader, ad, index)))
                }
            }
            banners.add(banner)
            banner.load()
        }
        host.lifecycle.addObserver(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        banners.forEach { it.resume() }
    }

    override fun onPause(owner: LifecycleOwner) {
        banners.forEach { it.pause() }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        handler.removeCallbacksAndMessages(null)
        banners.forEach { it.destroy() }
        banners.clear()
    }

    /** A loaded banner waiting on the main thread to be handed to the owner's callback. */
    class DelayedBanner(@JvmField val owner: BannerLoader, @JvmField val ad: AdUnit, @JvmField val index: Int)

    companion object {
        /** Google's published test unit for adaptive banners. */
        val bannerUnitIds = listOf("ca-app-pub-3940256099942544/9214589741")
    }
}
