/*
 * Click handler whose kind picks both the action and the expected type of target: 0 makes
 * NumberSelectFragment's typeSpinner perform a click, 1 finishes ChangeNumIapActivity, and any
 * other value opens WebActivity from UpgradeAccessIapActivity with a terms-of-use URL and a
 * localized title.
 */
package app.calls.history

import android.content.Intent
import android.view.View
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.ui.WebActivity
import com.synerix.talk.now.android.ui.iap.ChangeNumIapActivity
import com.synerix.talk.now.android.ui.iap.UpgradeAccessIapActivity

class ViewClickHandler(
    private val target: Any,
    private val kind: Int,
) : (View) -> Unit {

    override fun invoke(v: View) {
        // Each branch casts target, so a kind that does not match the target's type throws
        // ClassCastException.
        when (kind) {
            0 -> {
                val target = target as NumberSelectFragment
                val binding = target.binding
                binding.typeSpinner.performClick()
            }

            1 -> {
                val target = target as ChangeNumIapActivity
                target.finish()
            }

            else -> {
                val target = target as UpgradeAccessIapActivity
                val intent = Intent(target, WebActivity::class.java).apply {
                    putExtra("extra_web_url", "https://app.example/android/terms_of_use.html")
                    putExtra("extra_web_title", target.getString(R.string.terms_of_use))
                }
                target.startActivity(intent)
            }
        }
    }
}
