/*
 * For every caseIndex, treats the argument as a View click and finishes the target, which must be
 * a PrivacySettingsActivity.
 */
package app.ui.listeners

import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import com.synerix.talk.now.android.ui.PrivacySettingsActivity
import app.util.dpToPx
class InsetsOrFinishListener(private val target: BaseActivity, private val caseIndex: Int) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    when (caseIndex) {
      else -> {
        p1 as View
        (target as PrivacySettingsActivity).finish()
        return Unit
      }
    }
  }
}
