/*
 * Handles a click on an in-app purchase screen footer. What it does depends on kind. With kind 0
 * it closes the host screen. With any other kind it opens WebActivity, passing a page URL and the
 * terms-of-use title as intent extras.
 */
package app.iap.ui

import android.content.Intent
import android.view.View
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.ui.WebActivity
import com.synerix.talk.now.android.ui.iap.BigSaleIapActivity
import com.synerix.talk.now.android.ui.iap.RetentionIapActivityV2
import iap.BaseIapActivity

internal class IapFooterClickHandler(
    private val host: BaseIapActivity, private val kind: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            // The host casts are unchecked. Kind 0 needs a BigSaleIapActivity host, and any other
            // kind needs a RetentionIapActivityV2, or a ClassCastException is thrown.
            0 -> {
                (host as BigSaleIapActivity).finish()
            }

            else -> {
                val context = (host as RetentionIapActivityV2)
                context.startActivity(
                    Intent(
                        context, WebActivity::class.java
                    ).apply {
                        putExtra("extra_web_url", "https://terms.example/android/terms_of_use.html")
                        putExtra("extra_web_title", context.getString(R.string.term_of_use))
                    }
                )
            }
        }
    }
}
