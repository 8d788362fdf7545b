/*
 * Base activity holding optional bottom-sheet and frame references plus screen-type flags that
 * subclasses override. setupEdgeToEdge makes the status bar transparent, lets content draw beneath
 * it, and installs a WindowInsetsListener built from the callback and binding on the binding's
 * root. setNavigationBarColor2 tints the navigation bar only when the system reports gesture
 * navigation.
 */
package app.ui.listeners

import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import com.google.android.material.bottomsheet.BottomSheetBehavior
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding

open class BaseActivity : AppCompatActivity() {

    @JvmField
    var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null

    @JvmField
    var topFrame: FrameLayout? = null

    @JvmField
    var bottomFrame: FrameLayout? = null

    /**
     * AccountActivity overrides this with true.
     */
    open fun isAccountScreen(): Boolean = false

    /**
     * HomeActivity overrides this with true.
     */
    open fun isHomeScreen(): Boolean = false

    /**
     * DialActivity and SubIncomingCallActivity override this with true.
     */
    open val isDialScreen: Boolean
        get() = false

    /**
     * RewardCreditActivity overrides this with true.
     */
    open val isRewardCreditScreen: Boolean
        get() = false

    fun setupEdgeToEdge(callback: (WindowInsetsCompat) -> Any?, binding: ViewBinding) {

        val window: Window = this.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // LAYOUT_FULLSCREEN places content under the status bar, and LIGHT_STATUS_BAR requests
        // dark status icons.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = resources.getColor(android.R.color.transparent)

        val rootView: View = binding.root
        // The lambda forwards each insets value to callback.
        val listener = WindowInsetsListener({ callback(it) }, binding)

        ViewCompat.setOnApplyWindowInsetsListener(rootView, listener)
    }

    fun setNavigationBarColor2(@ColorInt color: Int) {

        // Looks up the platform's navigation mode resource by name; 0 means it was not found, and
        // the color stays unchanged.
        val mode = resources.getIdentifier("config_navBarInteractionMode", "integer", "android")

        if (mode != 0) {
            // A failed read yields -1, which is not 2, so the color is left alone.
            val interactionMode = runCatching {
                resources.getInteger(mode)
            }.getOrDefault(-1)

            if (interactionMode == 2) { // 2: NAV_BAR_MODE_GESTURAL
                window.navigationBarColor = color
            }
        }
    }
}
