/*
 * A click callback: for kind 0 it shares a plain-text app link from SettingFragment through a
 * system chooser; any other kind closes CreditDiscountActivity.
 */
package app.calls.history

import android.content.Intent
import android.view.View
import com.synerix.talk.now.android.ui.iap.CreditDiscountActivity

class ShareAppClickLambda(val target: Any, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        p0 as View
        when (kind) {
            0 -> {
                val fragment = target as SettingFragment
                // runCatching catches any exception thrown while building or starting the chooser,
                // so such a failure does not propagate out of the click.
                runCatching {
                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_SUBJECT, fragment.getString(2131886221))
                        putExtra(
                            Intent.EXTRA_TEXT,
                            "Check out this awesome app: https://play.google.com/store/apps/details?id=com.example.app"
                        )
                    }
                    fragment.startActivity(Intent.createChooser(shareIntent, "Share app via"))
                }
            }
            else -> {
                val activity = target as CreditDiscountActivity
                activity.finish()
            }
        }
    }
}
