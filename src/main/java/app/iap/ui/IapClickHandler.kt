package app.iap.ui

import android.content.Intent
import android.view.View
import com.synerix.talk.now.android.ui.WebActivity
import com.synerix.talk.now.android.ui.iap.BigSaleIapActivity
import com.synerix.talk.now.android.ui.iap.UpgradeAccessIapActivity
import iap.BaseIapActivity

/**
 * Click listener shared by the IAP screens.
 *
 * @param action Selects which behaviour runs on click.
 */
internal class IapClickHandler(
    private val host: BaseIapActivity,
    private val action: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Action 0 runs the BigSale branch and every other value runs the UpgradeAccess branch, so
        // each action must be paired with a host of the matching activity type.
        when (action) {
            // BigSaleIapActivity: selects the footer option, deselects the header option,
            // updates the description text and hides the introductory weekly description.
            0 -> {
                // Throws ClassCastException if host is not a BigSaleIapActivity.
                val activity = host as BigSaleIapActivity
                activity.binding.footerLayout.isSelected = true
                activity.binding.headerLayout.isSelected = false
                activity.binding.subtitleText.text =
                    activity.getString(2131886530)
                activity.binding.tvIntroductoryWeeklyDesc.visibility = View.INVISIBLE
            }
            // UpgradeAccessIapActivity: opens the privacy policy in WebActivity.
            else -> {
                // Throws ClassCastException if host is not an UpgradeAccessIapActivity.
                val activity = host as UpgradeAccessIapActivity
                val intent = Intent(activity, WebActivity::class.java).apply {
                    putExtra("extra_web_url", "https://app.example/android/privacy_policy.html")
                    putExtra("extra_web_title", activity.getString(2131886801))
                }
                activity.startActivity(intent)
            }
        }
    }
}
