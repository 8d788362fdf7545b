/*
 * Runs one of four click behaviours chosen by action, casting target to the type that branch
 * needs, so a target of another type throws ClassCastException. As a Function1 an instance can be
 * passed wherever a click lambda is expected.
 */
package app.auth2

import app.bean.GreetingBean
import app.calls.history.HomeFragment
import app.contacts.GreetingWrapper
import analytics.Analytics
import com.synerix.talk.now.android.ui.iap.IntroductoryIapActivity
import com.synerix.talk.now.android.ui.voicemail.VoicemailSettingActivity
import router.ActivityRouter

/**
 * Handlers selected by [action]:
 * 0 goes back from the number step, 1 opens verification from home,
 * 2 closes the introductory offer, any other hands a copy of the greeting list
 * to the voicemail settings adapter.
 */
class MultiActionClickHandler(
    val target: Any,
    val action: Int,
) : Function1<Any?, Unit> {
    override fun invoke(args: Any?) {
        when (action) {
            // When the fragment is detached, activity is null and the click does nothing.
            0 -> (target as AuthNumFragment).activity
                ?.onBackPressedDispatcher?.onBackPressed()

            1 -> {
                // The event is logged before navigating.
                Analytics.logEvent(event = "sn_4_home_verify_tap")
                ActivityRouter.openVerify(
                    context = (target as HomeFragment).requireActivity()
                )
            }

            2 -> {
                (target as IntroductoryIapActivity).finish()
            }

            else -> {
                // At runtime the cast only checks that args is a List, so wrong element types fail
                // later, when item.bean is read.
                @Suppress("UNCHECKED_CAST")
                val topItems = args as List<GreetingWrapper>
                // Each wrapper and its bean are rebuilt as new objects in the same order, so three
                // items in give three new items out. The list sent to the adapter shares no
                // GreetingBean instances with args.
                val rebuiltList = ArrayList<GreetingWrapper>(topItems.size)
                for (item in topItems) {
                    val greeting = item.bean
                    rebuiltList.add(
                        GreetingWrapper(
                            type = item.type,
                            bean = GreetingBean(
                                id = greeting.id, name = greeting.name,
                                localPath = greeting.localPath, url = greeting.url,
                                durationMs = greeting.durationMs, number = greeting.number,
                                select = greeting.select, orderIndex = greeting.orderIndex,
                            ),
                        )
                    )
                }
                (target as VoicemailSettingActivity).adapter.submitList(rebuiltList)
            }
        }
    }
}
