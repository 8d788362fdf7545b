/*
 * Selects one of four callbacks by caseIndex: two window-insets handlers that offset a view by the
 * status bar height, a visibility toggle driven by a Boolean, and a click that opens the account
 * screen from the home fragment's activity. Each case casts target to the type that case needs, so
 * the pairing of caseIndex and target is fixed by the caller.
 */
package app.ui.listeners

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import app.auth2.AuthNumFragment
import com.synerix.talk.now.android.ui.AccountActivity
import com.synerix.talk.now.android.ui.LaunchActivity
import com.synerix.talk.now.android.ui.iap.IntroductoryIapActivity
import app.calls.history.HomeFragment
import app.util.dpToPx
class InsetsAndVisibilityListener(private val target: Any, private val caseIndex: Int) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    when (caseIndex) {
      0 -> {
        val insetsCompat = p1 as WindowInsetsCompat
        val insets = insetsCompat.getInsets(WindowInsetsCompat.Type.statusBars())
        val view = (target as LaunchActivity).binding.imageView
        view.layoutParams = (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
          this.topMargin = insets.top
        }
        return Unit
      }

      1 -> {
        val it = p1 as Boolean
        (target as AuthNumFragment).binding.ivAuthNum.setVisibility(if (!it) 0 else 8)
        return Unit
      }

      2 -> {
        p1 as View
        val context = (target as HomeFragment).requireActivity()
        context.startActivity(Intent(
          context,
          AccountActivity::class.java
        ))
        return Unit
      }

      else -> {
        val insetsCompat = p1 as WindowInsetsCompat
        val insets = insetsCompat.getInsets(WindowInsetsCompat.Type.statusBars())
        val view = (target as IntroductoryIapActivity).binding.ivClose
        view.layoutParams = (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
          // As on the launch screen, the margin is reassigned so a layout pass runs, with an extra
          // 8 dp added so the close button sits clear of the status bar.
          this.topMargin = dpToPx(8.0f) + insets.top
        }
        return Unit
      }
    }
  }
}
