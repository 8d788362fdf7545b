package app.ui.listeners

import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import com.synerix.talk.now.android.ui.DeveloperActivity
import com.synerix.talk.now.android.ui.PrivacySettingsActivity
import app.util.dpToPx
/**
 * caseIndex 0 expects a DeveloperActivity and window insets; any other index expects a
 * PrivacySettingsActivity and a View click.
 */
class InsetsOrFinishListener(private val target: BaseActivity, private val caseIndex: Int) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    when (caseIndex) {
      0 -> {
        val insetsCompat = p1 as WindowInsetsCompat
        val insets = insetsCompat.getInsets(WindowInsetsCompat.Type.statusBars())
        val view = (target as DeveloperActivity).binding.ivBack
        view.layoutParams = (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
          // Puts the back button 8dp, converted to pixels, below the status bar inset.
          this.topMargin = dpToPx(8.0f) + insets.top
        }
        return Unit
      }

      else -> {
        p1 as View
        (target as PrivacySettingsActivity).finish()
        return Unit
      }
    }
  }
}
