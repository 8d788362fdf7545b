package adunit

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ads3.AdListener

/**
 * One ad placement of any format. The managers in app.ads create the units, set adListener and
 * placement, load them and show the ready ones; each format overrides what it supports.
 */
abstract class AdUnit {

    /** Told when the ad loaded (onAdLoaded), failed to load (release) or closed (reset). */
    @JvmField
    var adListener: AdListener? = null

    open var placement: String? = null

    /** 0 interstitial, 1 native, 2 reward, 4 banner, 5 app open. */
    open val adType: Int
        get() = -1

    open fun isLoaded(): Boolean = false

    open fun load() {}

    /** Shows a full-screen ad. */
    open fun show(activity: Activity) {}

    /** Shows a rewarded ad; onComplete runs once the reward is earned. False when none is ready. */
    open fun show(activity: Activity, onComplete: () -> Unit): Boolean = false

    /** Puts a banner into container. */
    open fun show(container: ViewGroup, layoutParams: FrameLayout.LayoutParams?) {}

    open fun pause() {}

    open fun resume() {}

    open fun destroy() {}
}
