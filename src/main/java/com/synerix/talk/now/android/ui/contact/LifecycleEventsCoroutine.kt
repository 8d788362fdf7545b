package com.synerix.talk.now.android.ui.contact

import android.telephony.PhoneNumberUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Collects contact events while the activity is at least CREATED. Collection is cancelled below
 * that state and starts again when it is reached.
 */
suspend fun LifecycleEventsCoroutine(activity: NewContactActivity) =
    activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
        // 监听事件
        // code placed inside this block will run sequentially
        // do not move any code outside this block or it will be executed immediately

        // if you need to set a listener, collect from a flow at the end of the block as that will suspend indefinitely.

        activity.viewModel.events
            .collect {
                when (it) {
                    is ContactEvent.SaveContactName -> {
                        val firstName = it.firstName.trim().toString()
                        val lastName = it.lastName.trim().toString()
                        // The parts are joined with a space and trimmed, so a missing part leaves
                        // no stray space: "Ann" and "" give "Ann".
                        val fullName = "$firstName $lastName".trim()
                        activity.contactBean.firstName = firstName
                        activity.contactBean.lastName = lastName
                        activity.contactBean.name = fullName
                        activity.binding.detailText.setText(fullName)
                        activity.updateDoneButton()
                    }

                    is ContactEvent.SaveContactNumber -> {
                        // Number events only change selectedNumber. The done button is refreshed
                        // either way.
                        if (activity.selectedNumber != null) {
                            val originIdx =
                                activity.contactBean.numbers.indexOf(activity.selectedNumber!!)
                            val tag = it.tag
                            val number = it.number
                            // A valid entry needs a non-blank tag and a number accepted by
                            // isGlobalPhoneNumber. An entry not yet in the list (index -1) is
                            // inserted at the top. An existing one is updated in place.
                            if (tag.isNotBlank() && number.isNotBlank() && PhoneNumberUtils.isGlobalPhoneNumber(PhoneNumberUtils.stripSeparators(number))) {
                                activity.selectedNumber!!.tag = tag
                                activity.selectedNumber!!.number = number
                                if (originIdx == -1) {
                                    activity.contactBean.numbers.add(0, activity.selectedNumber!!)
                                    activity.adapter.notifyItemInserted(0)
                                } else {
                                    activity.adapter.notifyItemChanged(originIdx, Unit)
                                }
                            } else if (originIdx >= 0) {
                                activity.contactBean.numbers.removeAt(originIdx)
                                activity.adapter.notifyItemRemoved(originIdx)
                            }
                        }
                        activity.updateDoneButton()
                    }

                    // Add events are stored by the view model and never reach this screen.
                    is ContactEvent.Add -> {}
                }
            }
    }
