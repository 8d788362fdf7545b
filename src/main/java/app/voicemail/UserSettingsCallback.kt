/*
 * Merges the greetings in a server user-settings response into the shared greeting cache. A valid
 * greeting under a non-blank number becomes a new bean when no cached bean has its id. A known
 * bean whose position is -1 instead takes the greeting's index in its list. New beans are added to
 * the cache, every number with live data is republished, and the beans are saved on the IO
 * dispatcher. Updated beans are saved the same way, and republish only when no new beans were
 * added.
 */
package app.voicemail

import app.bean.GreetingBean
import com.synerix.android.features.server.resp.RespUserSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.voicemail.VoicemailSettingAgent as GreetingCache

class UserSettingsCallback : (RespUserSettings?) -> Unit {
    override fun invoke(userSettings: RespUserSettings?) {
        if (userSettings == null) {
            return
        }
        run {
            val addGreetingBeans: MutableList<GreetingBean> = ArrayList()
            val updateGreetingBeans: MutableList<GreetingBean> = ArrayList()
            userSettings.numberSettingList?.forEach { numberSetting ->
                val number = numberSetting.number
                numberSetting.greetingList?.forEachIndexed { idx, greeting ->
                    val id = greeting.id
                    if (!greeting.isValid()
                        || number.isNullOrBlank()
                    ) {
                        // This skips only the current greeting, so the rest of the list and the
                        // other numbers are still processed.
                        return@forEachIndexed
                    }
                    val matchBean = GreetingCache.greetingBeans.firstOrNull { it.id == id }
                    if (matchBean == null) {
                        addGreetingBeans.add(
                            GreetingBean(
                                id!!,
                                number,
                                greeting.name,
                                greeting.url,
                                greeting.durationMs,
                                null,
                                greeting.select
                            )
                        )
                    } else {
                        // A known bean without a position takes the greeting's index
                        if (matchBean.position == -1) {
                            // For example, the third greeting of a number gives a position of 2 to
                            // a cached bean that still has -1.
                            matchBean.position = idx
                            updateGreetingBeans.add(matchBean)
                        }
                    }
                }
            }
            val isNewEmpty = addGreetingBeans.isEmpty()
            val liveDataByNumber = GreetingCache.liveDataByNumber
            if (!isNewEmpty) {
                // The array copy is taken before the list is added to the cache and before the
                // list and array go to the coroutine.
                val beans = addGreetingBeans.toTypedArray<GreetingBean>()
                GreetingCache.greetingBeans.addAll(addGreetingBeans)
                for (key in liveDataByNumber.keys) {
                    GreetingCache.publishGreetingList(key)
                }
                // The save runs after the cache and live data are already updated, so observers
                // see new beans before they are saved.
                MainScope().launch(Dispatchers.IO) {
                    GreetingCache.saveRemoteGreetings(
                        beans,
                        addGreetingBeans
                    )
                }
            }
            if (!updateGreetingBeans.isEmpty()) {
                // This avoids publishing a second time when the add branch above has already
                // republished every number.
                if (isNewEmpty) {
                    for (key in liveDataByNumber.keys) {
                        GreetingCache.publishGreetingList(key)
                    }
                }
                MainScope().launch(Dispatchers.IO) {
                    GreetingCache.updateGreetings(
                        updateGreetingBeans
                    )
                }
            }
        }
    }
}
