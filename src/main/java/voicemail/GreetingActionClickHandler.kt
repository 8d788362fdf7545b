/*
 * Click handler that hides the keyboard, then asks VoicemailSettingAgent to delete the row's
 * greeting for the activity's phone number, reporting through toggleLiveEvent.
 */
package voicemail

import android.view.View

import app.voicemail.VoicemailSettingAgent

import com.synerix.talk.now.android.ui.voicemail.VoicemailSettingActivity

import app.contacts.GreetingWrapper

import app.bean.GreetingBean

internal class GreetingActionClickHandler(
  private val activity: VoicemailSettingActivity,
  private val holder: GreetingWrapper
) : (View) -> Unit {
  override fun invoke(view: View) {
    VoicemailSettingActivity.dismissKeyboard(activity)

    val bean: GreetingBean = holder.bean
    val path = bean.path
    // Greetings with a null or blank path send no delete request.
    if (path != null && !path.isBlank()) {
      val event = activity.toggleLiveEvent
      VoicemailSettingAgent.deleteGreeting(activity.phoneNumber, bean.id, event)
    }
  }
}
