package signin

import android.content.Context
import android.text.style.ClickableSpan
import android.view.View
import com.synerix.talk.now.android.ui.WebActivity

/**
 * The terms link in the sign-in text: opens the terms of use.
 */
class TermsSpan(private val context: Context) : ClickableSpan() {
    override fun onClick(widget: View) {
        WebActivity.WebLauncher.openTermsOfUse(context)
    }
}
