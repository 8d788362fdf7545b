package click

import android.os.SystemClock
import android.view.View

/**
 * Passes a click on to [block] unless it comes within [INTERVAL_MS] of the last one it passed,
 * so a double tap acts once.
 */
class ClickListenerWrapper(private val block: (View) -> Unit) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < INTERVAL_MS) return
        lastClickTime = now
        block(view)
    }

    companion object {
        const val INTERVAL_MS = 500L
    }
}
