/*
 * Dispatches one screen action per `kind` and always returns Unit. Kind 0 offsets the back button
 * by the status-bar inset. Kind 1 forwards to the fragment's click handler. Kind 2 fills a bottom
 * sheet with numbers. Kind 3 opens the privacy page in the web screen. Every other kind logs an
 * event and opens the greeting editor. Each branch casts `target`, and some cast `arg`, to fixed
 * types.
 */
package app.ui.listeners

import analytics.Analytics
import app.history.NumberWrapper
import app.contacts.TNNumber
import app.calls.history.ContactListFragment
import app.calls.history.NumberBottomSheet
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup

import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams

import com.synerix.talk.now.android.ui.NumberTestActivity
import com.synerix.talk.now.android.ui.WebActivity
import com.synerix.talk.now.android.ui.iap.LaunchIapActivityV1
import com.synerix.talk.now.android.ui.voicemail.EditGreetingActivity
import com.synerix.talk.now.android.ui.voicemail.VoicemailSettingActivity
import app.util.dpToPx

/** One-argument callback; [kind] selects which screen action runs. */
class ScreenActionHandler2(val target: Any, val kind: Int) : (Any?) -> Any? {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(arg: Any?): Any? {
      when (kind) {
          0 -> {
              val insets = arg as WindowInsetsCompat
              val statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
              (target as NumberTestActivity).binding.ivBack.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                  // The margin is the 8dp base in pixels plus the inset top. If dpToPx(8f) returns
                  // 16 and the inset is 24, the margin is 40.
                  topMargin = dpToPx(8.0f) + statusBars.top
              }
          }
          1 -> (target as ContactListFragment).handleClick()
          2 -> {
              val numbers = arg as List<TNNumber>
              val fragment = target as NumberBottomSheet
              // Every number is wrapped with the same fixed values. The items are replaced on
              // every call, whatever the number type.
              fragment.items = numbers.map { NumberWrapper(it, false, 0, 0, 54) }
              // Only "Otp Code" sheets show the action, refresh the adapter and toggle the empty
              // view. Other types just store the items.
              if (fragment.numberType == "Otp Code") {
                  fragment.binding.tvAction.visibility = View.VISIBLE
                  fragment.numberAdapter.update(fragment.items.toList())
                  // An empty list shows the empty view. Three items hide it.
                  fragment.binding.llEmptyNumber.visibility =
                      if (!fragment.items.isEmpty()) View.GONE else View.VISIBLE
              }
          }
          3 -> {
              val context: Context = target as LaunchIapActivityV1
              val intent = Intent(context, WebActivity::class.java)
              intent.putExtra("extra_web_url", "https://policy.example/android/privacy_policy.html")
              // The title is read from a string resource on the same context that starts the
              // activity.
              intent.putExtra("extra_web_title", context.getString(2131886801))
              context.startActivity(intent)
          }
          else -> {
              // The event is logged before the greeting editor is started.
              Analytics.logAnalyticsEventCompat(null, "sn_13_vm_greeting_tap")
              val context: Context = target as VoicemailSettingActivity
              context.startActivity(Intent(context, EditGreetingActivity::class.java))
          }
      }
      return Unit
  }
}
