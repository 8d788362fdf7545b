package app.ui.listeners

import android.app.Activity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.lifecycle.lifecycleScope
import app.ads.AdLoadWrapper
import app.ads.ConsentHelper
import app.ads.RewardAds
import U.P
import X0.a_2
import com.synerix.talk.now.android.ui.AccountActivity
import com.synerix.talk.now.android.ui.ad.RewardCreditActivity
import com.synerix.talk.now.android.ui.dial.DialActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class BaseActivity : j.d_2() {

    @JvmField
    var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null

    @JvmField
    var topFrame: FrameLayout? = null

    @JvmField
    var bottomFrame: FrameLayout? = null

    open val isAccountScreen: Boolean
        get() = this is AccountActivity

    open val isDialScreen: Boolean
        get() = this is DialActivity

    open val isRewardCreditScreen: Boolean
        get() = this is RewardCreditActivity

    fun setupEdgeToEdge(callback: ((Any?) -> Unit)?, binding: a_2) {

        val window: Window = this.window
        // statusBarColor only takes effect when the translucent flag is cleared and the window
        // draws system bar backgrounds.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = resources.getColor(android.R.color.transparent)

        val rootView: View = binding.a()
        val listener = BindingInsetsListener(callback, binding)

        P.d_2.u(rootView, listener)
    }

    fun setNavigationBarColor2(@ColorInt color: Int) {

        // getIdentifier returns 0 when the platform lacks this resource, and any read failure
        // becomes -1, so the bar colour is left unchanged.
        val mode = resources.getIdentifier("config_navBarInteractionMode", "integer", "android")

        if (mode != 0) {
            val interactionMode = runCatching {
                resources.getInteger(mode)
            }.getOrDefault(-1)

            // Only gesture navigation gets the colour; button navigation keeps its default bar.
            if (interactionMode == 2) { // 2: NAV_BAR_MODE_GESTURAL
                window.navigationBarColor = color
            }
        }
    }

    fun triggerAdLogic() {
        if (AdLoadWrapper.adInitialized) {
            AdLoadWrapper(application, listOf("splash")).loadAds()
            RewardAds.preloadRewardAds(setOf("credit"))
        } else {
            // A weak reference keeps the suspended consent check from holding this activity in
            // memory if it is destroyed first.
            val weakActivity = WeakReference<Activity>(this)
            lifecycleScope.launch(Dispatchers.Main) {
                val consentInfo = ConsentHelper.canRequestAds(weakActivity)
                // Ads load whether or not consent allows them; the flag is true only for non-null
                // consent info that permits requests, so a later call takes the fast path.
                AdLoadWrapper.adInitialized = consentInfo != null && consentInfo.canRequestAds()

                AdLoadWrapper(application, listOf("splash")).loadAds()
                RewardAds.preloadRewardAds(setOf("credit"))
            }
        }
    }
}
