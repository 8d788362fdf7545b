/*
 * Hides the keyboard as soon as the user starts dragging the list; settling and idle states are
 * ignored.
 */
package voicemail

import androidx.recyclerview.widget.RecyclerView

import com.synerix.talk.now.android.ui.voicemail.VoicemailSettingActivity

internal class ScrollStateListener(
  private val activity: VoicemailSettingActivity
) : RecyclerView.OnScrollListener() {
  override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
      VoicemailSettingActivity.dismissKeyboard(activity)
    }
  }
}
