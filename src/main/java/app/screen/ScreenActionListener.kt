package app.screen

import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import app.util.dpToPx
import com.synerix.talk.now.android.ui.contact.ContactDetailActivity

/**
 * Insets callbacks by screen; `kind` 2 is the contact detail screen, whose back button is kept
 * below the status bar.
 */
class ScreenActionListener(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            2 -> {
                val insets = (value as WindowInsetsCompat).getInsets(WindowInsetsCompat.Type.statusBars())
                val activity = target as ContactDetailActivity
                activity.binding.imageView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = insets.top + dpToPx(8f)
                }
            }
        }
    }
}
