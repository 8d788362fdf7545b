package navigation

import android.app.Activity
import router.ActivityRouter

/** Leaves an offer screen for wherever the user's numbers lead next. */
fun Activity.goBack() {
    ActivityRouter.navigate(this)
}
