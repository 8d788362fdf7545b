/*
 * Works like the developer screen's number-select launcher but also passes "sub_us_ca_3" as the
 * "test_product_id" extra, so GeneralIapActivity receives both the fixed NewNumber and a specific
 * product id.
 */
package app.ui.listeners

import android.content.Intent
import android.view.View
import app.history.NewNumber
import com.synerix.talk.now.android.ui.DeveloperActivity
import com.synerix.talk.now.android.ui.iap.GeneralIapActivity

class SubUsCa3Launcher(
    private val activity: DeveloperActivity
) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.startActivity(Intent(activity, GeneralIapActivity::class.java).apply {
            putExtra("test_product_id", "sub_us_ca_3")
            putExtra(
                "selected_number",
                NewNumber("United States", "US", "+1 (123) 456-7890(\u5047\u7684)", 0.99, "tyx-asg-dev", 0)
            )
        })
    }
}
