/*
 * Reacts to the voicemail switch by logging an analytics event on every change. It shows the
 * greeting list when checked and removes it from layout (GONE) when unchecked.
 */
package voicemail

import android.view.View

import android.widget.CompoundButton

import analytics.Analytics

import com.synerix.talk.now.android.ui.voicemail.VoicemailSettingActivity

internal class GreetingSwitchListener(
  private val activity: VoicemailSettingActivity
) : CompoundButton.OnCheckedChangeListener {
  override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
    Analytics.logEvent(null, "sn_13_vm_switch_tap")
    activity.binding.rvGreeting.visibility = if (isChecked) View.VISIBLE else View.GONE
  }
}
