/*
 * Routes screen callbacks by the kind code fixed at construction, casting the captured target to
 * the screen that owns the callback. Kinds 0 to 5 take the clicked View. They open phone
 * authentication, the introductory purchase screen or the caller-name screen, save a new or edited
 * contact, start the in-app review flow, or close the voicemail list. Any other kind takes a call
 * action and shows or hides the floating call button. Every branch returns Unit, and a target or
 * argument of the wrong type throws ClassCastException.
 */
package app.ui.listeners

import android.content.Intent
import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.synerix.talk.now.android.ui.AccountActivity
import com.synerix.talk.now.android.ui.EmptyNumberActivity
import com.synerix.talk.now.android.ui.auth.AuthUserActivity
import com.synerix.talk.now.android.ui.contact.NewContactActivity
import com.synerix.talk.now.android.ui.iap.IntroductoryIapActivity
import com.synerix.talk.now.android.ui.spam.CallerNameActivity
import com.synerix.talk.now.android.ui.voicemail.VoicemailListActivity
import com.synerix.talk.now.android.view.DragFloatActionButton
import com.google.android.play.core.review.ReviewManagerFactory
import analytics.Analytics
import app.call.CallAction
import app.call.CalleeAnswer
import app.calls.history.HomeFragment
import app.contact.AddContactTask
import app.contact.ContactsAgent
import app.contact.UpdateContactTask
import app.number.NewNumberSmsFailureCoroutine
import app.number.NewNumberSmsPolicyDialog
import app.review.NewNumberSmsCompleteListener
import app.util.ActivityHelper
import app.view.ButtonVisibilityCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ViewClickHandler2(private val target: Any, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val it = p1 as View
                val context = target as AccountActivity
                val openAuthUserIntent = Intent(context, AuthUserActivity::class.java).apply {
                    putExtra("AUTH_ACTION", "AUTH_PHONE_NUM")
                }
                context.startActivity(openAuthUserIntent)
                return Unit
            }
            1 -> {
                val it = p1 as View
                val context = target as EmptyNumberActivity
                val launchIapIntent = Intent(context, IntroductoryIapActivity::class.java)
                context.startActivity(launchIapIntent)
                return Unit
            }
            2 -> {
                val it = p1 as View
                val activity = target as NewContactActivity
                val contact = activity.contact
                if (activity.isNewContact) {
                    // A new contact gets the same creation and update time. It is written on the
                    // IO dispatcher in a fresh MainScope, so the save is not tied to this activity
                    // and runs on after it finishes.
                    val now = System.currentTimeMillis()
                    contact.createTime = now
                    contact.updateTime = now
                    MainScope().launch(Dispatchers.IO, block = AddContactTask(contact))
                } else {
                    val editingContact = activity.editingContact
                    // If no contact is being edited, nothing is saved, but the screen still
                    // closes.
                    if (editingContact != null) {
                        contact.updateTime = System.currentTimeMillis()
                        // Edits are copied into the existing object, so its id stays the one the
                        // list lookup below matches on.
                        editingContact.copyFrom(contact)
                        val contacts = ContactsAgent.appContacts
                        val list = contacts.value
                        if (list != null) {
                            // The cached list is copied and reassigned instead of changed in
                            // place, so observers of appContacts receive a new list. The database
                            // update is launched only when the contact is found by id in that
                            // list.
                            val updatedList = list.toMutableList()
                            val index = updatedList.indexOfFirst { entry -> entry.id == editingContact.id }
                            if (index >= 0) {
                                updatedList[index] = editingContact
                                contacts.value = updatedList
                                MainScope().launch(Dispatchers.IO, block = UpdateContactTask(editingContact))
                            }
                        }
                    }
                }
                ActivityHelper.onFinish(activity, "contact")
                activity.finish()
                return Unit
            }
            3 -> {
                val it = p1 as View
                Analytics.logEvent(null, "sn_4_home_cnam_tap")
                val fragment = target as HomeFragment
                val context = fragment.requireActivity()
                val openCallerNameIntent = Intent(context, CallerNameActivity::class.java)
                context.startActivity(openCallerNameIntent)
                return Unit
            }
            4 -> {
                val it = p1 as View
                val dialog = target as NewNumberSmsPolicyDialog
                val reviewInfo = dialog.reviewManager
                // The stored review info is used once. It is cleared before launching, so a second
                // tap falls through to onReviewUnavailable.
                if (reviewInfo != null) {
                    dialog.reviewManager = null
                    try {
                        val manager = ReviewManagerFactory.create(dialog.requireContext())
                        val activity = dialog.requireActivity()
                        val flow = manager.launchReviewFlow(activity, reviewInfo)
                        flow.addOnCompleteListener(NewNumberSmsCompleteListener(dialog))
                    } catch (e: Throwable) {
                        dialog.lifecycleScope.launchWhenResumed(
                            NewNumberSmsFailureCoroutine(dialog)
                        )
                    }
                } else {
                    dialog.onReviewUnavailable()
                }
                return Unit
            }
            5 -> {
                val it = p1 as View
                val activity = target as VoicemailListActivity
                activity.finish()
                return Unit
            }
            else -> {
                val action = p1 as CallAction
                val button = target as DragFloatActionButton
                // Every action other than the callee answering hides the button and resets it.
                if (action !is CalleeAnswer) {
                    button.hideAndReset()
                } else {
                    button.visibility = View.VISIBLE
                    val owner = button.findViewTreeLifecycleOwner()
                    // A new timer starts only while timerJob is null, so repeated answer events do
                    // not start a second one. With no lifecycle owner in the view tree, the button
                    // is shown without a timer.
                    if (owner != null && button.timerJob == null) {
                        button.timerJob = owner.lifecycleScope.launch(
                            block = ButtonVisibilityCoroutine(owner, button)
                        )
                    }
                }
                return Unit
            }
        }
    }
}
