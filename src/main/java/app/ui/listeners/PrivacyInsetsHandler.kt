/*
 * Applies window insets on the privacy settings screen by setting the back button's top margin to
 * the status bar inset plus 8 dp, so the button sits below the status bar.
 */
package app.ui.listeners

import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import com.synerix.talk.now.android.ui.PrivacySettingsActivity
import app.util.dpToPx

class PrivacyInsetsHandler(private val activity: PrivacySettingsActivity) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val insets = p1 as WindowInsetsCompat
        val statusInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
        val binding = activity.binding
        val view = binding.ivBack
        val marginParams = view.layoutParams as ViewGroup.MarginLayoutParams
        marginParams.topMargin = dpToPx(8.0f) + statusInsets.top
        // Reassigning layoutParams requests a new layout so the changed margin takes effect.
        view.layoutParams = marginParams
        return Unit
    }
}
