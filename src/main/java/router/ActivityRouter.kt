package router

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.iap.PurchaseAgent
import app.logging.Logger2
import app.user.UserInfoAgent
import com.synerix.talk.now.android.ui.EmptyNumberActivity
import com.synerix.talk.now.android.ui.home.HomeActivity
import com.synerix.talk.now.android.ui.number.NewNumberActivity
import com.synerix.talk.now.android.ui.verify.NewOTPNumberActivity
import verify2.VerifyAgent2

/**
 * Opens the app's main screens from wherever a flow ends.
 */
object ActivityRouter {

    /**
     * The log-level gate the ad and billing code asks before it logs.
     */
    @JvmStatic
    fun isLoggable(level: Int): Boolean = Logger2.isLoggable(level)

    /**
     * The main flow by the user's state: an unused purchase receipt picks a number first, a
     * user with a number or a verification number goes home, anyone else to the empty-number
     * screen.
     */
    fun route(activity: Activity) {
        val target = when {
            PurchaseAgent.hasUnusedReceipts() -> NewNumberActivity::class.java
            UserInfoAgent.getActiveNumberCount() > 0 || VerifyAgent2.hasActiveNumber -> HomeActivity::class.java
            else -> EmptyNumberActivity::class.java
        }
        activity.startActivity(Intent(activity, target))
    }

    fun navigate(activity: Activity) = route(activity)

    fun openMain(activity: Activity) = route(activity)

    fun routeToMain(activity: Activity) = route(activity)

    fun openHome(context: Context) {
        context.startActivity(Intent(context, HomeActivity::class.java))
    }

    /**
     * Picks a new calling number.
     */
    fun openChooseNumber(context: Context) {
        context.startActivity(Intent(context, NewNumberActivity::class.java))
    }

    fun openNumberSelection(context: Context) = openChooseNumber(context)

    fun openNumber(context: Context) = openChooseNumber(context)

    fun openAddNumber(context: Context) = openChooseNumber(context)

    fun openGetNumber(context: Context) = openChooseNumber(context)

    /**
     * Gets a verification number that receives one-time codes.
     */
    fun openVerify(context: Context) {
        context.startActivity(Intent(context, NewOTPNumberActivity::class.java))
    }

    fun openOtp(context: Context) = openVerify(context)
}
