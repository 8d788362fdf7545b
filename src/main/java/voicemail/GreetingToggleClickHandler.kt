/*
 * Row click handler that makes the clicked greeting the only active one, mutating beans in place
 * and notifying the adapter once per changed row, then hides the keyboard.
 */
package voicemail

import android.view.View

import com.synerix.talk.now.android.ui.voicemail.VoicemailSettingActivity

import app.databinding.SwipeRowBinding

import app.contacts.GreetingWrapper

import app.bean.GreetingBean

class GreetingToggleClickHandler(
  private val switchHolder: VoicemailSettingActivity.GreetingAdapter.GreetingHolder,
  private val adapter: VoicemailSettingActivity.GreetingAdapter,
  private val item: GreetingWrapper,
  private val activity: VoicemailSettingActivity
) : (View) -> Unit {
  override fun invoke(view: View) {
    val binding = switchHolder.itemBinding as SwipeRowBinding
    // Active state changes only while the row is closed; on a swiped-open row the keyboard is just
    // dismissed.
    if (!binding.swipeLayout.isOpened) {
      // Only the clicked greeting stays active.
      for ((index, wrapper: GreetingWrapper) in adapter.currentList.withIndex()) {
        val bean: GreetingBean = wrapper.bean
        // Rows are matched by id. For example, clicking id 7 while id 3 is active turns id 3 off
        // and id 7 on, and notifies just those two indices; rows already in the right state are
        // not rebound.
        if (bean.id == item.bean.id) {
          if (!bean.active) {
            bean.active = true
            adapter.notifyItemChanged(index, Unit)
          }
        } else {
          if (bean.active) {
            bean.active = false
            adapter.notifyItemChanged(index, Unit)
          }
        }
      }
    }

    VoicemailSettingActivity.dismissKeyboard(activity)
  }
}
