package rating

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.synerix.talk.now.android.ui.score.CallQualityActivity

/**
 * Touching the stars means the user is answering: the prompt's auto-close timer stops.
 */
class TouchOutsideListener(private val activity: CallQualityActivity) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            activity.job?.cancel(null)
            activity.job = null
        }
        return false
    }
}
