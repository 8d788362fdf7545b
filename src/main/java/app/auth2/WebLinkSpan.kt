/*
 * Clickable span that opens WebActivity using the owning fragment's context when its text is
 * tapped.
 */
package app.auth2

import android.text.style.ClickableSpan
import android.view.View
import com.synerix.talk.now.android.ui.WebActivity

class WebLinkSpan(val fragment: AuthPolicyFragment) : ClickableSpan() {

    override fun onClick(widget: View) {
        WebActivity.open(fragment.requireContext())
    }

}
