package app.util

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Point
import android.view.WindowManager

object BarUtil {

    /**
     * The system status bar height, 0 when the resource is absent.
     */
    @SuppressLint("DiscouragedApi")
    fun statusBarHeight(resources: Resources): Int {
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    /**
     * The system navigation bar height, 0 when the resource is absent.
     */
    @SuppressLint("DiscouragedApi")
    fun navigationBarHeight(resources: Resources): Int {
        val id = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    /**
     * True when the display's real size is larger than the area apps get, i.e. a navigation bar
     * takes part of the screen.
     */
    @Suppress("DEPRECATION")
    fun hasNavigationBar(windowManager: WindowManager): Boolean {
        val display = windowManager.defaultDisplay
        val real = Point()
        val usable = Point()
        display.getRealSize(real)
        display.getSize(usable)
        return real.x != usable.x || real.y != usable.y
    }
}
