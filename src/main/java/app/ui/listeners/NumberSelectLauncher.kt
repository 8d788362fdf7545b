/*
 * Click listener for the developer screen: each click opens GeneralIapActivity with a freshly
 * built, fixed NewNumber in the "selected_number" extra and no "test_product_id" extra.
 */
package app.ui.listeners

import android.content.Intent
import android.view.View
import app.history.NewNumber
import com.synerix.talk.now.android.ui.DeveloperActivity
import com.synerix.talk.now.android.ui.iap.GeneralIapActivity

class NumberSelectLauncher(
    private val activity: DeveloperActivity
) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.startActivity(Intent(activity, GeneralIapActivity::class.java).apply {
            putExtra(
                "selected_number",
                NewNumber("United States", "US", "+1 (123) 456-7890(\u5047\u7684)", 0.99, "tyx-asg-dev", 0)
            )
        })
    }
}
