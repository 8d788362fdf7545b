package app.ui.listeners

import android.view.View
import com.synerix.talk.now.android.ui.ad.RewardNumActivity

/**
 * Click handler shared by screens: type picks the branch and the target type it casts to.
 */
class UiEventHandler(private val target: Any, private val type: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (type) {
            else -> (target as RewardNumActivity).finish()
        }
    }
}
