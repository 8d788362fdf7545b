/*
 * Marks a greeting as the selected one for a phone number, both in the local greeting list and in
 * the cached user settings. In VoicemailSettingAgent.greetings, an entry with the same id is
 * replaced in place and keeps its position; otherwise a non-default bean is appended. Other
 * selected greetings of that number are deselected. The same swap is made in the number's
 * greetingList in UserSettingsAgent, which is saved and then uploaded on an IO coroutine. The
 * result lists the previously selected greetings, followed by the bean unless it is default.
 */
package app.voicemail

import app.bean.GreetingBean
import com.synerix.android.features.server.resp.RespNumberGreeting
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.user.UserSettingsAgent

public class UpdateGreetingsTask(@JvmField public val bean: GreetingBean, @JvmField public val number: String) {
   public suspend operator fun invoke(): Array<GreetingBean> {
      val list = ArrayList<GreetingBean>()
      // Set before the loop so the bean is already selected in whichever branch stores it.
      bean.selected = true
      var replaced = false
      VoicemailSettingAgent.greetings.forEachIndexed { index, item ->
         if (item.id == bean.id) {
            bean.position = item.position
            VoicemailSettingAgent.greetings[index] = bean
            replaced = true
         } else if (item.number == number && item.selected) {
            // Previously selected greetings of this number are returned deselected.
            list.add(item)
            item.selected = false
         }
      }
      // Appending waits until after the loop, since adding during forEachIndexed would change the
      // list's structure mid-iteration.
      if (!replaced && !bean.isDefault()) {
         // The position equals the current size, so with 3 greetings the new one gets position 3,
         // the index it lands at.
         bean.position = VoicemailSettingAgent.greetings.size
         VoicemailSettingAgent.greetings.add(bean)
      }
      VoicemailSettingAgent.refreshGreetings(number)

      // Mirror the selection into the cached user settings of this number.
      val setting = UserSettingsAgent.findNumberSetting(number)
      if (setting != null) {
         val greetingList = setting.greetingList
         if (greetingList != null) {
            // The settings list is copied and edited here; the change only takes effect once the
            // copy is assigned back below.
            val greetings = greetingList.toMutableList()
            var found = false
            greetings.forEachIndexed { index, greeting ->
               if (greeting.id == bean.id) {
                  greetings[index] = RespNumberGreeting(bean.id, bean.name, bean.url, true, bean.type)
                  found = true
               } else {
                  greeting.select = false
               }
            }
            if (!found && !bean.isDefault()) {
               greetings.add(RespNumberGreeting(bean.id, bean.name, bean.url, true, bean.type))
            }
            UserSettingsAgent.userSettings?.numberSettingList
               ?.firstOrNull { it.number == number }
               ?.greetingList = greetings
            UserSettingsAgent.settingsData.update(UserSettingsAgent.userSettings)
            // The launched Job isn't kept, so invoke returns without waiting for the upload and
            // its outcome isn't reported here.
            MainScope().launch(Dispatchers.IO) {
               UserSettingsAgent.uploadSettings()
            }
         }
      }
      // A default bean is neither appended to the greetings nor returned, while any greetings it
      // deselected are still returned.
      if (!bean.isDefault()) {
         list.add(bean)
      }
      return list.toTypedArray()
   }
}
