package app.calls.history

import android.view.View

/** Fades a view out, then takes it out of the layout. */
object HideBannerAnimator {
    fun hideView(view: View) {
        if (view.visibility != View.VISIBLE) return
        view.animate().alpha(0f).setDuration(200L).withEndAction {
            view.visibility = View.GONE
            view.alpha = 1f
        }.start()
    }
}
