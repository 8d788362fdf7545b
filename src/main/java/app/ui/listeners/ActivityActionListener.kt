/*
 * Holds one function object that picks one of four unrelated UI callbacks by caseIndex and casts
 * the captured target to the screen or adapter that case expects. Cases 2 and 3 handle window
 * insets by pushing a view below the status bar. Case 1 and the fallback handle clicks. The caller
 * must pair each caseIndex with a target of the matching type, or the cast throws
 * ClassCastException.
 */
package app.ui.listeners

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import app.chat.ui.MessageAdapter
import com.synerix.talk.now.android.ui.AllowPermissionsActivity
import com.synerix.talk.now.android.ui.PrivacySettingsActivity
import com.synerix.talk.now.android.ui.auth.AuthUserActivity
import com.synerix.talk.now.android.ui.iap.LaunchIapActivityV2
import kotlinx.coroutines.launch
import app.util.dpToPx
class ActivityActionListener(private val target: Any, private val caseIndex: Int) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    when (caseIndex) {
      1 -> {
        p1 as View
        val context = target as PrivacySettingsActivity
        context.startActivity(Intent(
          context,
          AllowPermissionsActivity::class.java
        ))
        return Unit
      }

      2 -> {
        val insetsCompat = p1 as WindowInsetsCompat
        val insets = insetsCompat.getInsets(WindowInsetsCompat.Type.statusBars())
        val view = (target as AuthUserActivity).binding.fragmentContainer
        // Assigning layoutParams back, rather than only changing the margin object, makes the view
        // request a new layout so the new top margin takes effect.
        view.layoutParams = (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
          this.topMargin = insets.top
        }
        return Unit
      }

      3 -> {
        val insetsCompat = p1 as WindowInsetsCompat
        val insets = insetsCompat.getInsets(WindowInsetsCompat.Type.statusBars())
        val view = (target as LaunchIapActivityV2).binding.ivClose
        view.layoutParams = (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
          // The close button keeps an 8 dp gap, converted to pixels by dpToPx, below whatever
          // height the status bar inset reports.
          this.topMargin = dpToPx(8.0f) + insets.top
        }
        return Unit
      }

      else -> {
        p1 as View
        ((target as MessageAdapter).actionListener ?: return Unit).invoke()
        return Unit
      }
    }
  }
}
