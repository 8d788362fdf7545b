/*
 * Deletes the greeting with the given id for one phone number. The shared greeting cache drops
 * every matching bean and republishes that number's list. The number's stored greeting list is
 * then filtered on a copy, which is written back and saved only if something was removed.
 */
package app.voicemail

import app.voicemail.VoicemailSettingAgent as GreetingCache
import app.user.UiEventLambda
import app.user.UserSettingsAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class DeleteGreetingAction(val number: String, val id: String) {
    fun run() {
        // ViewClickHandler type 0 returns true when a bean's id equals the String context, so
        // every cached bean with this id goes.
        GreetingCache.greetingBeans.removeIf { ViewClickHandler(id, 0).invoke(it) as Boolean }
        GreetingCache.publishGreetingList(number)
        UserSettingsAgent.getOrCreateNumberSetting(number)?.let { ns ->
            ns.greetingList?.let { greetingList ->
                val newGreetingList = greetingList.toMutableList()
                val removed = newGreetingList.removeIf {
                    UiEventLambda(id, 0).invoke(it) as Boolean
                }
                // With no removal, the settings live data is not touched and no file write is
                // started.
                if (removed) {
                    UserSettingsAgent.getOrCreateNumberSetting(number)?.greetingList = newGreetingList
                    UserSettingsAgent.userSettingsLiveData.setValue(
                        UserSettingsAgent.userSettings
                    )
                    MainScope().launch(Dispatchers.IO) {
                        UserSettingsAgent.saveUserSettingsToFile()
                    }
                }
            }
        }
    }
}
