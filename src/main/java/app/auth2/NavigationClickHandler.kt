/*
 * Runs one of three navigations chosen by action, casting target to the screen that branch needs;
 * a target of another type throws ClassCastException. args is ignored in every branch.
 */
package app.auth2

import android.content.Intent
import app.calls.history.HomeFragment
import com.synerix.talk.now.android.ui.WebActivity
import com.synerix.talk.now.android.ui.ad.RewardNumActivity
import com.synerix.talk.now.android.ui.iap.IntroductoryIapActivity

/**
 * Click handlers selected by [action]:
 * 0 skips the number step, 1 opens the reward screen,
 * any other opens the privacy policy page.
 */
class NavigationClickHandler(
    val target: Any,
    val action: Int,
) : Function1<Any?, Unit> {
    override fun invoke(args: Any?) {
        when (action) {
            // Skipping goes to the view model as an event rather than navigating here.
            0 -> (target as AuthNumFragment).getViewModel().sendAuthEvent(AuthUiEvent.SkipAuthNum)

            1 -> {
                // requireActivity throws if the HomeFragment is not attached.
                val context = (target as HomeFragment).requireActivity()
                context.startActivity(Intent(context, RewardNumActivity::class.java))
            }

            else -> {
                val context = (target as IntroductoryIapActivity)

                // WebActivity reads the page URL and its title from these two extras; the title
                // comes from a string resource.
                context.startActivity(
                    Intent(context, WebActivity::class.java).apply {
                        putExtra(
                            "extra_web_url",
                            "https://privacy.example/android/privacy_policy.html"
                        )
                        putExtra(
                            "extra_web_title",
                            context.getString(2131886801)
                        )
                    }
                )
            }
        }
    }
}
