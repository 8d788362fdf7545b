/*
 * Each method sets one override on the given activity. Open variants animate only the entering
 * screen and close variants only the exiting one, with 0 meaning no animation for the other side.
 */
package iap

import android.app.Activity
import android.os.Build
import androidx.annotation.RequiresApi
import com.synerix.talk.now.android.R

/**
 * The offer screens' open and close animations on API 34 and later; older releases use
 * overridePendingTransition at the call site.
 */
@RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
object ActivityTransitions {
    fun overrideOpenTransition(activity: Activity) {
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, R.anim.anim_slide_in_from_bottom, 0)
    }

    fun openTransition(activity: Activity) {
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, R.anim.anim_slide_in_bottom, 0)
    }

    /**
     * The enter side stays at 0, so only the closing screen's slide-down animates.
     */
    fun closeTransition(activity: Activity) {
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 0, R.anim.slide_down_out)
    }

    fun enterTransition(activity: Activity) {
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, R.anim.app_anim_dialog_enter, 0)
    }

    fun finishTransition(activity: Activity) {
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 0, R.anim.app_anim_dialog_exit_2)
    }
}
