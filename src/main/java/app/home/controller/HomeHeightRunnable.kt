/*
 * When run, passes the activity and fourthText's current height to a new StatusBarOffsetHelper.
 */
package app.home.controller

import app.ui2.StatusBarOffsetHelper
import com.synerix.talk.now.android.ui.home.HomeActivity

class HomeHeightRunnable(private val activity: HomeActivity) : Runnable {
override fun run() {
    StatusBarOffsetHelper(
        activity,
        activity.binding.fourthText.height
    )
}
}
